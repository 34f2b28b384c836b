/*
 * Binds the search-result layout and exposes twenty-four of its views as typed public final
 * fields: the app bar and toolbar, the search box, the three sort buttons with their labels and
 * icons, the filter button, the list with its progress and no-result views, and the floating
 * buttons. The bind and inflate factories all reach the constructor, which fills the fields from
 * the mapBindings slot array and clears the root's layout tag. A dirty-bit long, read and written
 * under the instance lock, then connects invalidateAll, the model change callback,
 * hasPendingBindings and executeBindings.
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
import android.util.SparseIntArray;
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

public class ActivitySearchResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout afterSearchView;
    public final FloatingActionButton buttonAddCart;
    public final TextView buttonAddCartLabel;
    public final ImageView buttonBack;
    public final ImageView buttonChangeView;
    public final TextView buttonFilter;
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
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Both static tables are assigned here rather than inline; the block runs once when the
        // class is initialised, before any constructor reads them.
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 24 in the order the views are listed; each number must match the
        // cast applied to that slot in the constructor.
        sViewsWithIds.put(R.id.id_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.after_search_view, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.search_edit_text, 5);
        sViewsWithIds.put(R.id.button_search, 6);
        sViewsWithIds.put(R.id.button_change_view, 7);
        sViewsWithIds.put(R.id.goodsTopView, 8);
        sViewsWithIds.put(R.id.button_order_default, 9);
        sViewsWithIds.put(R.id.label_order_default, 10);
        sViewsWithIds.put(R.id.label_order_default_icon, 11);
        sViewsWithIds.put(R.id.button_order_price, 12);
        sViewsWithIds.put(R.id.label_order_price, 13);
        sViewsWithIds.put(R.id.label_order_price_icon, 14);
        sViewsWithIds.put(R.id.button_order_sold, 15);
        sViewsWithIds.put(R.id.label_order_sold, 16);
        sViewsWithIds.put(R.id.label_order_sold_icon, 17);
        sViewsWithIds.put(R.id.button_filter, 18);
        sViewsWithIds.put(R.id.no_result_view, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.button_go_top, 22);
        sViewsWithIds.put(R.id.button_add_cart, 23);
        sViewsWithIds.put(R.id.button_add_cart_label, 24);
    }

    public ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // 24 mapped ids plus the root at slot 0 give 25 slots; a mapped id the layout lacks leaves
        // its slot and field null.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        afterSearchView = (LinearLayout) bindings[3];
        // Slot 23 holds the view with id button_add_cart; if the layout gave that id another view
        // type, this cast would throw ClassCastException during construction.
        buttonAddCart = (FloatingActionButton) bindings[23];
        buttonAddCartLabel = (TextView) bindings[24];
        buttonBack = (ImageView) bindings[4];
        buttonChangeView = (ImageView) bindings[7];
        buttonFilter = (TextView) bindings[18];
        buttonGoTop = (FloatingActionButton) bindings[22];
        buttonOrderDefault = (RelativeLayout) bindings[9];
        buttonOrderPrice = (RelativeLayout) bindings[12];
        buttonOrderSold = (RelativeLayout) bindings[15];
        buttonSearch = (ImageView) bindings[6];
        goodsTopView = (LinearLayout) bindings[8];
        idAppbarlayout = (AppBarLayout) bindings[1];
        labelOrderDefault = (TextView) bindings[10];
        labelOrderDefaultIcon = (ImageView) bindings[11];
        labelOrderPrice = (TextView) bindings[13];
        labelOrderPriceIcon = (ImageView) bindings[14];
        labelOrderSold = (TextView) bindings[16];
        labelOrderSoldIcon = (ImageView) bindings[17];
        mainView = (CoordinatorLayout) bindings[0];
        // The root CoordinatorLayout loses the layout tag that bind checked, so binding the same
        // view again through bind throws.
        mainView.setTag(null);
        noResultView = (LinearLayout) bindings[19];
        progressBar = (ProgressBar) bindings[21];
        recyclerView = (RecyclerView) bindings[20];
        searchEditText = (EditText) bindings[5];
        toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Ends construction with flags at 2 and a rebind requested, so the binding stays pending
        // until the first executeBindings.
        invalidateAll();
    }

    public static ActivitySearchResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, leads to the RuntimeException
        // below.
        if ("layout/activity_search_result_0".equals(view.getTag())) {
            return new ActivitySearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
    }

    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for activity_search_result;
        // attachToRoot decides whether the inflated view is added to root.
        return (ActivitySearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, dropping any bit 1 already set, since the invalidation
            // bit already makes the binding pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flags and false only after executeBindings has zeroed
            // them with nothing set since.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Answers true for variable id 2 and false for all others, which is how a generic
            // caller learns whether the binding takes that id.
            case 2:
                return true;
            default:
                return false;
        }
    }

    public void setModel(DefaultViewModel Model) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Dispatches changes of the single observed field, local id 0, with the object
                // cast to DefaultViewModel.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is ORed in so an earlier invalidation is kept, e.g. 2 becomes 3; the
                    // true result makes the base class request a rebind.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock means a model change after this point sets bit 1 again and is
            // handled in the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
