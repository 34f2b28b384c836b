/*
 * Binds the activity_filter_search_result layout to typed view fields: a static table gives each
 * layout id a slot number, and the constructor walks the inflated tree once into an array of those
 * slots and casts each slot into a public final field. The static inflate and bind overloads are
 * the entry points, and each one reaches the constructor, either directly or through
 * DataBindingUtil. One long of dirty bits, always read and written under synchronized(this), is
 * shared by invalidateAll, the model-change callback, executeBindings and hasPendingBindings.
 * executeBindings writes to no view, so running bindings only clears those bits.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityFilterSearchResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 of the bindings array holds the root. The 23 entries here
     * plus that root give the size 24 passed to mapBindings, so adding an id means raising that
     * count too.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.after_search_view, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.search_edit_text, 5);
        sViewsWithIds.put(R.id.button_search, 6);
        sViewsWithIds.put(R.id.goodsTopView, 7);
        sViewsWithIds.put(R.id.button_order_default, 8);
        sViewsWithIds.put(R.id.label_order_default, 9);
        sViewsWithIds.put(R.id.label_order_default_icon, 10);
        sViewsWithIds.put(R.id.button_order_price, 11);
        sViewsWithIds.put(R.id.label_order_price, 12);
        sViewsWithIds.put(R.id.label_order_price_icon, 13);
        sViewsWithIds.put(R.id.button_order_sold, 14);
        sViewsWithIds.put(R.id.label_order_sold, 15);
        sViewsWithIds.put(R.id.label_order_sold_icon, 16);
        sViewsWithIds.put(R.id.button_change_view, 17);
        sViewsWithIds.put(R.id.no_result_view, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.button_go_top, 21);
        sViewsWithIds.put(R.id.button_add_cart, 22);
        sViewsWithIds.put(R.id.button_add_cart_label, 23);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout afterSearchView;
    public final FloatingActionButton buttonAddCart;
    public final TextView buttonAddCartLabel;
    public final ImageView buttonBack;
    public final ImageView buttonChangeView;
    public final FloatingActionButton buttonGoTop;
    public final RelativeLayout buttonOrderDefault;
    public final RelativeLayout buttonOrderPrice;
    public final RelativeLayout buttonOrderSold;
    public final ImageView buttonSearch;
    public final LinearLayout goodsTopView;
    public final AppBarLayout idAppbarlayout;
    public final TextView labelOrderDefault;
    public final ImageView labelOrderDefaultIcon;
    public final TextView labelOrderPrice;
    public final ImageView labelOrderPriceIcon;
    public final TextView labelOrderSold;
    public final ImageView labelOrderSoldIcon;
    public final CoordinatorLayout mainView;
    public final LinearLayout noResultView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EditText searchEditText;
    public final Toolbar toolbar;

    /**
     * The 1 passed to super reserves one observable field slot, local field id 0, which
     * onFieldChange routes to the model handler. Each cast below must match the widget type at
     * that slot in the layout, or construction throws ClassCastException.
     */
    public ActivityFilterSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.afterSearchView = (LinearLayout) bindings[3];
        this.buttonAddCart = (FloatingActionButton) bindings[22];
        this.buttonAddCartLabel = (TextView) bindings[23];
        this.buttonBack = (ImageView) bindings[4];
        this.buttonChangeView = (ImageView) bindings[17];
        this.buttonGoTop = (FloatingActionButton) bindings[21];
        this.buttonOrderDefault = (RelativeLayout) bindings[8];
        this.buttonOrderPrice = (RelativeLayout) bindings[11];
        this.buttonOrderSold = (RelativeLayout) bindings[14];
        this.buttonSearch = (ImageView) bindings[6];
        this.goodsTopView = (LinearLayout) bindings[7];
        this.idAppbarlayout = (AppBarLayout) bindings[1];
        this.labelOrderDefault = (TextView) bindings[9];
        this.labelOrderDefaultIcon = (ImageView) bindings[10];
        this.labelOrderPrice = (TextView) bindings[12];
        this.labelOrderPriceIcon = (ImageView) bindings[13];
        this.labelOrderSold = (TextView) bindings[15];
        this.labelOrderSoldIcon = (ImageView) bindings[16];
        this.mainView = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind checks, so passing this same root to bind again fails
        // the check and throws.
        this.mainView.setTag(null);
        this.noResultView = (LinearLayout) bindings[18];
        this.progressBar = (ProgressBar) bindings[20];
        this.recyclerView = (RecyclerView) bindings[19];
        this.searchEditText = (EditText) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules a rebind, so a fresh binding
        // reports pending work until its first executeBindings.
        invalidateAll();
    }

    public void setModel(DefaultViewModel model){
    }
    public DefaultViewModel getModel(){
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 2, which tells the caller that this layout declares
        // that variable. Every other id returns false.
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the slot reserved in the constructor, is routed. Changes from any
        // other slot return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        // Field id 0 ORs in bit 0x1. For example, flags of 0x2 after invalidateAll become 0x3. Any
        // other field id leaves the flags as they are and reports no change.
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
        // The read and the reset happen under one lock, so a bit that onChangeModel sets from
        // another thread either lands in this snapshot or survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set: all ones before the constructor finishes, 0x2 after
        // invalidateAll, and 0 after executeBindings.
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
                // This is an assignment, not an OR, so a pending 0x1 model bit is replaced by 0x2.
                // Either value still counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Uses the app-wide default component. DataBindingUtil then inflates against root and attaches
     * the result only when attachToRoot is true.
     */
    public static ActivityFilterSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFilterSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_filter_search_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityFilterSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against.
     * The detached tree then goes through the tag check in bind.
     */
    public static ActivityFilterSearchResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_filter_search_result, null, false), bindingComponent);
    }
    public static ActivityFilterSearchResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFilterSearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/activity_filter_search_result_0. A view from
        // another layout, or one whose tag was already cleared by an earlier binding, throws here
        // before any cast.
        if (!"layout/activity_filter_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFilterSearchResultBinding(bindingComponent, view);
    }
}
