/*
 * Wraps the views of the fragment_dialog_select_coupon layout: the constructor maps the inflated
 * tree once and reads the coupon RecyclerView and the add and submit views from slots fixed in
 * sViewsWithIds. Each static bind or inflate overload leads into that constructor. A
 * DefaultViewModel variable id is accepted without any view reading it. So the binding methods
 * only share mDirtyFlags, setting bits in invalidateAll and onChangeModel and clearing them in
 * executeBindings, always while holding the lock on this.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the fragment_dialog_select_coupon layout: the coupon list with add and submit buttons.
 */
public class FragmentDialogSelectCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 1 flags a model change and 2 a full invalidation; starting at -1 sets every bit, so a pass
     * counts as pending at once.
     */
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final View selectCouponAdd;
    public final RecyclerView selectCouponRl;
    public final View selectCouponSubmit;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the mapBindings result; slot 0 is the root's.
        sViewsWithIds.put(R.id.select_coupon_add, 1);
        sViewsWithIds.put(R.id.select_coupon_rl, 2);
        sViewsWithIds.put(R.id.select_coupon_submit, 3);
    }

    public FragmentDialogSelectCouponBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot exists, index 0, and onFieldChange treats it as the model.
        super(bindingComponent, root, 1);
        // The root plus 3 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (View) bindings[0];
        mboundView0.setTag(null);
        selectCouponAdd = (View) bindings[1];
        selectCouponRl = (RecyclerView) bindings[2];
        selectCouponSubmit = (View) bindings[3];
        setRootTag(root);
        // The first pass is requested here, leaving the flags at 2 until it runs.
        invalidateAll();
    }

    public static FragmentDialogSelectCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here and reaches the
        // RuntimeException below.
        if ("layout/fragment_dialog_select_coupon_0".equals(view.getTag())) {
            return new FragmentDialogSelectCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragmentDialogSelectCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dialog_select_coupon, null, false), bindingComponent);
    }

    public static FragmentDialogSelectCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil choosing the binding class by this layout id.
        return (FragmentDialogSelectCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_coupon, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        // Null in every case; setModel keeps no value to return.
        return null;
    }

    /**
     * Has no effect: the layout reads nothing from the model.
     */
    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // No view takes a value from the model, so running the bindings only clears the flags.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
            // BR.model is accepted without keeping the value.
            case 2:
                // Returning true reports the id as handled even though the value is discarded; any
                // other id gets false.
                return true;
            default:
                return false;
        }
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
                    // OR keeps a pending bit 2; the true result makes the base class ask for a
                    // rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                // Other field ids change no flags and request no rebind.
                return false;
        }
    }
}
