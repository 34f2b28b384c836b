/*
 * Binds the item_home_coupon layout, a LinearLayout root with one image, to an object that finds
 * both views once through mapBindings. Every static inflate or bind path ends in the constructor.
 * One dirty-flag word, guarded by the object's monitor, is set by invalidateAll and onFieldChange,
 * tested by hasPendingBindings, and taken and cleared by executeBindings. The model id is the only
 * one setVariable accepts.
 */
package com.mitano.shiboat.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.BR;
import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ItemHomeCouponBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * One child id, at slot 1; slot 0 is the root, which gives the size of 2 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_coupon, 1);
    }

    // views

    public final android.widget.ImageView imageCoupon;
    /**
     * Root LinearLayout from slot 0, not looked up by id.
     */
    public final android.widget.LinearLayout itemCell;

    // runtime

    private long mDirtyFlags = -1;

    public ItemHomeCouponBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // Reserves one observed-field slot, the local field 0 that onFieldChange handles.
        super(bindingComponent, root, 1);

        // Returns 2 entries: bindings[0] is the root and bindings[1] the view with id
        // image_coupon.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.imageCoupon = (android.widget.ImageView) bindings[1];
        this.itemCell = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapped; setRootTag then records this binding on the
        // root.
        this.itemCell.setTag(null);

        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so pending work shows right after construction.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only one handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0x1 and returns true so the base class schedules a
            // rebind; single-property ids return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.model and false for any other id, so a caller can tell the
        // layout lacks that variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.model:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with this one; being nonzero is what hasPendingBindings checks.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the start value -1, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change reported during the pass
        // waits for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // variables
    public void setModel(@Nullable DefaultViewModel Model) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @NonNull
    public static ItemHomeCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaching the view only when attachToRoot is true,
        // and returns its binding.
        return android.databinding.DataBindingUtil.<ItemHomeCouponBinding>inflate(inflater, R.layout.item_home_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so the root's XML layout params are ignored; bind checks the tag afterwards.
        return bind(inflater.inflate(R.layout.item_home_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeCouponBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCouponBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still tagged for item_coupon passes, and an already bound root, whose tag
        // the constructor cleared to null, throws a RuntimeException here.
        if (!"layout/item_home_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCouponBinding(bindingComponent, view);
    }
}
