/*
 * Binds the activity_get_coupon_center layout to typed view fields: six layout ids are given slots
 * 1 to 6, and the constructor fills those slots from the inflated tree and casts them into fields.
 * The root LinearLayout takes slot 0 and is kept private, unlike the other views. A dirty-bit long
 * shared under synchronized(this) records invalidation and model changes; executeBindings only
 * clears it.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityGetCouponCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids plus the root in slot 0 make the array size 7 used in the constructor, and both
     * numbers must change together.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.center_layout, 4);
        sViewsWithIds.put(R.id.center_img, 5);
        sViewsWithIds.put(R.id.center_rv, 6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ImageView buttonBack;
    public final ImageView centerImg;
    public final LinearLayout centerLayout;
    public final RecyclerView centerRv;
    private final LinearLayout rootView;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * The 1 given to super is the single observable slot that onFieldChange handles as local field
     * 0. A cast fails if the layout widget at a slot changes type.
     */
    public ActivityGetCouponCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.centerImg = (ImageView) bindings[5];
        this.centerLayout = (LinearLayout) bindings[4];
        this.centerRv = (RecyclerView) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been mapped, so a later bind call on
        // the same view fails the tag check.
        this.rootView.setTag(null);
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public void setModel(DefaultViewModel model){
    }
    public DefaultViewModel getModel(){
        return null;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Model field 0 sets bit 0x1, so flags of 0x2 become 0x3. Other field ids return false without
     * touching the flags.
     */
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a change raised on another
        // thread is never lost between the two.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit set. It goes back to false only when executeBindings zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Falls back to DataBindingUtil's default component. Attaching to root happens only when
     * attachToRoot is true.
     */
    public static ActivityGetCouponCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetCouponCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_get_coupon_center, root, attachToRoot, bindingComponent);
    }
    public static ActivityGetCouponCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetCouponCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_get_coupon_center, null, false), bindingComponent);
    }
    public static ActivityGetCouponCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetCouponCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than the tag layout/activity_get_coupon_center_0, including null, throws
        // a RuntimeException that names the tag it found.
        if (!"layout/activity_get_coupon_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetCouponCenterBinding(bindingComponent, view);
    }
}
