/*
 * Binds the R.layout.fragment_dialog_select_ticket view tree, exposing two text and checkbox
 * pairs, an edit text and a submit text as typed final fields. Unlike a binding whose root stays
 * private, the root LinearLayout at slot 0 is public here as popLayout. The constructor hands the
 * static id table to mapBindings and copies the seven returned slots into the fields; bind()
 * checks the root's layout tag first, and the inflate overloads route through bind or
 * DataBindingUtil. A single long of dirty bits, touched only under the instance lock, is set by
 * invalidateAll and onChangeModel and cleared by executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogSelectTicketBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds six id-to-slot pairs, slots 1 to 6, added by the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout popLayout;
    public final TextView selectTicketNeed;
    public final CheckBox selectTicketNeedCb;
    public final TextView selectTicketNoNeed;
    public final CheckBox selectTicketNoNeedCb;
    public final TextView selectTicketSubmit;
    public final EditText selectTicketTitleEt;
    /**
     * With every bit set by -1, hasPendingBindings already returns true before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DefaultViewModel getModel() {
        return null;
    }

    public FragmentDialogSelectTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; onFieldChange handles that field as id
        // 0.
        super(bindingComponent, root, 1);
        // 7 covers slot 0 for the root plus the six table slots 1 to 6; a new id needs a slot
        // below this size.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The root is read from slot 0, so popLayout and the inflated root are the same view.
        this.popLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() compared, after mapBindings has used it.
        this.popLayout.setTag(null);
        this.selectTicketNeed = (TextView) bindings[3];
        // Each cast must match the type the layout declares for that id, or a ClassCastException
        // is thrown during construction.
        this.selectTicketNeedCb = (CheckBox) bindings[4];
        this.selectTicketNoNeed = (TextView) bindings[1];
        this.selectTicketNoNeedCb = (CheckBox) bindings[2];
        this.selectTicketSubmit = (TextView) bindings[6];
        this.selectTicketTitleEt = (EditText) bindings[5];
        setRootTag(root);
        // Sets the flags to 2 and schedules the first rebind.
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
            // Assigning 2 replaces any bit 1 set by onChangeModel, and the flags stay non-zero
            // until executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings false until the next
            // invalidateAll or model change.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; other ids return false and no rebind follows.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in bit 1, so 0 becomes 1 or 2 becomes 3, and returning true signals that
                    // a rebind is needed.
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
            // Returns true for variable id 2 only; every other id gives false.
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static FragmentDialogSelectTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogSelectTicketBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_ticket, root, attachToRoot, bindingComponent);
    }

    public static FragmentDialogSelectTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds the tree with no parent and unattached, then relies on bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.fragment_dialog_select_ticket, null, false), bindingComponent);
    }

    public static FragmentDialogSelectTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without a tag fails this equals, so the exception text ends in "null".
        if ("layout/fragment_dialog_select_ticket_0".equals(view.getTag())) {
            return new FragmentDialogSelectTicketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // These slots must agree with the indexes and casts in the constructor.
        sViewsWithIds.put(R.id.select_ticket_noNeed, 1);
        sViewsWithIds.put(R.id.select_ticket_noNeed_cb, 2);
        sViewsWithIds.put(R.id.select_ticket_need, 3);
        sViewsWithIds.put(R.id.select_ticket_need_cb, 4);
        sViewsWithIds.put(R.id.select_ticket_title_et, 5);
        sViewsWithIds.put(R.id.select_ticket_submit, 6);
    }
}
