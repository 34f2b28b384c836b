/*
 * Binds the views of the coupon-goods layout to public fields so callers reach the toolbar, back
 * and change-view buttons, name text and list without lookups. A static table maps each view id to
 * a slot in the array that mapBindings fills, and the constructor copies those slots into the
 * fields. Both inflate paths and bind end in that constructor, so the layout tag check in bind
 * guards every instance. A single long of dirty bits, guarded by the instance lock, links the
 * change callbacks, invalidateAll, hasPendingBindings and executeBindings.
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

public class ActivityCouponGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 6 here must match the casts in the constructor; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView buttonBack;
    public final ImageView buttonChangeView;
    public final TextView couponGoodName;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final Toolbar toolbar;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the first pass after construction counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_change_view, 4);
        sViewsWithIds.put(R.id.coupon_good_name, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public ActivityCouponGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots, the root plus the six ids registered above; a wrong count would drop or
        // misplace views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.buttonChangeView = (ImageView) bindings[4];
        this.couponGoodName = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views have been mapped.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Records this binding on the root so DataBindingUtil.getBinding can later return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityCouponGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCouponGoodsBinding) DataBindingUtil.<ActivityCouponGoodsBinding>inflate(inflater, R.layout.activity_coupon_goods, root, attachToRoot, bindingComponent);
    }

    public static ActivityCouponGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached and bind's tag check runs on the
        // layout's own root.
        return bind(inflater.inflate(R.layout.activity_coupon_goods, null, false), bindingComponent);
    }

    public static ActivityCouponGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_coupon_goods lacks this tag and is refused, which
        // keeps the casts in the constructor from failing on a different hierarchy.
        if (!"layout/activity_coupon_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCouponGoodsBinding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so a change flagged by another thread
            // after this point stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so afterwards only bit value 2 is set; for example, flags
            // of 1 become 2, and hasPendingBindings still reports true.
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings, which clears the flags.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        switch (variableId) {
            case 2:
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the single observable slot passed to the superclass constructor.
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 sets the low bit, so after invalidateAll (2) a change gives 2 | 1
                    // = 3; other field ids change nothing and return false.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
