/*
 * Binds the item_home_brand_cell layout, a RelativeLayout root with three child views, to an
 * object that looks them up once through mapBindings. The inflate and bind overloads all reach the
 * constructor, either after the tag check in bind or through DataBindingUtil. A flag word under
 * the object's monitor is shared by invalidateAll and onFieldChange, which set bits,
 * hasPendingBindings, which tests them, and executeBindings, which takes and clears them.
 * setVariable knows only the model id.
 */
package com.mitano.shiboat.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.BR;
import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ItemHomeBrandCellBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Three child ids mapped to slots 1 to 3; slot 0 is the root, and the array from mapBindings
     * has 4 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.click_view, 1);
        sViewsWithIds.put(R.id.image_logo, 2);
        sViewsWithIds.put(R.id.text_title, 3);
    }

    // views

    public final android.widget.LinearLayout clickView;
    public final android.widget.ImageView imageLogo;
    /**
     * Root of the layout, read from slot 0; it has no entry in sViewsWithIds.
     */
    public final android.widget.RelativeLayout itemCell;
    public final android.widget.TextView textTitle;

    // runtime

    private long mDirtyFlags = -1;

    public ItemHomeBrandCellBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // The 1 sets aside one observed-field slot, local field 0, for onFieldChange.
        super(bindingComponent, root, 1);

        // Fills 4 entries: the root at 0, then clickView, imageLogo and textTitle at the indices
        // sViewsWithIds assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.clickView = (android.widget.LinearLayout) bindings[1];
        this.imageLogo = (android.widget.ImageView) bindings[2];
        this.itemCell = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root.
        this.itemCell.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[3];

        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, so a new binding reports pending work.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is dispatched; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true to request a rebind.
            // Property-level ids fall through to false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for BR.model only; any other id returns false, so a generic caller learns the
        // variable is not in this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.model:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are dropped and only this one remains until
            // executeBindings.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero word means pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a change flagged during this pass is kept
        // for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // variables
    public void setModel(@Nullable DefaultViewModel Model) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @NonNull
    public static ItemHomeBrandCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBrandCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaches the view only when attachToRoot is true,
        // and returns this layout's binding.
        return android.databinding.DataBindingUtil.<ItemHomeBrandCellBinding>inflate(inflater, R.layout.item_home_brand_cell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeBrandCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBrandCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent leaves the root's XML layout params unapplied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_home_brand_cell, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeBrandCellBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBrandCellBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an already bound
        // root, which the constructor left with a null tag, by throwing a RuntimeException.
        if (!"layout/item_home_brand_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBrandCellBinding(bindingComponent, view);
    }
}
