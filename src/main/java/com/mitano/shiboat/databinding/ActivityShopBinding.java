/*
 * Exposes seventeen views of one inflated layout, plus its root as mainView, as typed final
 * fields. They are seven button views, three image views, three text views, an edit text, a
 * toolbar, a tab strip and a view pager. bind verifies the root's layout tag, and the inflate
 * overloads inflate the layout and then bind. Every route reaches the constructor, which fills
 * every field from one mapBindings pass. Nothing is ever written into these views; executeBindings
 * only clears mDirtyFlags, which it shares under synchronized(this) with invalidateAll,
 * hasPendingBindings and onChangeModel.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the activity_shop layout. The root carries the id main_view and is exposed as mainView,
 * found by its layout tag like every root, so main_view is not in sViewsWithIds.
 */
public class ActivityShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow registration order, not field order: R.id.button_favorite maps to 11, so
     * buttonFavorite reads bindings[11].
     */
    private static final SparseIntArray sViewsWithIds;
    public final View buttonBack;
    public final View buttonCategory;
    public final View buttonFavorite;
    public final View buttonMenu;
    public final View buttonSearch;
    public final View buttonShare;
    public final View buttonShopInfo;
    public final ImageView imageLabelFavorite;
    public final ImageView imageViewShopBg;
    public final ImageView imageViewShopLogo;
    /**
     * A nonzero value means a rebind is pending: bit 1 after a model change, bit 2 after
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final View mainView;
    public final EditText searchEditText;
    public final TabLayout tabLayout;
    public final TextView textLabelFavorite;
    public final TextView textViewFavoriteCount;
    public final TextView textViewShopName;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.search_edit_text, 3);
        sViewsWithIds.put(R.id.button_search, 4);
        sViewsWithIds.put(R.id.button_menu, 5);
        sViewsWithIds.put(R.id.button_share, 6);
        sViewsWithIds.put(R.id.imageView_shop_bg, 7);
        sViewsWithIds.put(R.id.imageView_shop_logo, 8);
        sViewsWithIds.put(R.id.textView_shop_name, 9);
        sViewsWithIds.put(R.id.textView_favorite_count, 10);
        sViewsWithIds.put(R.id.button_favorite, 11);
        sViewsWithIds.put(R.id.image_label_favorite, 12);
        sViewsWithIds.put(R.id.text_label_favorite, 13);
        sViewsWithIds.put(R.id.button_shop_info, 14);
        sViewsWithIds.put(R.id.button_category, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
    }

    public ActivityShopBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, index 0, is reserved; onFieldChange routes only that index to
        // onChangeModel.
        super(bindingComponent, root, 1);
        // The root plus 17 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // To add a view, give its id a new slot in sViewsWithIds and raise the size passed to
        // mapBindings so that it exceeds every slot number.
        buttonBack = (View) bindings[2];
        buttonCategory = (View) bindings[15];
        buttonFavorite = (View) bindings[11];
        buttonMenu = (View) bindings[5];
        buttonSearch = (View) bindings[4];
        buttonShare = (View) bindings[6];
        buttonShopInfo = (View) bindings[14];
        imageLabelFavorite = (ImageView) bindings[12];
        imageViewShopBg = (ImageView) bindings[7];
        imageViewShopLogo = (ImageView) bindings[8];
        mainView = (View) bindings[0];
        // Clearing the layout tag that bind matched makes a second bind on this root throw rather
        // than build another binding.
        mainView.setTag(null);
        // The casts follow the layout's view types; a mismatch throws ClassCastException here, at
        // construction.
        searchEditText = (EditText) bindings[3];
        tabLayout = (TabLayout) bindings[16];
        textLabelFavorite = (TextView) bindings[13];
        textViewFavoriteCount = (TextView) bindings[10];
        textViewShopName = (TextView) bindings[9];
        toolbar = (Toolbar) bindings[1];
        viewPager = (ViewPager) bindings[17];
        setRootTag(root);
        // Leaves only bit 2 set and schedules the first executeBindings.
        invalidateAll();
    }

    public static ActivityShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_shop_0".equals(view.getTag())) {
            return new ActivityShopBinding(bindingComponent, view);
        }
        // A null tag also fails the equals check and produces the message ending in null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the root on its own, so layout attributes on it are ignored until it is added
        // to a parent.
        return bind(inflater.inflate(R.layout.activity_shop, null, false), bindingComponent);
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library chooses this class from the layout id and returns its base type, hence the
        // cast.
        return (ActivityShopBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        // Returns null in every case, since setModel keeps nothing.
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
            dirtyFlags = this.mDirtyFlags;
            // The read and the reset share one lock, so a bit set by onChangeModel in between is
            // not lost.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings first clears the flags.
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
                // Unknown variable ids return false, so the caller knows this layout lacks them.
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
            // Field id 0 stands for a change to the whole observable, so bit 1 is set; other field
            // ids leave the flags alone.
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
