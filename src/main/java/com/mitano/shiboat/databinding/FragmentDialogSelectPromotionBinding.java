/*
 * Binds the R.layout.fragment_dialog_select_promotion view tree and exposes a title text, a close
 * button, a RecyclerView and a confirm button as typed final fields. The constructor passes the
 * static id table to mapBindings, receives a five-slot array with the root at slot 0, and copies
 * slots 1 to 4 into the fields. The inflate and bind overloads all end in that constructor, and
 * bind() first checks the root's layout tag. A long of dirty bits, guarded by the instance lock,
 * goes from 2 after invalidateAll to 3 after a model change and back to 0 in executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogSelectPromotionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block with four id-to-slot pairs that mapBindings uses to place
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageButton buttonClose;
    public final TextView buttonConfirm;
    public final RecyclerView recyclerView;
    public final TextView textView;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction onward until a binding
     * pass clears it.
     */
    private long mDirtyFlags = -1;

    public DefaultViewModel getModel() {
        return null;
    }

    public FragmentDialogSelectPromotionBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares a single observable local field, the one handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Five slots: slot 0 for the root and slots 1 to 4 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Assignment order differs from slot order; each cast must still match the layout's view
        // type for that id, or a ClassCastException is thrown.
        this.buttonClose = (ImageButton) bindings[2];
        this.buttonConfirm = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writing 2 discards any bit 1 from onChangeModel and keeps hasPendingBindings true
            // until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock leaves hasPendingBindings false until a later invalidateAll
            // or model change.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one observed; any other id yields false.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 1 alongside whatever is pending, for example 2 becomes 3, and true
                    // asks the base class for a rebind.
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
            // Variable id 2 returns true; any other id returns false.
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static FragmentDialogSelectPromotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectPromotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogSelectPromotionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_promotion, root, attachToRoot, bindingComponent);
    }

    public static FragmentDialogSelectPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectPromotionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_dialog_select_promotion, null, false), bindingComponent);
    }

    public static FragmentDialogSelectPromotionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectPromotionBinding bind(View view, DataBindingComponent bindingComponent) {
        // When the tag is null, equals returns false and the message reads "null".
        if ("layout/fragment_dialog_select_promotion_0".equals(view.getTag())) {
            return new FragmentDialogSelectPromotionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots here must match the indexes and casts in the constructor.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.button_close, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.button_confirm, 4);
    }
}
