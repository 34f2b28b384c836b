/*
 * Holds typed, final references to the views of the activity_today_hot layout, collected in one
 * walk of the inflated tree. Callers start at the static inflate or bind methods; bind rejects a
 * root whose tag differs from this layout's marker and otherwise constructs the binding. The
 * constructor copies each view from the slot that sViewsWithIds gives its id, stores itself on the
 * root and calls invalidateAll. All state changes pass through mDirtyFlags under the instance
 * lock, which invalidateAll and onChangeModel set and executeBindings clears.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mitano.shiboat.BR;
import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityTodayHotBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings receives null here and relies only on the id table for
     * which views to capture.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array index for each captured view; index 0 is left for the root, so the 27
     * ids fill 1 through 27.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes are specific to this layout and must agree with the constructor's casts:
        // R.id.button_change_view is put at 22 here and buttonChangeView reads bindings[22],
        // unlike its index in other layouts' tables.
        sViewsWithIds.put(R.id.id_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.after_search_view, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.button_share, 6);
        sViewsWithIds.put(R.id.top_news_view_pager, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.view_countdown, 9);
        sViewsWithIds.put(R.id.text_label, 10);
        sViewsWithIds.put(R.id.countdownView, 11);
        sViewsWithIds.put(R.id.goodsTopView, 12);
        sViewsWithIds.put(R.id.button_order_default, 13);
        sViewsWithIds.put(R.id.label_order_default, 14);
        sViewsWithIds.put(R.id.label_order_default_icon, 15);
        sViewsWithIds.put(R.id.button_order_price, 16);
        sViewsWithIds.put(R.id.label_order_price, 17);
        sViewsWithIds.put(R.id.label_order_price_icon, 18);
        sViewsWithIds.put(R.id.button_order_sold, 19);
        sViewsWithIds.put(R.id.label_order_sold, 20);
        sViewsWithIds.put(R.id.label_order_sold_icon, 21);
        sViewsWithIds.put(R.id.button_change_view, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
        sViewsWithIds.put(R.id.button_go_top, 25);
        sViewsWithIds.put(R.id.button_add_cart, 26);
        sViewsWithIds.put(R.id.button_add_cart_label, 27);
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
    public final android.support.design.widget.FloatingActionButton buttonGoTop;
    @NonNull
    public final android.widget.RelativeLayout buttonOrderDefault;
    @NonNull
    public final android.widget.RelativeLayout buttonOrderPrice;
    @NonNull
    public final android.widget.RelativeLayout buttonOrderSold;
    @NonNull
    public final android.widget.ImageButton buttonShare;
    @NonNull
    public final cn.iwgang.countdownview.CountdownView countdownView;
    @NonNull
    public final android.widget.LinearLayout goodsTopView;
    @NonNull
    public final android.support.design.widget.AppBarLayout idAppbarlayout;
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
     * Not listed in sViewsWithIds; as the root it comes from index 0 of the bindings array.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textLabel;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager topNewsViewPager;
    @NonNull
    public final android.widget.RelativeLayout viewCountdown;
    /**
     * Bit 0 (0x1) means the model reported a change to all properties and bit 1 (0x2) a full
     * invalidation; -1 sets every bit so the binding counts as dirty from the start.
     */
    private long mDirtyFlags = -1L;

    /**
     * Runs after bind has checked the root's tag; it pulls every view field out of one mapBindings
     * result before tagging the root and scheduling a pass.
     */
    public ActivityTodayHotBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The superclass is told to track one observable field, the one onFieldChange sees as
        // local id 0.
        super(bindingComponent, root, 1);
        // 28 slots cover indexes 0 to 27, the root plus each listed id; a smaller size would leave
        // the highest indexes out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.afterSearchView = (android.widget.LinearLayout) bindings[3];
        this.buttonAddCart = (android.support.design.widget.FloatingActionButton) bindings[26];
        this.buttonAddCartLabel = (android.widget.TextView) bindings[27];
        this.buttonBack = (android.widget.ImageView) bindings[4];
        this.buttonChangeView = (android.widget.ImageView) bindings[22];
        this.buttonGoTop = (android.support.design.widget.FloatingActionButton) bindings[25];
        this.buttonOrderDefault = (android.widget.RelativeLayout) bindings[13];
        this.buttonOrderPrice = (android.widget.RelativeLayout) bindings[16];
        this.buttonOrderSold = (android.widget.RelativeLayout) bindings[19];
        this.buttonShare = (android.widget.ImageButton) bindings[6];
        this.countdownView = (cn.iwgang.countdownview.CountdownView) bindings[11];
        this.goodsTopView = (android.widget.LinearLayout) bindings[12];
        this.idAppbarlayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[8];
        this.labelOrderDefault = (android.widget.TextView) bindings[14];
        this.labelOrderDefaultIcon = (android.widget.ImageView) bindings[15];
        this.labelOrderPrice = (android.widget.TextView) bindings[17];
        this.labelOrderPriceIcon = (android.widget.ImageView) bindings[18];
        this.labelOrderSold = (android.widget.TextView) bindings[20];
        this.labelOrderSoldIcon = (android.widget.ImageView) bindings[21];
        this.mainView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the layout marker string from the root's plain tag once it has served bind's
        // check.
        this.mainView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[24];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[23];
        this.textLabel = (android.widget.TextView) bindings[10];
        this.title = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.topNewsViewPager = (android.support.v4.view.ViewPager) bindings[7];
        this.viewCountdown = (android.widget.RelativeLayout) bindings[9];
        // Registers this binding on the root so later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x2, dropping any pending 0x1, then requests a rebind once the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock that writers use; returns true for any non-zero value, e.g.
     * 0x1 after a model-wide change or 0x2 after invalidateAll.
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
     * Answers true only for variable id 2; any other id returns false, signalling the variable is
     * not part of this layout.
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
     * Dispatches by observable index; only index 0 is known here, and any other index returns
     * false so no rebind is requested.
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
     * A BR._all notification ORs in 0x1 and returns true, so flags of 0x2 become 0x3; any specific
     * property id returns false and changes nothing.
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
     * Swaps the flags for 0 under the lock, so after this pass hasPendingBindings is false until a
     * new invalidation or model change.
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
    public static ActivityTodayHotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodayHotBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and routes through bind, so a layout whose root lacks the expected
        // tag throws instead of returning a binding.
        return bind(inflater.inflate(R.layout.activity_today_hot, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTodayHotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil does the inflation into the optional parent and returns the result typed as
     * this binding.
     */
    @NonNull
    public static ActivityTodayHotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTodayHotBinding>inflate(inflater, R.layout.activity_today_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTodayHotBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodayHotBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Compares the root's tag with this layout's marker string; null or any other value throws
        // a RuntimeException showing the tag found.
        if (!"layout/activity_today_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTodayHotBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
