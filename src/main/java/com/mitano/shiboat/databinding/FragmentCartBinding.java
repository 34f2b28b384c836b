/*
 * Exposes the fragment_cart layout's views as typed fields: header, edit button, empty-cart layout
 * and image, item list, select-all checkbox, and the price and checkout row. All twelve are
 * located in one pass of mapBindings using the slots in sViewsWithIds, with the root
 * RelativeLayout in slot 0. Instances come from inflate() or from bind() on a correctly tagged
 * root. One lock-guarded flag word tracks whether a rebind is due; executeBindings clears it and
 * sets no view value.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentCartBinding extends ViewDataBinding {
    public final TextView buttonCheckout;
    public final TextView cartButtonEdit;
    public final LinearLayout cartCheck;
    public final RelativeLayout cartNoLayout;
    public final ImageView cartNullImg;
    public final LinearLayout cartPrice;
    public final RelativeLayout cartTitle;
    public final AppCompatCheckBox checkAll;
    public final LinearLayout linearLayout;
    private final RelativeLayout mboundView0;
    /**
     * A value of -1 sets every bit; the constructor's invalidateAll replaces it with 2, and
     * executeBindings takes it back to 0.
     */
    private long mDirtyFlags = -1;
    public final RecyclerView recyclerView;
    public final TextView textTax;
    public final TextView textTotalFee;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private boolean onChangeModel(DefaultViewModel defaultViewModel, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeModel((DefaultViewModel) obj, i2);
            default:
                return false;
        }
    }

    static {
        // The slots run 1 to 12 in layout order; every id here must have a unique slot below the
        // array size passed to mapBindings.
        sViewsWithIds.put(R.id.cart_title, 1);
        sViewsWithIds.put(R.id.cart_button_edit, 2);
        sViewsWithIds.put(R.id.cart_no_layout, 3);
        sViewsWithIds.put(R.id.cart_null_img, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.cart_check, 7);
        sViewsWithIds.put(R.id.check_all, 8);
        sViewsWithIds.put(R.id.cart_price, 9);
        sViewsWithIds.put(R.id.text_total_fee, 10);
        sViewsWithIds.put(R.id.text_tax, 11);
        sViewsWithIds.put(R.id.button_checkout, 12);
    }

    public FragmentCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Size 13 is the twelve mapped ids plus the root. Each field below reads the slot given
        // above, e.g. the checkout button is bindings[12] and the tax text is bindings[11].
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonCheckout = (TextView) bindings[12];
        this.cartButtonEdit = (TextView) bindings[2];
        this.cartCheck = (LinearLayout) bindings[7];
        this.cartNoLayout = (RelativeLayout) bindings[3];
        this.cartNullImg = (ImageView) bindings[4];
        this.cartPrice = (LinearLayout) bindings[9];
        this.cartTitle = (RelativeLayout) bindings[1];
        this.checkAll = (AppCompatCheckBox) bindings[8];
        this.linearLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched, so the tag no longer reads as this layout.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.textTax = (TextView) bindings[11];
        this.textTotalFee = (TextView) bindings[10];
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing inside the lock means a model notice arriving during the rebind
            // is either included or left set for the next pass.
            long dirtyFlags = this.mDirtyFlags;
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
            // True for any set bit, e.g. 2 after invalidateAll or 3 after a later model change;
            // false only once executeBindings has reset the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root to bind(), which throws
        // if the tag differs from the fragment_cart one.
        return bind(inflater.inflate(R.layout.fragment_cart, null, false), bindingComponent);
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (FragmentCartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cart, parent, attachToParent, bindingComponent);
    }

    public static FragmentCartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the layout string exactly; any other tag, including null, leads to
        // the RuntimeException below with that tag printed.
        if ("layout/fragment_cart_0".equals(view.getTag())) {
            return new FragmentCartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel defaultViewModel) {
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
}
