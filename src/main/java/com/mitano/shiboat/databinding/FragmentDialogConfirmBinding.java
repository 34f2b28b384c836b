/*
 * Binds the views of the fragment_dialog_confirm layout, a title and two text buttons, to fields
 * by slot number. The inflate overloads lead either to DataBindingUtil or to bind, and bind checks
 * the root tag before it constructs the binding. The constructor fills the fields and then
 * invalidates, so the first executeBindings pass runs with the full-invalidate bit. Dirty bits are
 * set by invalidateAll and onChangeModel and cleared by executeBindings, each step under the
 * instance lock.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots 1 to 3; slot 0 is kept for the root, which
     * needs no id.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    public final TextView buttonCancel;
    public final TextView buttonConfirm;
    /**
     * The root is held privately; callers reach it through the binding's root view instead of a
     * field.
     */
    private final LinearLayout rootLayout;
    public final TextView title;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;

    public FragmentDialogConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: root at 0, title at 1, cancel at 2, confirm at 3, matching the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonCancel = (TextView) bindings[2];
        this.buttonConfirm = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // Called last, after every field is assigned, so any rebind it schedules finds the views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, model or full, counts as pending.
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
            // Local field 0 is the only observed slot, the one reserved by the 1 passed to super;
            // any other id returns false.
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // After this the word is 0, so hasPendingBindings returns false until a later
            // invalidate or model change sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentDialogConfirmBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogConfirmBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogConfirmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mitano.shiboat.R.layout.fragment_dialog_confirm, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogConfirmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned view is the layout root
        // itself and bind can read its tag.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.fragment_dialog_confirm, null, false), bindingComponent);
    }
    public static FragmentDialogConfirmBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogConfirmBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag string; any other view
        // throws RuntimeException here.
        if (!"layout/fragment_dialog_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogConfirmBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Order of puts does not matter; what counts is that each slot number is the one the
        // constructor reads for that field.
        sViewsWithIds.put(com.mitano.shiboat.R.id.title, 1);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_cancel, 2);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_confirm, 3);
    }

}
