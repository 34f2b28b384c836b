/*
 * Exposes the views of the activity_my_coupon layout (a toolbar with back, title and submit
 * controls, a TabLayout and a ViewPager) as typed fields. The fields are taken from the array that
 * ViewDataBinding.mapBindings fills using sViewsWithIds. The static inflate helpers lead to bind,
 * which checks the root's layout tag before calling the constructor. A single DefaultViewModel
 * slot is observed, and its field-0 changes set bit value 1 in mDirtyFlags. invalidateAll sets bit
 * value 2 and asks for a rebind, and executeBindings clears the flags with nothing to apply.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class ActivityMyCouponBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 6. Slot 0 is reserved for the root, which is found through
     * its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView buttonBack;
    public final TextView buttonSubmit;
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final TextView title;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    /**
     * Begins with all bits set, and the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each slot must agree with the cast in the constructor. For example, R.id.tabLayout goes
        // to slot 5 and is read back as bindings[5] cast to TabLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_submit, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public ActivityMyCouponBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1);
        // Seven entries hold the root at index 0 and the six listed views at indexes 1 to 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.buttonSubmit = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag after mapping has identified the root by it.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[5];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[6];
        // Attaches the binding to the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    public DefaultViewModel getModel() {
        // Always returns null, since no model is stored.
        return null;
    }

    /**
     * The argument is dropped, and no flag changes.
     */
    public void setModel(DefaultViewModel Model) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for id 2 without holding on to the value. Every other id gets false.
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout unattached and lets bind check the root tag.
        return bind(inflater.inflate(R.layout.activity_my_coupon, null, false), bindingComponent);
    }

    public static ActivityMyCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, reporting the actual tag, when the root is not tagged with
        // this layout's name. A null tag fails the same way.
        if ("layout/activity_my_coupon_0".equals(view.getTag())) {
            return new ActivityMyCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2, which also discards a pending bit value 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is pending. For example, 1 after a model change and 2
            // after invalidateAll both return true.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Casts the slot-0 object to DefaultViewModel for onChangeModel. Any other slot is
                // not observed and returns false.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets under the lock the writers share. The copy drives no view updates.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        // Only fieldId 0 sets bit value 1 and returns true, turning flags of 0 into 1. Other
        // fieldIds report no change.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
}
