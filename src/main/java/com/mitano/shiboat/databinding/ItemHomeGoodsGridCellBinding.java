/*
 * Gives typed access to the views of the item_home_goods_grid_cell layout: a FrameLayout root, a
 * clickable LinearLayout, an ImageView and two price TextViews. bind checks the root's layout tag
 * and then constructs. The inflate overloads either reach bind or let DataBindingUtil build the
 * instance. Construction maps the views by slot, then sets the dirty flags and schedules a rebind.
 * Flag changes from invalidateAll and onChangeModel, and their consumption by executeBindings, all
 * lock on this.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ItemHomeGoodsGridCellBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot in the mapBindings array. Slot 0 is the root, so the four child ids
     * take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.click_view, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.text_price, 3);
        sViewsWithIds.put(R.id.text_old_price, 4);
    }

    /**
     * Every bit starts set, so the first executeBindings always finds work pending.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout clickView;
    public final ImageView imageView;
    public final FrameLayout itemCell;
    public final TextView textOldPrice;
    public final TextView textPrice;

    public ItemHomeGoodsGridCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The size, 5, covers the root and the four mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.itemCell = (FrameLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has used the tree.
        this.itemCell.setTag(null);
        this.textOldPrice = (TextView) bindings[4];
        // Slot 3 holds text_price and slot 4 holds text_old_price. They are assigned here in a
        // different order from the ids, but each is taken by its registered slot.
        this.textPrice = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemHomeGoodsGridCellBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeGoodsGridCellBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag reaches the exception instead of a
        // NullPointerException.
        if (!"layout/item_home_goods_grid_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomeGoodsGridCellBinding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel model) {
    }

    public static ItemHomeGoodsGridCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeGoodsGridCellBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is detached, with no parent and no attach, and is then validated by bind.
        return bind(inflater.inflate(R.layout.item_home_goods_grid_cell, null,false), bindingComponent);
    }

    public static ItemHomeGoodsGridCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeGoodsGridCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id, and the cast depends on that id
        // belonging to this class.
        return (ItemHomeGoodsGridCellBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_goods_grid_cell, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 2 and false otherwise, which tells the caller whether this
        // layout takes the variable.
        boolean variableSet = true;
        switch(variableId) {
            case 2:
                return variableSet;
            default:
                variableSet = false;
                return variableSet;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping the flags for zero inside one lock means a change arriving mid-pass sets
            // bits again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 occupies a different bit from the 1 used for model changes.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether 1, 2 or 3, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean value;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Only field 0 marks bit 1, turning flags of 0 into 1. The true result tells
                    // the caller the change matters.
                    this.mDirtyFlags |= 1L;
                }

                value = true;
                break;
            default:
                value = false;
        }

        return value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value;
        switch(localFieldId) {
            case 0:
                // Local slot 0 is the single observed object. Any other slot reports no change.
                value = this.onChangeModel((DefaultViewModel)object, fieldId);
                break;
            default:
                value = false;
        }

        return value;
    }
}
