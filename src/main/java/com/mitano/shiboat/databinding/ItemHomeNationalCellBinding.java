/*
 * Gives typed access to the item_home_national_cell layout: a RelativeLayout root, a clickable
 * LinearLayout, a CircleImageView logo and a title TextView. bind refuses any view whose root tag
 * is not this layout's. Otherwise it constructs the binding, and the inflate overloads lead either
 * there or to DataBindingUtil. The constructor maps the views by slot and marks the binding dirty.
 * mDirtyFlags is the only mutable state, and it is read and changed only under a lock on this.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHomeNationalCellBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the three child ids at slots 1 to 3. Slot 0 of the mapped array is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.click_view, 1);
        sViewsWithIds.put(R.id.image_logo, 2);
        sViewsWithIds.put(R.id.text_title, 3);
    }
    /**
     * Begins with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout clickView;
    public final CircleImageView imageLogo;
    public final RelativeLayout itemCell;
    public final TextView textTitle;

    public ItemHomeNationalCellBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 sets up one observable slot, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // The array of 4 holds the root at index 0 and the mapped children at indexes 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[1];
        this.imageLogo = (CircleImageView) bindings[2];
        this.itemCell = (RelativeLayout) bindings[0];
        // The tag that bind matched is cleared after mapping.
        this.itemCell.setTag(null);
        this.textTitle = (TextView) bindings[3];
        this.setRootTag(root);
        // Comes after every field assignment, so the requested rebind sees all views set.
        this.invalidateAll();
    }

    public static ItemHomeNationalCellBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeNationalCellBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, such as one tagged layout/view_activity_0, or an
        // untagged view makes this throw.
        if (!"layout/item_home_national_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomeNationalCellBinding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel model) {
    }

    public static ItemHomeNationalCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeNationalCellBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then relies on bind's tag check to confirm the right layout.
        return bind(inflater.inflate(R.layout.item_home_national_cell, null, false), bindingComponent);
    }

    public static ItemHomeNationalCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeNationalCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeNationalCellBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_national_cell, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 yields true. Every other id yields false.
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
            // Consumes all pending bits at once under the lock.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 2 and then requests a rebind outside the lock.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll or onChangeModel has not been consumed.
            return this.mDirtyFlags != 0L;
        }
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean value;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Field 0 sets bit 1, so flags of 2 become 3. Other field ids return false
                    // without changing the flags.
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
                // Slot 0 is cast to DefaultViewModel and handled by onChangeModel. Other slots
                // give false.
                value = this.onChangeModel((DefaultViewModel)object, fieldId);
                break;
            default:
                value = false;
        }

        return value;
    }
}
