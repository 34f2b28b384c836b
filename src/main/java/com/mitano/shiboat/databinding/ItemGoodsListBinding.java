/*
 * Binds the item_goods_list layout, whose FrameLayout root holds ten child views, to an object
 * that finds them once through mapBindings. Static inflate and bind overloads all lead to the
 * constructor, which casts each array slot to its view type. One dirty-flag word, guarded by the
 * object's monitor, is shared: invalidateAll and observed-field changes set bits,
 * hasPendingBindings reads them, and executeBindings takes and clears them. model is the only
 * variable id setVariable accepts.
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

public class ItemGoodsListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Maps the ten child ids to array slots 1 to 10; slot 0 is the root. Every slot must be less
     * than the 11 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.click_view, 1);
        sViewsWithIds.put(R.id.imageViewGoods, 2);
        sViewsWithIds.put(R.id.imageViewNation, 3);
        sViewsWithIds.put(R.id.textViewNation, 4);
        sViewsWithIds.put(R.id.textViewWarehouse, 5);
        sViewsWithIds.put(R.id.textViewGoods, 6);
        sViewsWithIds.put(R.id.textViewPrice, 7);
        sViewsWithIds.put(R.id.textViewDiscount, 8);
        sViewsWithIds.put(R.id.text_view_tag, 9);
        sViewsWithIds.put(R.id.textViewDomesticPrice, 10);
    }

    // views

    public final android.widget.LinearLayout clickView;
    public final android.widget.ImageView imageViewGoods;
    /**
     * Cast from slot 3, so the view with that id in the layout must be a CircleImageView or
     * construction fails with ClassCastException.
     */
    public final de.hdodenhof.circleimageview.CircleImageView imageViewNation;
    /**
     * Private, unlike the other views, so callers outside the class reach the root FrameLayout
     * only through getRoot.
     */
    private final android.widget.FrameLayout rootFrame;
    public final android.widget.TextView textViewDiscount;
    public final android.widget.TextView textViewDomesticPrice;
    public final android.widget.TextView textViewGoods;
    public final android.widget.TextView textViewNation;
    public final android.widget.TextView textViewPrice;
    public final android.widget.TextView textViewTag;
    public final android.widget.TextView textViewWarehouse;

    // runtime

    private long mDirtyFlags = -1;

    public ItemGoodsListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // Reserves a single observed-field slot, local field 0, which onFieldChange dispatches.
        super(bindingComponent, root, 1);

        // Yields 11 entries: the root at 0 and each child at the index sViewsWithIds gives it. For
        // example R.id.textViewPrice maps to 7 and is read back from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.clickView = (android.widget.LinearLayout) bindings[1];
        this.imageViewGoods = (android.widget.ImageView) bindings[2];
        this.imageViewNation = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then attaches this binding to the
        // root in its place.
        this.rootFrame.setTag(null);
        this.textViewDiscount = (android.widget.TextView) bindings[8];
        this.textViewDomesticPrice = (android.widget.TextView) bindings[10];
        this.textViewGoods = (android.widget.TextView) bindings[6];
        this.textViewNation = (android.widget.TextView) bindings[4];
        this.textViewPrice = (android.widget.TextView) bindings[7];
        this.textViewTag = (android.widget.TextView) bindings[9];
        this.textViewWarehouse = (android.widget.TextView) bindings[5];

        setRootTag(root);
        // Marks bit 0x2 dirty and requests a rebind, so pending work is reported straight after
        // construction.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is known; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Reacts only to BR._all, a whole-object change, by setting bit 0x1 and returning true
            // so the base class reschedules binding; other property ids give false.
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
        // Returns true only for BR.model. Any other id returns false, so a caller setting a
        // variable by id can tell that this layout does not declare it.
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
            // Overwrites the flags with this single bit. The value only needs to be nonzero for
            // hasPendingBindings.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero word counts, including the starting -1 with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a bit set by onChangeModel during this
        // pass survives into the next one.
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
    public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_goods_list under root, attaches it only when attachToRoot
        // is true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<ItemGoodsListBinding>inflate(inflater, R.layout.item_goods_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are not applied; bind still checks the
        // tag.
        return bind(inflater.inflate(R.layout.item_goods_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only an unbound item_goods_list root passes. A view that is already bound has a null tag
        // after the constructor, so a second bind throws a RuntimeException, as does a root from
        // any other layout.
        if (!"layout/item_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsListBinding(bindingComponent, view);
    }
}
