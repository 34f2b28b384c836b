/*
 * Holds typed references to the views of the goods-info layout so callers can reach them without
 * repeated lookups. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor casts each slot into its field and tags the root. One long of dirty
 * bits, guarded by the instance lock, records pending work: invalidateAll and model change notices
 * set bits, hasPendingBindings tests them, and executeBindings clears them. Instances come from
 * the static inflate and bind methods, and bind rejects a root whose tag does not name this
 * layout.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class FragmentGoodsInfoBinding extends ViewDataBinding {
    
    /**
     * Stays null because the layout pulls in no other binding layouts, so mapBindings gets no
     * include data.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array returned by mapBindings. Indices 1 to 56 are
     * used and 0 is kept for the root, which is why the constructor asks for 57 slots; adding a
     * view with an id means a new index here, a larger slot count and a matching field cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.view_info, 2);
        sViewsWithIds.put(R.id.top_view_pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.view_time_limited_tag, 5);
        sViewsWithIds.put(R.id.text_time_limited_tag, 6);
        sViewsWithIds.put(R.id.text_activity_price, 7);
        sViewsWithIds.put(R.id.countdownView, 8);
        sViewsWithIds.put(R.id.text_time_limited_info, 9);
        sViewsWithIds.put(R.id.imageViewNation, 10);
        sViewsWithIds.put(R.id.textViewNation, 11);
        sViewsWithIds.put(R.id.textViewBrand, 12);
        sViewsWithIds.put(R.id.textViewGoods, 13);
        sViewsWithIds.put(R.id.view_labels, 14);
        sViewsWithIds.put(R.id.text_label1, 15);
        sViewsWithIds.put(R.id.text_label2, 16);
        sViewsWithIds.put(R.id.text_label3, 17);
        sViewsWithIds.put(R.id.text_label4, 18);
        sViewsWithIds.put(R.id.text_label5, 19);
        sViewsWithIds.put(R.id.text_label6, 20);
        sViewsWithIds.put(R.id.text_label7, 21);
        sViewsWithIds.put(R.id.text_label8, 22);
        sViewsWithIds.put(R.id.text_label9, 23);
        sViewsWithIds.put(R.id.textViewPrice, 24);
        sViewsWithIds.put(R.id.textViewDiscount, 25);
        sViewsWithIds.put(R.id.textViewOriginalPrice, 26);
        sViewsWithIds.put(R.id.text_brand_name, 27);
        sViewsWithIds.put(R.id.view, 28);
        sViewsWithIds.put(R.id.button_coupon, 29);
        sViewsWithIds.put(R.id.textView4, 30);
        sViewsWithIds.put(R.id.button_promotion, 31);
        sViewsWithIds.put(R.id.text_promotion_name, 32);
        sViewsWithIds.put(R.id.text_promotion_tag, 33);
        sViewsWithIds.put(R.id.text_promotion_desc, 34);
        // For example, button_choose_size is put at 35, so the constructor reads bindings[35] and
        // casts it to RelativeLayout for buttonChooseSize.
        sViewsWithIds.put(R.id.button_choose_size, 35);
        sViewsWithIds.put(R.id.choose_img, 36);
        sViewsWithIds.put(R.id.choose_tv, 37);
        sViewsWithIds.put(R.id.textView6, 38);
        sViewsWithIds.put(R.id.button_to_rate, 39);
        sViewsWithIds.put(R.id.textView8, 40);
        sViewsWithIds.put(R.id.text_comment_number, 41);
        sViewsWithIds.put(R.id.comments, 42);
        sViewsWithIds.put(R.id.textView9, 43);
        sViewsWithIds.put(R.id.text_about_postage, 44);
        sViewsWithIds.put(R.id.text_about_tax, 45);
        sViewsWithIds.put(R.id.text_prompt, 46);
        sViewsWithIds.put(R.id.image_shop_banner, 47);
        sViewsWithIds.put(R.id.textView_shop_name, 48);
        sViewsWithIds.put(R.id.textView_shop_rate, 49);
        sViewsWithIds.put(R.id.textView_shop_summary, 50);
        sViewsWithIds.put(R.id.button_favorite_shop, 51);
        sViewsWithIds.put(R.id.button_go_shop, 52);
        sViewsWithIds.put(R.id.recommend_view, 53);
        sViewsWithIds.put(R.id.textView11, 54);
        sViewsWithIds.put(R.id.view_pager_recommend, 55);
        sViewsWithIds.put(R.id.indicator_recommend, 56);
    }
    /**
     * Bit set of pending work: 0x1 marks a model change and 0x2 is what invalidateAll sets.
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout buttonChooseSize;
    public final android.widget.RelativeLayout buttonCoupon;
    public final TextView buttonFavoriteShop;
    public final TextView buttonGoShop;
    public final android.widget.RelativeLayout buttonPromotion;
    public final android.widget.RelativeLayout buttonToRate;
    public final ImageView chooseImg;
    public final TextView chooseTv;
    public final LinearLayout comments;
    public final cn.iwgang.countdownview.CountdownView countdownView;
    public final ImageView imageShopBanner;
    public final de.hdodenhof.circleimageview.CircleImageView imageViewNation;
    public final me.relex.circleindicator.CircleIndicator indicator;
    public final me.relex.circleindicator.CircleIndicator indicatorRecommend;
    /**
     * The layout root, kept private; it is only touched to clear its tag after mapping.
     */
    private final LinearLayout mboundView0;
    public final android.widget.LinearLayout recommendView;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final TextView textAboutPostage;
    public final TextView textAboutTax;
    public final TextView textActivityPrice;
    public final TextView textBrandName;
    public final TextView textCommentNumber;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;
    public final TextView textLabel9;
    public final TextView textPromotionDesc;
    public final TextView textPromotionName;
    public final TextView textPromotionTag;
    public final TextView textPrompt;
    public final TextView textTimeLimitedInfo;
    public final TextView textTimeLimitedTag;
    public final TextView textView11;
    public final TextView textView4;
    public final TextView textView6;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textViewBrand;
    public final TextView textViewDiscount;
    public final TextView textViewGoods;
    public final TextView textViewNation;
    public final TextView textViewOriginalPrice;
    public final TextView textViewPrice;
    public final TextView textViewShopName;
    public final TextView textViewShopRate;
    public final TextView textViewShopSummary;
    public final android.support.v4.view.ViewPager topViewPager;
    public final View view;
    public final android.widget.LinearLayout viewInfo;
    public final android.widget.LinearLayout viewLabels;
    public final android.support.v4.view.ViewPager viewPagerRecommend;
    public final android.widget.RelativeLayout viewTimeLimitedTag;

    /**
     * Expects the root of an inflated fragment_goods_info layout; bind checks that root's tag
     * before calling this.
     */
    public FragmentGoodsInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields the base class watches, here one,
        // which reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 57 entries, one per index in sViewsWithIds plus the
        // root at 0; each cast below must match the view type at that index or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        this.buttonChooseSize = (android.widget.RelativeLayout) bindings[35];
        this.buttonCoupon = (android.widget.RelativeLayout) bindings[29];
        this.buttonFavoriteShop = (TextView) bindings[51];
        this.buttonGoShop = (TextView) bindings[52];
        this.buttonPromotion = (android.widget.RelativeLayout) bindings[31];
        this.buttonToRate = (android.widget.RelativeLayout) bindings[39];
        this.chooseImg = (ImageView) bindings[36];
        this.chooseTv = (TextView) bindings[37];
        this.comments = (LinearLayout) bindings[42];
        this.countdownView = (cn.iwgang.countdownview.CountdownView) bindings[8];
        this.imageShopBanner = (ImageView) bindings[47];
        this.imageViewNation = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[4];
        this.indicatorRecommend = (me.relex.circleindicator.CircleIndicator) bindings[56];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string from the root once it has been mapped; setRootTag below
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.recommendView = (android.widget.LinearLayout) bindings[53];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.textAboutPostage = (TextView) bindings[44];
        this.textAboutTax = (TextView) bindings[45];
        this.textActivityPrice = (TextView) bindings[7];
        this.textBrandName = (TextView) bindings[27];
        this.textCommentNumber = (TextView) bindings[41];
        this.textLabel1 = (TextView) bindings[15];
        this.textLabel2 = (TextView) bindings[16];
        this.textLabel3 = (TextView) bindings[17];
        this.textLabel4 = (TextView) bindings[18];
        this.textLabel5 = (TextView) bindings[19];
        this.textLabel6 = (TextView) bindings[20];
        this.textLabel7 = (TextView) bindings[21];
        this.textLabel8 = (TextView) bindings[22];
        this.textLabel9 = (TextView) bindings[23];
        this.textPromotionDesc = (TextView) bindings[34];
        this.textPromotionName = (TextView) bindings[32];
        this.textPromotionTag = (TextView) bindings[33];
        this.textPrompt = (TextView) bindings[46];
        this.textTimeLimitedInfo = (TextView) bindings[9];
        this.textTimeLimitedTag = (TextView) bindings[6];
        this.textView11 = (TextView) bindings[54];
        this.textView4 = (TextView) bindings[30];
        this.textView6 = (TextView) bindings[38];
        this.textView8 = (TextView) bindings[40];
        this.textView9 = (TextView) bindings[43];
        this.textViewBrand = (TextView) bindings[12];
        this.textViewDiscount = (TextView) bindings[25];
        this.textViewGoods = (TextView) bindings[13];
        this.textViewNation = (TextView) bindings[11];
        this.textViewOriginalPrice = (TextView) bindings[26];
        this.textViewPrice = (TextView) bindings[24];
        this.textViewShopName = (TextView) bindings[48];
        this.textViewShopRate = (TextView) bindings[49];
        this.textViewShopSummary = (TextView) bindings[50];
        this.topViewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.view = (View) bindings[28];
        this.viewInfo = (android.widget.LinearLayout) bindings[2];
        this.viewLabels = (android.widget.LinearLayout) bindings[14];
        this.viewPagerRecommend = (android.support.v4.view.ViewPager) bindings[55];
        this.viewTimeLimitedTag = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so a new instance reports pending
        // work until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 rather than OR-ing, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the read happens under the same lock that executeBindings
     * uses to clear the bits, so a bit set on another thread is seen.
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
     * Accepts any model, including null, and keeps nothing, so getModel below returns null
     * whatever was passed.
     */
    public void setModel(com.mitano.shiboat.ui.DefaultViewModel Model) {
        // the layout binds no expressions to the model
    }
    public com.mitano.shiboat.ui.DefaultViewModel getModel() {
        return null;
    }

    /**
     * Called by the base class when a watched field reports a change; only local field 0, the
     * model, is routed on, and any other id returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mitano.shiboat.ui.DefaultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding id for a change to the whole object; it sets bit 0x1 and
     * returns true so the base class schedules a rebind. A change to any other single field
     * returns false and leaves the flags alone.
     */
    private boolean onChangeModel(com.mitano.shiboat.ui.DefaultViewModel Model, int fieldId) {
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

    /**
     * Only variable id 2 is accepted: the call returns true without keeping the value. Any other
     * id returns false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet = true;
        if (2 == variableId) {
        }
        else {
            return false;
        }
        return variableSet;
    }

    /**
     * Takes and resets the dirty bits under the lock, so afterwards hasPendingBindings returns
     * false until invalidateAll or a model change sets a bit again; no view is written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates with the default binding component; the four-argument form does the work.
     */
    public static FragmentGoodsInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout into root, attaching it when attachToRoot is true,
     * and returns the binding it creates for the layout root.
     */
    public static FragmentGoodsInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentGoodsInfoBinding>inflate(inflater, R.layout.fragment_goods_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not applied until
     * it is added to one.
     */
    public static FragmentGoodsInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment and hands the new root straight to bind, which runs
     * the tag check.
     */
    public static FragmentGoodsInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_goods_info, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    public static FragmentGoodsInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry exactly the tag layout/fragment_goods_info_0; a view from another layout
     * or with no tag makes this throw a RuntimeException naming the tag it found.
     */
    public static FragmentGoodsInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
