/*
 * Binds the coupon layout, a FrameLayout root holding a recycler view and an empty-state
 * LinearLayout, to typed fields, and records pending rebinds in a dirty mask. The bind overloads
 * check the root tag and construct the binding, and the inflate overloads create the views first.
 * The constructor maps views by the ids in sViewsWithIds, tags the root and invalidates. Change
 * notifications go through onFieldChange to onChangeModel, which sets mask bits; executeBindings
 * clears them.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentCouponBinding extends ViewDataBinding {
    /**
     * Null since nothing is included from another layout file.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins as -1 so a new binding reports pending work until executeBindings first resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout viewEmpty;

    // Maps view ids to their slot in the bindings array
    static {
        // The empty view takes slot 1 and the recycler slot 2; slot 0 is the root, so mapBindings
        // needs an array of three.
        sViewsWithIds.put(R.id.view_empty, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentCouponBinding(DataBindingComponent bindingComponent, View view) {
        // Declares one observable field slot, handled in onFieldChange as local field 0.
        super(bindingComponent, view, 1);
        // The 3 must match the highest index in sViewsWithIds plus one, or a mapped view would
        // fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        rootLayout = (FrameLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done; setRootTag then stores this
        // binding on the view.
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        viewEmpty = (LinearLayout) bindings[1];
        setRootTag(view);
        // Leaves the mask at 2 and requests a rebind, so construction ends with a bind pass
        // queued.
        invalidateAll();
    }

    public static FragmentCouponBinding bind(View view) {
        return FragmentCouponBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A tag other than the layout marker, null included, throws a RuntimeException that shows the
     * tag found, instead of mapping views of another layout.
     */
    public static FragmentCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/fragment_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new FragmentCouponBinding(bindingComponent, view);
    }

    public static FragmentCouponBinding inflate(LayoutInflater inflater) {
        return FragmentCouponBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root comes back without parent layout params and
        // unattached.
        return FragmentCouponBinding.bind(inflater.inflate(R.layout.fragment_coupon, null, false), bindingComponent);
    }

    public static FragmentCouponBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        return FragmentCouponBinding.inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCouponBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id decides which binding class DataBindingUtil creates; the cast relies on
        // that id being fragment_coupon.
        return (FragmentCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, group, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean result;
        switch(fieldId) {
            // For field id 0 the mask gains bit 1 and the method returns true. For example, a mask
            // of 2 becomes 3, and any other field id returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    result = true;
                    break;
                }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Resetting to zero under the lock lets hasPendingBindings report false right after a pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Reads the mask under the same monitor as the writers, so it never sees a half-finished
     * update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment: any bits set before are replaced by 2, which still reads as
            // pending.
            mDirtyFlags = 2L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                // The object in local field 0 must be a DefaultViewModel or the cast throws
                // ClassCastException; other local ids return false.
                changed = this.onChangeModel((DefaultViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    public void setModel(DefaultViewModel model) {
    }

    /**
     * Accepts variable id 2 by returning true and refuses every other id with false; the variable
     * itself is not read.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        switch(variableId) {
            case 2:
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
