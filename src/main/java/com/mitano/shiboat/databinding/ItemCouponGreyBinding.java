/*
 * Binds the item_coupon_grey layout to an object that holds its five views, found once by
 * mapBindings and kept as final fields. Every static inflate and bind overload ends in the
 * constructor, either directly after a root tag check or through DataBindingUtil. One dirty-flag
 * word, guarded by the object's monitor, links the rest: invalidateAll and onFieldChange set bits,
 * hasPendingBindings reads them, and executeBindings takes and clears them. setVariable accepts
 * the coupon and model variable ids.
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

public class ItemCouponGreyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Maps each child view id to its slot in the array from mapBindings. Slot 0 is the root, so
     * ids start at 1, and each slot must stay below the count of 5 passed to mapBindings.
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
     * Root LinearLayout, taken from slot 0 of the binding array rather than by id.
     */
    public final android.widget.LinearLayout viewContent;

    // runtime

    private long mDirtyFlags = -1;

    public ItemCouponGreyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // The 1 reserves one observed-field slot in the base class, the local field 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);

        // Walks the view tree under root into a 5-element array: index 0 is the root, and indices
        // 1 to 4 follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.buttonGetNow = (android.widget.TextView) bindings[3];
        this.textDeductMoney = (android.widget.TextView) bindings[2];
        this.textInfo = (android.widget.LinearLayout) bindings[1];
        this.textRestrictInfo = (android.widget.TextView) bindings[4];
        this.viewContent = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped, and setRootTag then records this binding
        // on the root so the view can be traced back to it.
        this.viewContent.setTag(null);

        setRootTag(root);
        // Sets a dirty bit and schedules the first rebind, so hasPendingBindings is true as soon
        // as construction ends.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is observed; any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed. Only then is bit 0x1 set and true returned
            // so the base class schedules a rebind; a single-property change returns false.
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
        // Reports whether this layout declares the variable id: true for coupon and model, false
        // for any other id, so a generic caller can tell that the id is unknown.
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
            // Assigns rather than ORs, so earlier bits are replaced. Any nonzero value is enough
            // for hasPendingBindings.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a bit set while this pass runs goes
        // into the cleared word and waits for the next rebind.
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
    public static ItemCouponGreyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponGreyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding; the view is
        // added to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemCouponGreyBinding>inflate(inflater, R.layout.item_coupon_grey, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponGreyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponGreyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from the root XML element are not applied, and
        // the result must still pass the tag check in bind.
        return bind(inflater.inflate(R.layout.item_coupon_grey, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponGreyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponGreyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root still carrying this layout's tag. A view from another layout fails,
        // and so does an already bound root, whose tag the constructor cleared to null; both throw
        // a RuntimeException.
        if (!"layout/item_coupon_grey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponGreyBinding(bindingComponent, view);
    }
}
