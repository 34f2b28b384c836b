/*
 * Binds the activity_goods layout to typed view fields: a static table gives 25 layout ids slots 1
 * to 25, and the constructor maps the inflated tree once and casts each slot, with the
 * CoordinatorLayout root in slot 0. The tab, indicator, cart, favourite and bottom-button views
 * are only exposed here for callers to drive, because executeBindings sets nothing on them. Dirty
 * bits in one long, guarded by synchronized(this), link invalidateAll, the model-change handler,
 * executeBindings and hasPendingBindings. The static inflate and bind overloads all end in the
 * constructor.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.VerticalViewPager;

public class ActivityGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order they are listed in, not the order of the fields. The 25 ids
     * plus root slot 0 match the size 26 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentFrame, 1);
        sViewsWithIds.put(R.id.tab_goods, 2);
        sViewsWithIds.put(R.id.text_tab_goods, 3);
        sViewsWithIds.put(R.id.tab_indicator_goods, 4);
        sViewsWithIds.put(R.id.tab_detail, 5);
        sViewsWithIds.put(R.id.textTabDetail, 6);
        sViewsWithIds.put(R.id.tab_indicator_detail, 7);
        sViewsWithIds.put(R.id.tab_rate, 8);
        sViewsWithIds.put(R.id.text_tab_rate, 9);
        sViewsWithIds.put(R.id.tab_indicator_rate, 10);
        sViewsWithIds.put(R.id.button_back, 11);
        sViewsWithIds.put(R.id.button_share, 12);
        sViewsWithIds.put(R.id.button_menu, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.button_to_shop_2, 15);
        sViewsWithIds.put(R.id.imageView9, 16);
        sViewsWithIds.put(R.id.button_favorite_goods, 17);
        sViewsWithIds.put(R.id.icon_button_favorite_goods, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.button_cart, 20);
        sViewsWithIds.put(R.id.label_cart_count, 21);
        sViewsWithIds.put(R.id.button_add_cart, 22);
        sViewsWithIds.put(R.id.button_purchase, 23);
        sViewsWithIds.put(R.id.button_disable, 24);
        sViewsWithIds.put(R.id.button_go_top, 25);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final TextView buttonAddCart;
    public final ImageView buttonBack;
    public final LinearLayout buttonCart;
    public final TextView buttonDisable;
    public final LinearLayout buttonFavoriteGoods;
    public final FloatingActionButton buttonGoTop;
    public final ImageView buttonMenu;
    public final TextView buttonPurchase;
    public final ImageView buttonShare;
    public final LinearLayout buttonToShop2;
    public final RelativeLayout contentFrame;
    public final ImageView iconButtonFavoriteGoods;
    public final ImageView imageView9;
    public final TextView labelCartCount;
    public final CoordinatorLayout mainContent;
    public final LinearLayout tabDetail;
    public final LinearLayout tabGoods;
    /**
     * The three tab indicators are held as plain View, so callers can change only View-level
     * properties on them without casting.
     */
    public final View tabIndicatorDetail;
    public final View tabIndicatorGoods;
    public final View tabIndicatorRate;
    public final LinearLayout tabRate;
    public final TextView textTabDetail;
    public final TextView textTabGoods;
    public final TextView textTabRate;
    public final TextView textView5;
    public final VerticalViewPager viewPager;

    /**
     * super's third argument, 1, reserves local field 0 for the model, the only slot onFieldChange
     * routes. Each cast assumes the widget type at that slot, including the VerticalViewPager at
     * slot 14.
     */
    public ActivityGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.buttonAddCart = (TextView) bindings[22];
        this.buttonBack = (ImageView) bindings[11];
        this.buttonCart = (LinearLayout) bindings[20];
        this.buttonDisable = (TextView) bindings[24];
        this.buttonFavoriteGoods = (LinearLayout) bindings[17];
        this.buttonGoTop = (FloatingActionButton) bindings[25];
        this.buttonMenu = (ImageView) bindings[13];
        this.buttonPurchase = (TextView) bindings[23];
        this.buttonShare = (ImageView) bindings[12];
        this.buttonToShop2 = (LinearLayout) bindings[15];
        this.contentFrame = (RelativeLayout) bindings[1];
        this.iconButtonFavoriteGoods = (ImageView) bindings[18];
        this.imageView9 = (ImageView) bindings[16];
        this.labelCartCount = (TextView) bindings[21];
        this.mainContent = (CoordinatorLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a second bind on this view fails the
        // tag check rather than building a second binding.
        this.mainContent.setTag(null);
        this.tabDetail = (LinearLayout) bindings[5];
        this.tabGoods = (LinearLayout) bindings[2];
        this.tabIndicatorDetail = (View) bindings[7];
        this.tabIndicatorGoods = (View) bindings[4];
        this.tabIndicatorRate = (View) bindings[10];
        this.tabRate = (LinearLayout) bindings[8];
        this.textTabDetail = (TextView) bindings[6];
        this.textTabGoods = (TextView) bindings[3];
        this.textTabRate = (TextView) bindings[9];
        this.textView5 = (TextView) bindings[19];
        this.viewPager = (VerticalViewPager) bindings[14];
        setRootTag(root);
        // Leaves the flags at 0x2 with a rebind scheduled, so the new binding reports pending work
        // until its first executeBindings.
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
        // Changes reported for any slot other than 0 return false and so are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        // Only field id 0 marks bit 0x1. Starting from 0x2 the flags become 0x3, and from 0 they
        // become 0x1. Any other field id returns false and keeps the flags as they are.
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
        // Taking the snapshot and the reset under the same lock keeps a concurrent onChangeModel
        // bit from slipping between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains, from the all-ones start through
        // invalidateAll's 0x2 until executeBindings resets it to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // A plain assignment, so an outstanding 0x1 is replaced by 0x2, and a rebind is requested
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Supplies the default component. DataBindingUtil decides attachment from attachToRoot.
     */
    public static ActivityGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_goods, root, attachToRoot, bindingComponent);
    }
    public static ActivityGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent skips attachment, and bind then validates the root tag before
     * constructing.
     */
    public static ActivityGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods, null, false), bindingComponent);
    }
    public static ActivityGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the tag layout/activity_goods_0 on the view. A null or foreign tag throws with
        // the tag it found, so only a freshly inflated activity_goods root passes.
        if (!"layout/activity_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsBinding(bindingComponent, view);
    }
}
