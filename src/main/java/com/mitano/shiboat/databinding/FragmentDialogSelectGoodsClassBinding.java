/*
 * Binds the R.layout.fragment_dialog_select_goods_class view tree and exposes its image, price
 * texts, spec selectors, count view and buttons as typed final fields. The static table gives
 * fifteen view ids the slots 1 to 15, and the constructor copies each slot of the array that
 * mapBindings returns into its field, with slot 0 holding the root. The inflate overloads go
 * either through DataBindingUtil or through bind, whose tag check runs before the constructor.
 * Dirty state is a single long, read and written only under the instance lock: invalidateAll sets
 * it to 2, onChangeModel ORs in 1, and executeBindings clears it.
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
import com.mitano.shiboat.widget.CountView;
import com.mitano.shiboat.widget.SkuSpecView;

public class FragmentDialogSelectGoodsClassBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the constructor's bindings array; the static block at the
     * bottom fills it when the class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout buttonAddCart;
    public final FrameLayout buttonBuyNow;
    public final ImageView buttonCancel;
    public final FrameLayout buttonDisable;
    public final ImageView imageItem;
    public final TextView labelColor;
    public final TextView labelSize;
    public final TextView textMinLimitCount;
    public final TextView textViewOldPrice;
    public final TextView textViewPrice;
    public final TextView textViewStore;
    public final CountView viewCount;
    public final View viewLeft;
    public final SkuSpecView viewsColor;
    public final SkuSpecView viewsSize;
    private final LinearLayout mboundView0;
    /**
     * -1 has all 64 bits set, so a pending rebind is reported from the moment the object exists
     * until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    public DefaultViewModel getModel() {
        return null;
    }

    public FragmentDialogSelectGoodsClassBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that one observable local field exists, matched by the case 0
        // branch of onFieldChange.
        super(bindingComponent, root, 1);
        // 16 is the root's slot 0 plus the highest table slot, 15 for R.id.button_buy_now; a slot
        // at or above this size would not fit in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.buttonAddCart = (FrameLayout) bindings[14];
        this.buttonBuyNow = (FrameLayout) bindings[15];
        // Fields are assigned in name order rather than slot order; buttonCancel reads slot 6,
        // which the table gives to R.id.button_cancel.
        this.buttonCancel = (ImageView) bindings[6];
        this.buttonDisable = (FrameLayout) bindings[13];
        this.imageItem = (ImageView) bindings[2];
        this.labelColor = (TextView) bindings[7];
        this.labelSize = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has finished reading it.
        this.mboundView0.setTag(null);
        this.textMinLimitCount = (TextView) bindings[12];
        this.textViewOldPrice = (TextView) bindings[4];
        this.textViewPrice = (TextView) bindings[3];
        this.textViewStore = (TextView) bindings[5];
        // The casts to CountView and SkuSpecView fail with ClassCastException if the layout
        // declares a different type for those ids.
        this.viewCount = (CountView) bindings[11];
        // viewLeft needs only the View type, so any widget the layout places at R.id.view_left
        // passes this cast.
        this.viewLeft = (View) bindings[1];
        this.viewsColor = (SkuSpecView) bindings[8];
        this.viewsSize = (SkuSpecView) bindings[10];
        setRootTag(root);
        // Puts the flags at 2 and requests a rebind, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, such as 2 after invalidateAll or 3 after a later model
            // change.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so bit 1 from onChangeModel is dropped and the flags
            // become 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a model change arriving afterwards sets bit 1 again
            // and makes hasPendingBindings true.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 reaches onChangeModel; other ids return false, and the base
                // class sees no change.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs bit 1 into the flags, turning 2 into 3 or 0 into 1, and returning true
                    // tells the base class to rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setModel(DefaultViewModel Model) {

    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Returns true only for variable id 2 and false for every other id.
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static FragmentDialogSelectGoodsClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectGoodsClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogSelectGoodsClassBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_goods_class, root, attachToRoot, bindingComponent);
    }

    public static FragmentDialogSelectGoodsClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectGoodsClassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Creates the tree with no parent and attachToRoot false, then bind() checks the root's
        // tag before construction.
        return bind(inflater.inflate(R.layout.fragment_dialog_select_goods_class, null, false), bindingComponent);
    }

    public static FragmentDialogSelectGoodsClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectGoodsClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag makes equals return false, so the exception message ends in "null".
        if ("layout/fragment_dialog_select_goods_class_0".equals(view.getTag())) {
            return new FragmentDialogSelectGoodsClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers here must agree with the indexes and casts used in the constructor.
        sViewsWithIds.put(R.id.view_left, 1);
        sViewsWithIds.put(R.id.image_item, 2);
        sViewsWithIds.put(R.id.text_view_price, 3);
        sViewsWithIds.put(R.id.text_view_old_price, 4);
        sViewsWithIds.put(R.id.text_view_store, 5);
        sViewsWithIds.put(R.id.button_cancel, 6);
        sViewsWithIds.put(R.id.label_color, 7);
        sViewsWithIds.put(R.id.views_color, 8);
        sViewsWithIds.put(R.id.label_size, 9);
        sViewsWithIds.put(R.id.views_size, 10);
        sViewsWithIds.put(R.id.view_count, 11);
        sViewsWithIds.put(R.id.text_min_limit_count, 12);
        sViewsWithIds.put(R.id.button_disable, 13);
        sViewsWithIds.put(R.id.button_add_cart, 14);
        sViewsWithIds.put(R.id.button_buy_now, 15);
    }
}
