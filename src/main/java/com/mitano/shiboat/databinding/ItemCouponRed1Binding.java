/*
 * Binds the item_coupon_red1 layout to an object holding its root LinearLayout and four child
 * views, which mapBindings finds once in the constructor. Every inflate and bind overload ends in
 * that constructor, directly after a tag check or through DataBindingUtil. A single flag word
 * under the object's monitor is shared between invalidateAll and onFieldChange, which set bits,
 * hasPendingBindings, which tests them, and executeBindings, which snapshots and clears them.
 * setVariable recognises the coupon and model variable ids.
 */
package com.mitano.shiboat.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.BR;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Coupon;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ItemCouponRed1Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Child id to array slot for mapBindings. The slots run 1 to 4 because slot 0 holds the root;
     * an id added here needs a slot below the size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_info, 1);
        sViewsWithIds.put(R.id.text_deduct_money, 2);
        sViewsWithIds.put(R.id.button_get_now, 3);
        sViewsWithIds.put(R.id.text_restrict_info, 4);
    }

    // views

    public final android.widget.TextView buttonGetNow;
    public final android.widget.TextView textDeductMoney;
    public final android.widget.LinearLayout textInfo;
    public final android.widget.TextView textRestrictInfo;

    /**
     * Comes from slot 0, the root of the inflated layout, and has no id entry in sViewsWithIds.
     */
    public final android.widget.LinearLayout viewContent;

    // runtime

    private long mDirtyFlags = -1;

    public ItemCouponRed1Binding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // The third argument gives the base class one observed-field slot, the local field 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);

        // Produces an array of 5: the root at index 0 and each id from sViewsWithIds at its mapped
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // Each cast must match the view type in the layout, or the constructor throws
        // ClassCastException.
        this.buttonGetNow = (android.widget.TextView) bindings[3];
        this.textDeductMoney = (android.widget.TextView) bindings[2];
        this.textInfo = (android.widget.LinearLayout) bindings[1];
        this.textRestrictInfo = (android.widget.TextView) bindings[4];
        this.viewContent = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag then stores this binding on
        // the root so the binding can be found from the view.
        this.viewContent.setTag(null);

        setRootTag(root);
        // Sets a dirty bit and requests a rebind, so a new binding reports pending work at once.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is handled, matching the single slot reserved in the constructor;
        // other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks bit 0x1 and returns true so the base class
            // schedules a rebind. A notification for one property falls through to false.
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
        // Starts true and turns false only in the default case. So coupon and model return true
        // and any other id returns false, which lets a caller detect a variable this layout lacks.
        boolean variableSet = true;
        switch (variableId) {
            case BR.coupon:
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
            // Replaces the word instead of OR-ing into it, so only this bit stays set until
            // executeBindings clears it.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, so the initial -1, with every bit set, reports pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use, so a change reported
        // mid-pass is not lost but stays for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // variables
    public void setCoupon(@Nullable Coupon Coupon) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(@Nullable DefaultViewModel Model) {
    }

    public Coupon getCoupon() {
        return null;
    }

    @NonNull
    public static ItemCouponRed1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponRed1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and returns this binding; the view is attached to
        // root only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemCouponRed1Binding>inflate(inflater, R.layout.item_coupon_red1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponRed1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponRed1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are ignored; bind then checks the tag
        // before construction.
        return bind(inflater.inflate(R.layout.item_coupon_red1, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponRed1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponRed1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag. A root that was already bound had its tag
        // set to null in the constructor, so binding it twice throws a RuntimeException.
        if (!"layout/item_coupon_red1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponRed1Binding(bindingComponent, view);
    }
}
