/*
 * Binds one inflated layout to typed fields. These are a toolbar with back and share views and a
 * text view, a RecyclerView, an image view, and four sort controls, each made of a RelativeLayout
 * button, a text label and an icon ImageView. bind checks the root's layout tag, and the inflate
 * overloads inflate the layout and then bind. The constructor finds every view by id in one
 * mapBindings pass before scheduling a rebind. No value flows from the model into these views, so
 * the only logic is mDirtyFlags bookkeeping under synchronized(this), shared by invalidateAll,
 * hasPendingBindings, executeBindings and onChangeModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the activity_shop_category_goods layout: the sort bar (button, label and icon per order) and the goods grid.
 */
public class ActivityShopCategoryGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four sort controls take consecutive slot triples of button, label and icon: 6 to 8, 9 to
     * 11, 12 to 14 and 15 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View buttonBack;
    public final ImageView buttonChangeView;
    public final RelativeLayout buttonOrderComposite;
    public final RelativeLayout buttonOrderPrice;
    public final RelativeLayout buttonOrderSold;
    public final RelativeLayout buttonOrderTime;
    public final View buttonShare;
    public final TextView labelOrderComposite;
    public final ImageView labelOrderCompositeIcon;
    public final TextView labelOrderPrice;
    public final ImageView labelOrderPriceIcon;
    public final TextView labelOrderSold;
    public final ImageView labelOrderSoldIcon;
    public final TextView labelOrderTime;
    public final ImageView labelOrderTimeIcon;
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll replaces this
     * starting value with 2.
     */
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_share, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.button_order_composite, 6);
        sViewsWithIds.put(R.id.label_order_composite, 7);
        sViewsWithIds.put(R.id.label_order_composite_icon, 8);
        sViewsWithIds.put(R.id.button_order_price, 9);
        sViewsWithIds.put(R.id.label_order_price, 10);
        sViewsWithIds.put(R.id.label_order_price_icon, 11);
        sViewsWithIds.put(R.id.button_order_sold, 12);
        sViewsWithIds.put(R.id.label_order_sold, 13);
        sViewsWithIds.put(R.id.label_order_sold_icon, 14);
        sViewsWithIds.put(R.id.button_order_time, 15);
        sViewsWithIds.put(R.id.label_order_time, 16);
        sViewsWithIds.put(R.id.label_order_time_icon, 17);
        sViewsWithIds.put(R.id.button_change_view, 18);
    }

    public ActivityShopCategoryGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 sets how many observed fields the base class tracks, matching index 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The root plus 18 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        buttonBack = (View) bindings[2];
        // This control is an ImageView, unlike the plain View buttons, so its layout element must
        // be one for this cast to hold.
        buttonChangeView = (ImageView) bindings[18];
        // The sort buttons are cast to RelativeLayout; changing their layout element type needs
        // these field types changed too, or construction throws ClassCastException.
        buttonOrderComposite = (RelativeLayout) bindings[6];
        buttonOrderPrice = (RelativeLayout) bindings[9];
        buttonOrderSold = (RelativeLayout) bindings[12];
        buttonOrderTime = (RelativeLayout) bindings[15];
        buttonShare = (View) bindings[4];
        labelOrderComposite = (TextView) bindings[7];
        labelOrderCompositeIcon = (ImageView) bindings[8];
        labelOrderPrice = (TextView) bindings[10];
        labelOrderPriceIcon = (ImageView) bindings[11];
        labelOrderSold = (TextView) bindings[13];
        labelOrderSoldIcon = (ImageView) bindings[14];
        labelOrderTime = (TextView) bindings[16];
        labelOrderTimeIcon = (ImageView) bindings[17];
        mboundView0 = (View) bindings[0];
        // Clearing the layout tag that bind matched makes a later bind on this root throw instead
        // of binding again.
        mboundView0.setTag(null);
        recyclerView = (RecyclerView) bindings[5];
        title = (TextView) bindings[3];
        toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityShopCategoryGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopCategoryGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a root whose tag is layout/activity_shop_category_0 fails here, and its tag
        // appears in the exception.
        if ("layout/activity_shop_category_goods_0".equals(view.getTag())) {
            return new ActivityShopCategoryGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityShopCategoryGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopCategoryGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout attributes are not applied until it is
        // added to one.
        return bind(inflater.inflate(R.layout.activity_shop_category_goods, null, false), bindingComponent);
    }

    public static ActivityShopCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library maps the layout id to this binding class and returns its base type, hence
        // the cast.
        return (ActivityShopCategoryGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_category_goods, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        // Always null, because setModel keeps no reference.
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
            // The read and the reset share one lock, so a bit set by onChangeModel in between is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bit 1, because the full pass covers a model change too.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after
            // invalidateAll or a model change.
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
                return true;
            default:
                // Unknown variable ids return false, so the caller learns this layout has no such
                // variable.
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
            // Field id 0 means the whole observable changed, so bit 1 is set; any other field id
            // is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
