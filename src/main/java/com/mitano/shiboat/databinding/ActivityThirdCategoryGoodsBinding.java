/*
 * Gives an activity typed, final references to the views of the activity_third_category_goods
 * layout, all found in one walk of the inflated tree instead of one lookup per view. The static
 * inflate overloads either inflate the layout without a parent and pass it to bind, or hand the
 * work to DataBindingUtil; bind checks the root's tag and then constructs the binding. The
 * constructor reads each view from the slot that sViewsWithIds gives its id, registers itself on
 * the root and schedules a first pass. Pending work lives in mDirtyFlags under the instance lock:
 * invalidateAll and model notifications set bits, hasPendingBindings reads them and
 * executeBindings clears them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mitano.shiboat.BR;
import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityThirdCategoryGoodsBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings gets null for the include table and the id
     * table below alone decides which views receive a slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its index in the array mapBindings returns; index 0 is kept
     * for the root, so the 40 ids here use indexes 1 through 40.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every index put here must equal the one the constructor casts for that view:
        // R.id.toolbar is put at 2 and the toolbar field reads bindings[2], so changing one side
        // alone casts the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.id_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.after_search_view, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.button_change_view, 6);
        sViewsWithIds.put(R.id.view_brand_banner, 7);
        sViewsWithIds.put(R.id.top_news_view_pager, 8);
        sViewsWithIds.put(R.id.indicator, 9);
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
        sViewsWithIds.put(R.id.button_go_search, 21);
        sViewsWithIds.put(R.id.button_search, 22);
        sViewsWithIds.put(R.id.icon_search, 23);
        sViewsWithIds.put(R.id.button_go_category, 24);
        sViewsWithIds.put(R.id.goodsTopView, 25);
        sViewsWithIds.put(R.id.button_order_default, 26);
        sViewsWithIds.put(R.id.label_order_default, 27);
        sViewsWithIds.put(R.id.label_order_default_icon, 28);
        sViewsWithIds.put(R.id.button_order_price, 29);
        sViewsWithIds.put(R.id.label_order_price, 30);
        sViewsWithIds.put(R.id.label_order_price_icon, 31);
        sViewsWithIds.put(R.id.button_order_sold, 32);
        sViewsWithIds.put(R.id.label_order_sold, 33);
        sViewsWithIds.put(R.id.label_order_sold_icon, 34);
        sViewsWithIds.put(R.id.button_filter, 35);
        sViewsWithIds.put(R.id.recyclerView, 36);
        sViewsWithIds.put(R.id.progressBar, 37);
        sViewsWithIds.put(R.id.button_go_top, 38);
        sViewsWithIds.put(R.id.button_add_cart, 39);
        sViewsWithIds.put(R.id.button_add_cart_label, 40);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout afterSearchView;
    @NonNull
    public final android.support.design.widget.FloatingActionButton buttonAddCart;
    @NonNull
    public final android.widget.TextView buttonAddCartLabel;
    @NonNull
    public final android.widget.ImageView buttonBack;
    @NonNull
    public final android.widget.ImageView buttonChangeView;
    @NonNull
    public final android.widget.TextView buttonFilter;
    @NonNull
    public final android.widget.ImageView buttonGoCategory;
    @NonNull
    public final android.widget.LinearLayout buttonGoSearch;
    @NonNull
    public final android.support.design.widget.FloatingActionButton buttonGoTop;
    @NonNull
    public final android.widget.RelativeLayout buttonOrderDefault;
    @NonNull
    public final android.widget.RelativeLayout buttonOrderPrice;
    @NonNull
    public final android.widget.RelativeLayout buttonOrderSold;
    @NonNull
    public final android.widget.TextView buttonSearch;
    @NonNull
    public final android.widget.RelativeLayout buttonShowMore;
    @NonNull
    public final android.widget.ImageButton buttonShrinkUp;
    @NonNull
    public final android.widget.ImageButton buttonSpread;
    @NonNull
    public final android.widget.LinearLayout goodsTopView;
    @NonNull
    public final android.widget.ImageView iconSearch;
    @NonNull
    public final android.support.design.widget.AppBarLayout idAppbarlayout;
    @NonNull
    public final android.widget.ImageView imageBanner;
    @NonNull
    public final android.widget.ImageView imageViewNation;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator indicator;
    @NonNull
    public final android.widget.TextView labelOrderDefault;
    @NonNull
    public final android.widget.ImageView labelOrderDefaultIcon;
    @NonNull
    public final android.widget.TextView labelOrderPrice;
    @NonNull
    public final android.widget.ImageView labelOrderPriceIcon;
    @NonNull
    public final android.widget.TextView labelOrderSold;
    @NonNull
    public final android.widget.ImageView labelOrderSoldIcon;
    /**
     * The root is absent from sViewsWithIds; mapBindings places it at index 0, which is where the
     * constructor reads this field from.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textBrandName;
    @NonNull
    public final android.widget.TextView textContent;
    @NonNull
    public final android.widget.TextView textNationName;
    @NonNull
    public final android.widget.TextView textSoldGoodsCount;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager topNewsViewPager;
    @NonNull
    public final android.widget.RelativeLayout viewBrandBanner;
    @NonNull
    public final android.widget.LinearLayout viewBrandInfo;
    @NonNull
    public final android.widget.LinearLayout viewSearch;
    /**
     * Bit 0 (0x1) marks a whole-model change and bit 1 (0x2) a full invalidation; starting at -1,
     * with every bit set, means any read before invalidateAll has run still reports work pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root already checked by bind; it fills all the final view fields from one tree
     * walk, then tags the root and requests the first binding pass.
     */
    public ActivityThirdCategoryGoodsBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields the superclass tracks, matching the single
        // local field id 0 that onFieldChange handles.
        super(bindingComponent, root, 1);
        // The size 41 is the highest index, 40, plus one, so every index from sViewsWithIds and
        // the root's index 0 fit; a view whose id is not listed gets no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.afterSearchView = (android.widget.LinearLayout) bindings[3];
        this.buttonAddCart = (android.support.design.widget.FloatingActionButton) bindings[39];
        this.buttonAddCartLabel = (android.widget.TextView) bindings[40];
        this.buttonBack = (android.widget.ImageView) bindings[4];
        this.buttonChangeView = (android.widget.ImageView) bindings[6];
        this.buttonFilter = (android.widget.TextView) bindings[35];
        this.buttonGoCategory = (android.widget.ImageView) bindings[24];
        this.buttonGoSearch = (android.widget.LinearLayout) bindings[21];
        this.buttonGoTop = (android.support.design.widget.FloatingActionButton) bindings[38];
        this.buttonOrderDefault = (android.widget.RelativeLayout) bindings[26];
        this.buttonOrderPrice = (android.widget.RelativeLayout) bindings[29];
        this.buttonOrderSold = (android.widget.RelativeLayout) bindings[32];
        this.buttonSearch = (android.widget.TextView) bindings[22];
        this.buttonShowMore = (android.widget.RelativeLayout) bindings[17];
        this.buttonShrinkUp = (android.widget.ImageButton) bindings[19];
        this.buttonSpread = (android.widget.ImageButton) bindings[18];
        this.goodsTopView = (android.widget.LinearLayout) bindings[25];
        this.iconSearch = (android.widget.ImageView) bindings[23];
        this.idAppbarlayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.imageBanner = (android.widget.ImageView) bindings[11];
        this.imageViewNation = (android.widget.ImageView) bindings[12];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[9];
        this.labelOrderDefault = (android.widget.TextView) bindings[27];
        this.labelOrderDefaultIcon = (android.widget.ImageView) bindings[28];
        this.labelOrderPrice = (android.widget.TextView) bindings[30];
        this.labelOrderPriceIcon = (android.widget.ImageView) bindings[31];
        this.labelOrderSold = (android.widget.TextView) bindings[33];
        this.labelOrderSoldIcon = (android.widget.ImageView) bindings[34];
        this.mainView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag holding the layout marker string that bind compared, so the marker
        // does not stay on the root as if it were app data.
        this.mainView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[37];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[36];
        this.textBrandName = (android.widget.TextView) bindings[14];
        this.textContent = (android.widget.TextView) bindings[16];
        this.textNationName = (android.widget.TextView) bindings[13];
        this.textSoldGoodsCount = (android.widget.TextView) bindings[15];
        this.title = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.topNewsViewPager = (android.support.v4.view.ViewPager) bindings[8];
        this.viewBrandBanner = (android.widget.RelativeLayout) bindings[7];
        this.viewBrandInfo = (android.widget.LinearLayout) bindings[10];
        this.viewSearch = (android.widget.LinearLayout) bindings[20];
        // Stores this binding on the root view so it can later be found from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so it overwrites the model bit; requestRebind is called
     * after the lock is released, keeping the scheduling call outside the critical section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; e.g. right after construction mDirtyFlags is 0x2, so this
     * returns true until executeBindings resets the value to 0. The read shares the writers' lock
     * because Java does not promise an unsynchronized long read sees a whole write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for variable id 2 and false for any other id; false tells the caller this
     * layout declares no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2 :
                return true;
        }
        return false;
    }

    /**
     * Receives the index of the observable that changed; only index 0 exists here, and a true
     * result tells the superclass that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning every property changed, sets bit 0 and returns true; a
     * change to one named property returns false, so the binding stays clean. E.g. flags at 0
     * become 0x1 only for BR._all.
     */
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Copies and zeroes the dirty bits in one locked step, so a change arriving while this pass
     * runs sets new bits for the next pass, and hasPendingBindings turns false once it has run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityThirdCategoryGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityThirdCategoryGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params on the XML root are not applied, and passes
        // the result to bind, which throws a RuntimeException if the root lacks the expected tag.
        return bind(inflater.inflate(R.layout.activity_third_category_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityThirdCategoryGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates the layout into root, attaching it only when
     * attachToRoot is true, and returns the binding as this type.
     */
    @NonNull
    public static ActivityThirdCategoryGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityThirdCategoryGoodsBinding>inflate(inflater, R.layout.activity_third_category_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityThirdCategoryGoodsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityThirdCategoryGoodsBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; a view inflated from another layout, or one
        // whose tag an earlier binding cleared, fails here with its actual tag in the message.
        if (!"layout/activity_third_category_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityThirdCategoryGoodsBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
