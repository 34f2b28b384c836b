/*
 * Connects the views of the activity_manager_address layout to public typed fields, so callers can
 * reach them without looking them up by id. Every static inflate and bind helper ends in the
 * constructor. The constructor has ViewDataBinding.mapBindings fill an array indexed by the slots
 * in sViewsWithIds, then casts each slot to its field. Nothing is observed and no variable is
 * accepted, so the only state is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings resets it to 0.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class ActivityManagerAddressBinding extends ViewDataBinding {

    /**
     * A null includes table tells mapBindings that this layout embeds no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings finds the root through its layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout addAddressProgressBar;
    public final TextView buttonAddAddress;
    public final ImageView buttonBack;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlAddAddress;
    public final RecyclerView rvAddresses;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before
     * anything reads it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers must match the indexes the constructor casts. For example,
        // R.id.rv_addresses goes to slot 4 and is read back as bindings[4] cast to RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rv_addresses, 4);
        sViewsWithIds.put(R.id.rl_add_address, 5);
        sViewsWithIds.put(R.id.button_add_address, 6);
        sViewsWithIds.put(R.id.add_address_progress_bar, 7);
    }

    public ActivityManagerAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observable objects this binding listens to, so it never
        // registers a listener.
        super(bindingComponent, root, 0);
        // A size of 8 holds the root in slot 0 plus the seven id'd views in slots 1 to 7. A
        // smaller size would leave no index for slot 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addAddressProgressBar = (RelativeLayout) bindings[7];
        this.buttonAddAddress = (TextView) bindings[6];
        this.buttonBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout-name tag from the root now that mapping has used it to identify the
        // root.
        this.mboundView0.setTag(null);
        this.rlAddAddress = (RelativeLayout) bindings[5];
        this.rvAddresses = (RecyclerView) bindings[4];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    public static ActivityManagerAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManagerAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityManagerAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manager_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityManagerAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManagerAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_manager_address, null, false), bindingComponent);
    }

    public static ActivityManagerAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManagerAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view that carries this layout's root tag. Any other tag, including null,
        // throws a RuntimeException that reports the tag found.
        if ("layout/activity_manager_address_0".equals(view.getTag())) {
            return new ActivityManagerAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-ones value, means a rebind is still
            // owed.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock that invalidateAll uses. With no
            // expressions in the layout, the copied value has nothing to drive.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
