/*
 * Exposes every view of the activity_brand_goods layout that has an id as a typed field. These are
 * the app bar and toolbar with back, title and share controls; a banner pager with its indicator;
 * the brand info block with show-more, spread and shrink-up buttons; a search row; three sort
 * buttons, each with a label and an icon; the goods RecyclerView; a progress bar; and floating
 * go-top and add-cart buttons. mapBindings fills a 41-slot array in one pass over the view tree,
 * and the constructor casts each slot into its field, keeping the CoordinatorLayout root as the
 * public mainView. A dirty-flag long shared by the change callbacks, invalidateAll() and
 * executeBindings() tracks pending work, and bind() guards construction with the layout marker
 * tag.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityBrandGoodsBinding extends ViewDataBinding {

    /**
     * No includes: every mapped view lives directly in this layout's own tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a fixed slot of the bindings array. The numbers run from 1 to 40 in the
     * order listed, leaving 0 for the root. Each must equal the index that its field's cast reads
     * in the constructor; otherwise the cast reads the wrong view and may throw
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.id_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.after_search_view, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.button_share, 6);
        sViewsWithIds.put(R.id.view_brand_banner, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.top_news_view_pager, 9);
        sViewsWithIds.put(R.id.view_brand_info, 10);
        sViewsWithIds.put(R.id.image_banner, 11);
        sViewsWithIds.put(R.id.imageViewNation, 12);
        sViewsWithIds.put(R.id.text_nation_name, 13);
        sViewsWithIds.put(R.id.text_brand_name, 14);
        sViewsWithIds.put(R.id.text_sold_goods_count, 15);
        sViewsWithIds.put(R.id.text_content, 16);
        sViewsWithIds.put(R.id.button_show_more, 17);
        sViewsWithIds.put(R.id.button_spread, 18);
        sViewsWithIds.put(R.id.button_shrink_up, 19);
        sViewsWithIds.put(R.id.view_search, 20);
        sViewsWithIds.put(R.id.search_edit_text, 21);
        sViewsWithIds.put(R.id.button_go_search, 22);
        sViewsWithIds.put(R.id.button_go_category, 23);
        // button_change_view1 at slot 24 and button_change_view at slot 35 are two separate
        // ImageViews, and each gets its own field.
        sViewsWithIds.put(R.id.button_change_view1, 24);
        sViewsWithIds.put(R.id.goodsTopView, 25);
        // All three sort controls follow one pattern: a clickable RelativeLayout, its TextView
        // label and an ImageView icon. They sit at slots 26 to 28, 29 to 31 and 32 to 34.
        sViewsWithIds.put(R.id.button_order_default, 26);
        sViewsWithIds.put(R.id.label_order_default, 27);
        sViewsWithIds.put(R.id.label_order_default_icon, 28);
        sViewsWithIds.put(R.id.button_order_price, 29);
        sViewsWithIds.put(R.id.label_order_price, 30);
        sViewsWithIds.put(R.id.label_order_price_icon, 31);
        sViewsWithIds.put(R.id.button_order_sold, 32);
        sViewsWithIds.put(R.id.label_order_sold, 33);
        sViewsWithIds.put(R.id.label_order_sold_icon, 34);
        sViewsWithIds.put(R.id.button_change_view, 35);
        sViewsWithIds.put(R.id.recyclerView, 36);
        sViewsWithIds.put(R.id.progressBar, 37);
        sViewsWithIds.put(R.id.button_go_top, 38);
        sViewsWithIds.put(R.id.button_add_cart, 39);
        sViewsWithIds.put(R.id.button_add_cart_label, 40);
    }
    public final android.widget.LinearLayout afterSearchView;
    public final android.support.design.widget.FloatingActionButton buttonAddCart;
    public final android.widget.TextView buttonAddCartLabel;
    public final android.widget.ImageView buttonBack;
    public final android.widget.ImageView buttonChangeView;
    public final android.widget.ImageView buttonChangeView1;
    public final android.widget.ImageView buttonGoCategory;
    public final android.widget.ImageView buttonGoSearch;
    public final android.support.design.widget.FloatingActionButton buttonGoTop;
    public final android.widget.RelativeLayout buttonOrderDefault;
    public final android.widget.RelativeLayout buttonOrderPrice;
    public final android.widget.RelativeLayout buttonOrderSold;
    public final android.widget.ImageButton buttonShare;
    public final android.widget.RelativeLayout buttonShowMore;
    public final android.widget.ImageButton buttonShrinkUp;
    public final android.widget.ImageButton buttonSpread;
    public final android.widget.LinearLayout goodsTopView;
    public final android.support.design.widget.AppBarLayout idAppbarlayout;
    public final android.widget.ImageView imageBanner;
    /**
     * Cast in the constructor to CircleImageView from the de.hdodenhof library. The layout's
     * imageViewNation view must be of that type, or construction throws ClassCastException.
     */
    public final de.hdodenhof.circleimageview.CircleImageView imageViewNation;
    public final me.relex.circleindicator.CircleIndicator indicator;
    public final android.widget.TextView labelOrderDefault;
    public final android.widget.ImageView labelOrderDefaultIcon;
    public final android.widget.TextView labelOrderPrice;
    public final android.widget.ImageView labelOrderPriceIcon;
    public final android.widget.TextView labelOrderSold;
    public final android.widget.ImageView labelOrderSoldIcon;
    /**
     * The layout's root, read from bindings[0]. Unlike the root fields of the other bindings in
     * this package, it is public.
     */
    public final android.support.design.widget.CoordinatorLayout mainView;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.EditText searchEditText;
    public final android.widget.TextView textBrandName;
    public final android.widget.TextView textContent;
    public final android.widget.TextView textNationName;
    public final android.widget.TextView textSoldGoodsCount;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager topNewsViewPager;
    public final android.widget.RelativeLayout viewBrandBanner;
    public final android.widget.LinearLayout viewBrandInfo;
    public final android.widget.LinearLayout viewSearch;

    /**
     * -1L means every bit is set, so a freshly built binding reports pending bindings. The
     * invalidateAll() call in the constructor then replaces that value with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrandGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 41 slots: 0 for the root and 1 to 40 for the ids above. The highest slot, 40, holds
        // button_add_cart_label.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.afterSearchView = (android.widget.LinearLayout) bindings[3];
        this.buttonAddCart = (android.support.design.widget.FloatingActionButton) bindings[39];
        this.buttonAddCartLabel = (android.widget.TextView) bindings[40];
        this.buttonBack = (android.widget.ImageView) bindings[4];
        this.buttonChangeView = (android.widget.ImageView) bindings[35];
        this.buttonChangeView1 = (android.widget.ImageView) bindings[24];
        this.buttonGoCategory = (android.widget.ImageView) bindings[23];
        this.buttonGoSearch = (android.widget.ImageView) bindings[22];
        this.buttonGoTop = (android.support.design.widget.FloatingActionButton) bindings[38];
        this.buttonOrderDefault = (android.widget.RelativeLayout) bindings[26];
        this.buttonOrderPrice = (android.widget.RelativeLayout) bindings[29];
        this.buttonOrderSold = (android.widget.RelativeLayout) bindings[32];
        this.buttonShare = (android.widget.ImageButton) bindings[6];
        this.buttonShowMore = (android.widget.RelativeLayout) bindings[17];
        this.buttonShrinkUp = (android.widget.ImageButton) bindings[19];
        this.buttonSpread = (android.widget.ImageButton) bindings[18];
        this.goodsTopView = (android.widget.LinearLayout) bindings[25];
        this.idAppbarlayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.imageBanner = (android.widget.ImageView) bindings[11];
        this.imageViewNation = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[8];
        this.labelOrderDefault = (android.widget.TextView) bindings[27];
        this.labelOrderDefaultIcon = (android.widget.ImageView) bindings[28];
        this.labelOrderPrice = (android.widget.TextView) bindings[30];
        this.labelOrderPriceIcon = (android.widget.ImageView) bindings[31];
        this.labelOrderSold = (android.widget.TextView) bindings[33];
        this.labelOrderSoldIcon = (android.widget.ImageView) bindings[34];
        this.mainView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's string tag; the next step stores this binding on the root view
        // instead.
        this.mainView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[37];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[36];
        this.searchEditText = (android.widget.EditText) bindings[21];
        this.textBrandName = (android.widget.TextView) bindings[14];
        this.textContent = (android.widget.TextView) bindings[16];
        this.textNationName = (android.widget.TextView) bindings[13];
        this.textSoldGoodsCount = (android.widget.TextView) bindings[15];
        this.title = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.topNewsViewPager = (android.support.v4.view.ViewPager) bindings[9];
        this.viewBrandBanner = (android.widget.RelativeLayout) bindings[7];
        this.viewBrandInfo = (android.widget.LinearLayout) bindings[10];
        this.viewSearch = (android.widget.LinearLayout) bindings[20];
        setRootTag(root);
        // Queues the first rebind; the flags go from -1 to 2.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock means a concurrent onChangeModel either
            // lands before the snapshot or sets a new bit after it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True for any set bit. After construction the flags are 2, after a model change
                // they are 3, and only executeBindings() returns them to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: whatever bits were set, the flags end at exactly 2 before the
            // rebind request.
            mDirtyFlags = 2;
        }
        // Asks the base class to schedule a rebind pass, which ends in executeBindings().
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only slot the constructor reserved, and its object is cast
                // to DefaultViewModel.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Property id 0 ORs in 0x1 and returns true. For example, flags of 0 become 1 and
            // hasPendingBindings() turns true.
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
    public boolean setVariable(int variableId, Object variable) {
        // the model variable is accepted but not stored
        switch(variableId) {
            // Any id other than 2 returns false, which tells the caller that this binding has no
            // such variable.
            case 2 :
                return true;
        }
        return false;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    public static ActivityBrandGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrandGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates against it, honours attachToRoot, then
        // builds this binding for the layout id.
        return (ActivityBrandGoodsBinding)DataBindingUtil.<ActivityBrandGoodsBinding>inflate(inflater, R.layout.activity_brand_goods, root, attachToRoot, bindingComponent);
    }
    public static ActivityBrandGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrandGoodsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the inflated root gets no layout params from a container. The
        // result still goes through the tag check in bind().
        return bind(inflater.inflate(R.layout.activity_brand_goods, null, false), bindingComponent);
    }
    public static ActivityBrandGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrandGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker ends in _0. A view tagged for another layout, or one with no tag, is rejected
        // with a RuntimeException naming its tag.
        if (!"layout/activity_brand_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrandGoodsBinding(bindingComponent, view);
    }
}
