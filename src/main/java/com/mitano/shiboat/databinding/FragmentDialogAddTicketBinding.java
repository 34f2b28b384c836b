/*
 * Binds the add-ticket dialog layout, a LinearLayout root with one text input and a submit text
 * view, to typed fields. Both inflate routes and the bind(View) route reach the constructor. The
 * constructor walks the view tree once, attaches this binding to the root and calls invalidateAll.
 * A dirty mask shared by every method is updated under the binding's own monitor. Change reports
 * set bits in it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogAddTicketBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the bindings array.
     */
    public final EditText addTicketEt;
    public final TextView addTicketSubmit;
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout popAddTicketLayout;
    /**
     * All bits start set, so hasPendingBindings returns true until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        // The input takes slot 1 and the submit view slot 2; slot 0 is the root, so three slots
        // are mapped.
        sViewsWithIds.put(R.id.add_ticket_et, 1);
        sViewsWithIds.put(R.id.add_ticket_submit, 2);
    }

    public FragmentDialogAddTicketBinding(DataBindingComponent bindingComponent, View view) {
        // One observable slot is declared, which onFieldChange receives as local field 0.
        super(bindingComponent, view, 1);
        // The count 3 covers the root plus the two ids registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        addTicketEt = (EditText) bindings[1];
        addTicketSubmit = (TextView) bindings[2];
        popAddTicketLayout = (LinearLayout) bindings[0];
        // The root is public here as popAddTicketLayout; its layout tag is cleared once mapping is
        // done.
        popAddTicketLayout.setTag(null);
        setRootTag(view);
        // Sets the mask to 2 and queues a rebind as the last step of construction.
        invalidateAll();
    }

    public static FragmentDialogAddTicketBinding bind(View view) {
        return FragmentDialogAddTicketBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Anything but this layout's root marker, a null tag included, throws a RuntimeException that
     * reports the tag found.
     */
    public static FragmentDialogAddTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/fragment_dialog_add_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new FragmentDialogAddTicketBinding(bindingComponent, view);
    }

    public static FragmentDialogAddTicketBinding inflate(LayoutInflater inflater) {
        return FragmentDialogAddTicketBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogAddTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated detached, with a null parent and attachToRoot false.
        return FragmentDialogAddTicketBinding.bind(inflater.inflate(R.layout.fragment_dialog_add_ticket, null, false), bindingComponent);
    }

    public static FragmentDialogAddTicketBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        return FragmentDialogAddTicketBinding.inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogAddTicketBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil choosing this class for fragment_dialog_add_ticket, or the
        // cast fails.
        return (FragmentDialogAddTicketBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_add_ticket, group, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean result;
        switch(fieldId) {
            // Field id 0 ORs in bit 1, for example 2 becomes 3, and returns true; other field ids
            // return false and the mask stays the same.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    result = true;
                    break;
                }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Copies and zeroes the mask while holding the lock, so bits set later are kept for the next
     * run.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Nonzero mask means pending, whichever bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, so it drops bit 1 left by an earlier model change while keeping
            // the binding pending.
            mDirtyFlags = 2L;
        }
        // Requested after leaving the synchronized block.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                // Casts the object in local field 0 to DefaultViewModel, so any other type throws
                // ClassCastException; other local ids return false.
                changed = this.onChangeModel((DefaultViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    public void setModel(DefaultViewModel model) {
    }

    /**
     * Variable id 2 is reported as handled, with its value left unread; every other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        switch(variableId) {
            case 2:
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
