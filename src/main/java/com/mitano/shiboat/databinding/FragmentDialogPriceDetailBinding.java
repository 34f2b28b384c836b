/*
 * Wraps the views of the fragment_dialog_price_detail layout: one walk of the inflated tree in the
 * constructor places the agreement CheckBox, six TextViews and the submit view into array slots
 * fixed by sViewsWithIds. Every static bind and inflate overload ends in that constructor. A
 * DefaultViewModel variable is accepted but never read by any view, so the only state is
 * mDirtyFlags. invalidateAll and onChangeModel set it, executeBindings clears it and
 * hasPendingBindings tests it, each under a lock on this.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the fragment_dialog_price_detail layout: the price lines, the agreement check box and submit.
 */
public class FragmentDialogPriceDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two bits are used: 1 for a model change, 2 for invalidateAll; -1 starts with all bits set,
     * so a pass is pending from construction.
     */
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final CheckBox priceDetailAgreeCb;
    public final TextView priceDetailCardTv;
    public final TextView priceDetailResultTv;
    public final TextView priceDetailSimpleTv;
    public final View priceDetailSubmit;
    public final TextView priceDetailSumTv;
    public final TextView priceDetailTaxTv;
    public final TextView priceDetailTransportTv;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_detail_agree_cb, 1);
        sViewsWithIds.put(R.id.price_detail_card_tv, 2);
        sViewsWithIds.put(R.id.price_detail_result_tv, 3);
        sViewsWithIds.put(R.id.price_detail_simple_tv, 4);
        sViewsWithIds.put(R.id.price_detail_sum_tv, 5);
        sViewsWithIds.put(R.id.price_detail_tax_tv, 6);
        sViewsWithIds.put(R.id.price_detail_transport_tv, 7);
        // Submit takes slot 8 though it is declared after the TextViews; the constructor reads
        // each field by slot, so a slot number must match its put here and stay under 9.
        sViewsWithIds.put(R.id.price_detail_submit, 8);
    }

    public FragmentDialogPriceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable slots; only slot 0 exists, and onFieldChange reads it as
        // the model.
        super(bindingComponent, root, 1);
        // The root plus 8 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        mboundView0 = (View) bindings[0];
        // Drops the layout tag now that bind has matched it and mapBindings has walked the tree.
        mboundView0.setTag(null);
        priceDetailAgreeCb = (CheckBox) bindings[1];
        priceDetailCardTv = (TextView) bindings[2];
        priceDetailResultTv = (TextView) bindings[3];
        priceDetailSimpleTv = (TextView) bindings[4];
        priceDetailSubmit = (View) bindings[8];
        priceDetailSumTv = (TextView) bindings[5];
        priceDetailTaxTv = (TextView) bindings[6];
        priceDetailTransportTv = (TextView) bindings[7];
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentDialogPriceDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPriceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag of this layout passes; any other, null included, reaches the
        // RuntimeException below.
        if ("layout/fragment_dialog_price_detail_0".equals(view.getTag())) {
            return new FragmentDialogPriceDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragmentDialogPriceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPriceDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dialog_price_detail, null, false), bindingComponent);
    }

    public static FragmentDialogPriceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPriceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast holds while
        // the id names this layout.
        return (FragmentDialogPriceDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_price_detail, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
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
            // Reading and zeroing under one lock means a bit set by onChangeModel cannot land
            // between the two steps and vanish.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Only schedules the pass, so hasPendingBindings keeps returning true until
        // executeBindings zeroes the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                // True marks the id as known though the value is dropped; every other id returns
                // false.
                return true;
            default:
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
