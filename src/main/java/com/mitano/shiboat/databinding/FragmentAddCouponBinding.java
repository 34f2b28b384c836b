/*
 * Wraps the fragment_add_coupon layout: a title row, a coupon text field and two text buttons,
 * held as public fields for the caller to read and wire up. The views are resolved once by the
 * constructor from the slot table built in the static block. Building goes through inflate() or
 * bind(), and bind() insists on the layout's tag before constructing. Change notices, invalidation
 * and rebinding all meet in one lock-guarded flag word, which executeBindings clears without
 * touching any view.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentAddCouponBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cencelButton;
    public final LinearLayout confirmDialogTitle;
    public final EditText couponAddEt;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a model change and bit 2 a full invalidate. For example, a model change after
     * invalidateAll gives 2 | 1 = 3, and executeBindings then takes it back to 0.
     */
    private long mDirtyFlags = -1;
    public final TextView sureButton;

    private boolean onChangeModel(DefaultViewModel defaultViewModel, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only observer slot 0 exists, because the super call reserves exactly one, and it is
        // routed to the model handler; any other slot returns false.
        switch (i) {
            case 0:
                return onChangeModel((DefaultViewModel) obj, i2);
            default:
                return false;
        }
    }

    static {
        sViewsWithIds.put(R.id.confirm_dialog_title, 1);
        sViewsWithIds.put(R.id.coupon_add_et, 2);
        sViewsWithIds.put(R.id.cencel_button, 3);
        sViewsWithIds.put(R.id.sure_button, 4);
    }

    public FragmentAddCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The size 5 covers the root plus the four ids in sViewsWithIds. Each cast below must
        // match the view class in the layout, e.g. bindings[2] must be an EditText or the
        // constructor fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cencelButton = (TextView) bindings[3];
        this.confirmDialogTitle = (LinearLayout) bindings[1];
        this.couponAddEt = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched on the root, leaving the root's plain tag
        // free.
        this.mboundView0.setTag(null);
        this.sureButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed inside the lock so that a change arriving at the same
            // time is not lost between the two steps; the value read goes unused because nothing
            // is bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-invalidate bit
            // before the rebind is requested.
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

    public static FragmentAddCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_add_coupon, null, false), bindingComponent);
    }

    public static FragmentAddCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (FragmentAddCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_coupon, parent, attachToParent, bindingComponent);
    }

    public static FragmentAddCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is compared exactly. A root from another layout, or one whose tag an earlier
        // binding already cleared, throws with the actual tag in the message.
        if ("layout/fragment_add_coupon_0".equals(view.getTag())) {
            return new FragmentAddCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel model) {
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
}
