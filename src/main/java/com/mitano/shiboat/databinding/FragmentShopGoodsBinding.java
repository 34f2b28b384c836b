/*
 * Binds the fragment_shop_goods layout to sixteen typed fields under a LinearLayout root. The
 * fields are four RelativeLayout buttons, each paired in the id map with a TextView label and an
 * ImageView icon, plus a change-view ImageView, a top LinearLayout, a NestedScrollView and a
 * RecyclerView. The constructor casts each mapped slot into its field, and the inflate overloads
 * and bind are the ways to reach it. A single long, read and written under synchronized(this),
 * records whether a rebind is pending.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentShopGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids come in groups of button, label and icon at slots 2-4, 5-7, 8-10 and 11-13.
     * Renumbering a group means changing both this map and the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goodsTopView, 1);
        sViewsWithIds.put(R.id.button_order_composite, 2);
        sViewsWithIds.put(R.id.label_order_composite, 3);
        sViewsWithIds.put(R.id.label_order_composite_icon, 4);
        sViewsWithIds.put(R.id.button_order_sold, 5);
        sViewsWithIds.put(R.id.label_order_sold, 6);
        sViewsWithIds.put(R.id.label_order_sold_icon, 7);
        sViewsWithIds.put(R.id.button_order_time, 8);
        sViewsWithIds.put(R.id.label_order_time, 9);
        sViewsWithIds.put(R.id.label_order_time_icon, 10);
        sViewsWithIds.put(R.id.button_order_price, 11);
        sViewsWithIds.put(R.id.label_order_price, 12);
        sViewsWithIds.put(R.id.label_order_price_icon, 13);
        sViewsWithIds.put(R.id.button_change_view, 14);
        sViewsWithIds.put(R.id.no_result_view, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }

    public final ImageView buttonChangeView;
    public final RelativeLayout buttonOrderComposite;
    public final RelativeLayout buttonOrderPrice;
    public final RelativeLayout buttonOrderSold;
    public final RelativeLayout buttonOrderTime;
    public final LinearLayout goodsTopView;
    public final TextView labelOrderComposite;
    public final ImageView labelOrderCompositeIcon;
    public final TextView labelOrderPrice;
    public final ImageView labelOrderPriceIcon;
    public final TextView labelOrderSold;
    public final ImageView labelOrderSoldIcon;
    public final TextView labelOrderTime;
    public final ImageView labelOrderTimeIcon;
    public final NestedScrollView noResultView;
    public final RecyclerView recyclerView;
    /**
     * -1 sets every bit, so the object is pending until invalidateAll in the constructor narrows
     * the value to 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 is a LinearLayout here, not a FrameLayout as in the other layouts, so the layout's
     * top element must be a LinearLayout or the cast fails.
     */
    private final LinearLayout mboundView0;

    public FragmentShopGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 17 is the highest index, 16, plus one for the root slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonChangeView = (ImageView) bindings[14];
        // Each cast must match the widget type in the layout. For example, slot 2 must be a
        // RelativeLayout, and a mismatch throws ClassCastException during construction.
        this.buttonOrderComposite = (RelativeLayout) bindings[2];
        this.buttonOrderPrice = (RelativeLayout) bindings[11];
        this.buttonOrderSold = (RelativeLayout) bindings[5];
        this.buttonOrderTime = (RelativeLayout) bindings[8];
        this.goodsTopView = (LinearLayout) bindings[1];
        this.labelOrderComposite = (TextView) bindings[3];
        this.labelOrderCompositeIcon = (ImageView) bindings[4];
        this.labelOrderPrice = (TextView) bindings[12];
        this.labelOrderPriceIcon = (ImageView) bindings[13];
        this.labelOrderSold = (TextView) bindings[6];
        this.labelOrderSoldIcon = (ImageView) bindings[7];
        this.labelOrderTime = (TextView) bindings[9];
        this.labelOrderTimeIcon = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag, so bind on this view fails from now on.
        this.mboundView0.setTag(null);
        this.noResultView = (NestedScrollView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[16];
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    public static FragmentShopGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShopGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_goods, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and attachToRoot false, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_shop_goods, null, false), bindingComponent);
    }

    public static FragmentShopGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together under the lock, so hasPendingBindings returns
        // false afterwards unless a new change arrives.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, so any pending 0x1 is replaced, not kept.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether 0x1, 0x2 or both, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 2 reports success; other ids return false.
            case 2:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // A slot other than 0 returns false; slot 0 casts the object to DefaultViewModel.
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field 0 ORs in 0x1, giving 0x3 if an invalidation is still pending; other fields
                // return false.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentShopGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag mismatch, including null, throws a RuntimeException naming the tag that was found.
        if (!"layout/fragment_shop_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopGoodsBinding(bindingComponent, view);
    }
}
