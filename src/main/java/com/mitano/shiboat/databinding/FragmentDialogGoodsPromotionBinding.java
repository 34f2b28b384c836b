/*
 * Binds the views of the fragment_dialog_goods_promotion layout, a TextView, a close ImageButton
 * and a RecyclerView, to typed fields. Data moves one way: the static id table sets slot numbers,
 * mapBindings fills an array from the view tree, and the constructor casts each slot to its field.
 * A shared dirty-flag word, locked on the instance, is raised by invalidateAll and onChangeModel,
 * tested by hasPendingBindings and zeroed by executeBindings. The inflate and bind factories are
 * the entry points, and bind refuses a root without this layout's tag.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogGoodsPromotionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 3 for the three id-bearing views; slot 0 is the root and has no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    public final ImageButton buttonClose;
    /**
     * The root is kept private and is used only to clear its tag in the constructor.
     */
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;

    public FragmentDialogGoodsPromotionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: root 0, textView 1, buttonClose 2, recyclerView 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonClose = (ImageButton) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is removed from the root after mapping, so the root no longer carries the
        // string that bind matches.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        // Sets bit 1 and schedules a rebind, which makes the first executeBindings run with
        // everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every field is rebound, so the model bit need not be kept; the word is simply
                // replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit; 0 is the only value that means nothing is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                break;
            default:
                variableSet = false;
        }
        // True only for variable id 2; other ids return false.
        return variableSet;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; other ids fall through and return false.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks bit 0 only for field id 0 and then returns true; other field ids
                    // return false.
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
        synchronized(this) {
            // The flags are copied and reset in a single synchronized step, so hasPendingBindings
            // returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentDialogGoodsPromotionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogGoodsPromotionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast to this class
        // holds.
        return (FragmentDialogGoodsPromotionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mitano.shiboat.R.layout.fragment_dialog_goods_promotion, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogGoodsPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogGoodsPromotionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and false for attach give back the bare layout root, whose tag bind then
        // checks.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.fragment_dialog_goods_promotion, null, false), bindingComponent);
    }
    public static FragmentDialogGoodsPromotionBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogGoodsPromotionBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, or with a null tag, throws RuntimeException
        // naming the tag found.
        if (!"layout/fragment_dialog_goods_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogGoodsPromotionBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes the constructor reads for each field.
        sViewsWithIds.put(com.mitano.shiboat.R.id.textView, 1);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_close, 2);
        sViewsWithIds.put(com.mitano.shiboat.R.id.recyclerView, 3);
    }

}
