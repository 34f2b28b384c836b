/*
 * Holds direct references to the views of the quit-details layout and tracks whether a rebind is
 * pending. The static bind and inflate factories check the root's layout tag and then construct
 * the binding, whose constructor fills the public fields from the slot array that mapBindings
 * returns. One long of dirty bits, read and written under the instance lock, links the other
 * methods: invalidateAll and model field changes set bits, hasPendingBindings tests them, and
 * executeBindings clears them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityQuitDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids fill slots 1 to 14 and the constructor asks for 15.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView applyDetailsDesc;
    public final TextView applyDetailsNum;
    public final TextView applyDetailsPrice;
    public final TextView applyDetailsReason;
    public final TextView applyDetailsTime;
    public final ImageView buttonBack;
    public final TextView quitDetailsDesc;
    public final ImageView quitDetailsImg;
    public final TextView quitDetailsPrice;
    public final TextView quitDetailsState;
    public final TextView quitDetailsSubmit;
    public final TextView quitDetailsTime;
    private final LinearLayout rootLayout;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * Bit value 1 marks a change in the observed model field and bit value 2 a full invalidation;
     * zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.quit_details_img, 4);
        sViewsWithIds.put(R.id.quit_details_state, 5);
        sViewsWithIds.put(R.id.quit_details_desc, 6);
        sViewsWithIds.put(R.id.quit_details_price, 7);
        sViewsWithIds.put(R.id.quit_details_time, 8);
        sViewsWithIds.put(R.id.quit_details_submit, 9);
        sViewsWithIds.put(R.id.apply_details_price, 10);
        sViewsWithIds.put(R.id.apply_details_reason, 11);
        sViewsWithIds.put(R.id.apply_details_desc, 12);
        sViewsWithIds.put(R.id.apply_details_num, 13);
        sViewsWithIds.put(R.id.apply_details_time, 14);
    }

    public ActivityQuitDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, which is why onFieldChange handles only
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Every bit is set while the views are mapped, so the binding counts as pending until
        // invalidateAll below narrows the value to 2.
        mDirtyFlags = -1L;
        // Walks the tree under root and stores each view whose id is in sViewsWithIds at its
        // mapped slot, with the root at slot 0; a slot whose id the layout lacks stays null, and a
        // view of another type makes its cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.applyDetailsDesc = (TextView) bindings[12];
        this.applyDetailsNum = (TextView) bindings[13];
        this.applyDetailsPrice = (TextView) bindings[10];
        this.applyDetailsReason = (TextView) bindings[11];
        this.applyDetailsTime = (TextView) bindings[14];
        this.buttonBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that the bind check matched, so calling bind directly on this same
        // root again would throw.
        this.rootLayout.setTag(null);
        this.quitDetailsDesc = (TextView) bindings[6];
        this.quitDetailsImg = (ImageView) bindings[4];
        this.quitDetailsPrice = (TextView) bindings[7];
        this.quitDetailsState = (TextView) bindings[5];
        this.quitDetailsSubmit = (TextView) bindings[9];
        this.quitDetailsTime = (TextView) bindings[8];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Attaches this binding to root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityQuitDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root carrying this layout's tag; a null or different tag fails equals and
     * throws, with the actual tag in the message.
     */
    public static ActivityQuitDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_quit_details_0".equals(view.getTag())) {
            return new ActivityQuitDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityQuitDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuitDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_quit_details, null, false), bindingComponent);
    }

    public static ActivityQuitDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuitDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQuitDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_quit_details, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public void setModel(DefaultViewModel Model) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in bit 1 and keeps the others, so flags of 2 become 3; returning true
                    // tells the base class that a rebind is needed.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags under the lock, so hasPendingBindings returns false until
            // another change or invalidateAll sets a bit.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
