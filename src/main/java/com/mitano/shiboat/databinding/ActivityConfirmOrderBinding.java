/*
 * Binds the confirm-order layout to typed fields: a toolbar with back button and title, a
 * RecyclerView, and a bottom row holding a total fee text, a tappable detail area with an image
 * and a checkout text. The static id table sets each view's slot, and the constructor lets
 * ViewDataBinding.mapBindings fill a 10-slot array in one walk before casting the slots into the
 * fields. Instances come from the inflate and bind factories, with bind checking the root tag.
 * mDirtyFlags, guarded by synchronized(this), is the pending-work record that invalidateAll and
 * onChangeModel set and executeBindings clears.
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
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityConfirmOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views take slots 1 to 9 and the root takes 0, so mapBindings needs 10 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView buttonBack;
    public final TextView buttonCheckout;
    public final LinearLayout buttonClickToDetail;
    public final ImageView imageView6;
    public final LinearLayout linearLayout2;
    /**
     * 0x1 marks a model change, 0x2 a full invalidation; -1 sets every bit until invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView textTotalFee;
    public final TextView title;
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.text_total_fee, 6);
        sViewsWithIds.put(R.id.button_click_to_detail, 7);
        sViewsWithIds.put(R.id.imageView6, 8);
        sViewsWithIds.put(R.id.button_checkout, 9);
    }

    public ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 10 must cover the highest slot in sViewsWithIds plus one; a new id with a higher
        // slot needs this raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.buttonCheckout = (TextView) bindings[9];
        this.buttonClickToDetail = (LinearLayout) bindings[7];
        this.imageView6 = (ImageView) bindings[8];
        this.linearLayout2 = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after binding, so it cannot pass bind again.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.textTotalFee = (TextView) bindings[6];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves 0x2 pending and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as 0x2 right after construction, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen in one locked step, so a bit set concurrently is either seen
            // here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Adds the model bit while keeping any pending 0x2, and returns true so
                        // the framework rebinds.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is reported as set; id 0, for example, returns false.
        if (2 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding.
        return DataBindingUtil.<ActivityConfirmOrderBinding>inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and then validated by bind.
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }
    public static ActivityConfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly; a null or foreign tag throws with the tag in the
        // message.
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
