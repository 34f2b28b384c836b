/*
 * Binds the views of the fragment_dialog_cencel_order layout to typed public fields. The static
 * table gives each view id a slot, mapBindings fills an array by those slots, and the constructor
 * casts each slot into its field. One dirty-flag word is shared by invalidateAll, onChangeModel,
 * hasPendingBindings and executeBindings, and each reads or writes it under the instance lock. The
 * first two set bits, and executeBindings clears them all at once.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogCencelOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    public final EditText cencelOrderEt;
    public final TextView cencelOrderSubmit;
    public final LinearLayout popAddTicketLayout;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;

    public FragmentDialogCencelOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: slot 0 receives the root view, and slots 1 and 2 receive the views whose
        // ids the static block maps to those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cencelOrderEt = (EditText) bindings[1];
        this.cencelOrderSubmit = (TextView) bindings[2];
        this.popAddTicketLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag string that bind checked, and setRootTag
        // then ties this binding to the root view.
        this.popAddTicketLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending model bit is replaced by the full-invalidate
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 returns true; any other id returns false so the caller knows this
        // layout does not take it.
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
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the model marks bit 0 and asks for a rebind by returning true;
            // other field ids leave the flags as they are.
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
        // Snapshot and reset happen in one locked step, so a flag set by another thread after the
        // reset stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentDialogCencelOrderBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogCencelOrderBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogCencelOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mitano.shiboat.R.layout.fragment_dialog_cencel_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogCencelOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogCencelOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.fragment_dialog_cencel_order, null, false), bindingComponent);
    }
    public static FragmentDialogCencelOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogCencelOrderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with a null tag fails here too, and the
        // message carries whatever tag the view had.
        if (!"layout/fragment_dialog_cencel_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogCencelOrderBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor: 1 is the EditText, 2 the
        // submit TextView.
        sViewsWithIds.put(com.mitano.shiboat.R.id.cencel_order_et, 1);
        sViewsWithIds.put(com.mitano.shiboat.R.id.cencel_order_submit, 2);
    }

}
