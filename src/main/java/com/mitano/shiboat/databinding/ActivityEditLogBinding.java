/*
 * Exposes the edit-log layout's toolbar, back button, title, company and address texts, image,
 * input field and submit text as typed fields. The static id table assigns slots 1 through 8, and
 * mapBindings walks the inflated tree to fill a nine-slot array. The constructor casts each slot
 * to its field before requesting a first rebind. Every public factory ends in bind(View,
 * DataBindingComponent) or DataBindingUtil.inflate, and the tag check in bind decides whether
 * construction happens at all. Pending work is a long of dirty bits read and written only under
 * the instance lock.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityEditLogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; the value given with each put fixes which array slot that
     * view lands in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView buttonBack;
    public final TextView editLogAddress;
    public final TextView editLogCompany;
    public final EditText editLogEt;
    public final ImageView editLogImg;
    public final TextView editLogSubmit;
    public final TextView title;
    public final Toolbar toolbar;
    private final LinearLayout mboundView0;
    /**
     * -1 sets all 64 bits, marking the whole layout dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.edit_log_company, 4);
        sViewsWithIds.put(R.id.edit_log_img, 5);
        sViewsWithIds.put(R.id.edit_log_et, 6);
        sViewsWithIds.put(R.id.edit_log_address, 7);
        sViewsWithIds.put(R.id.edit_log_submit, 8);
    }

    public ActivityEditLogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nine slots: the root at 0 plus eight views with ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.editLogAddress = (TextView) bindings[7];
        this.editLogCompany = (TextView) bindings[4];
        // Slot 6 holds edit_log_et; the cast assumes that view is an EditText in the layout.
        this.editLogEt = (EditText) bindings[6];
        this.editLogImg = (ImageView) bindings[5];
        this.editLogSubmit = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Lets DataBindingUtil find this binding from the root view later.
        this.setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass is scheduled.
        this.invalidateAll();
    }

    public static ActivityEditLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditLogBinding) DataBindingUtil.<ActivityEditLogBinding>inflate(inflater, R.layout.activity_edit_log, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditLogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false returns the layout's own root, which carries the
        // tag bind expects.
        return bind(inflater.inflate(R.layout.activity_edit_log, null, false), bindingComponent);
    }

    public static ActivityEditLogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditLogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag was already cleared by an earlier
        // binding, fails here with its tag in the message.
        if (!"layout/activity_edit_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEditLogBinding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and then zeroes the flags as one locked step.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1, 1, 2 or 3, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2; requestRebind then queues a pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 yields true, and every other id yields false.
            case 2:
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object is cast to DefaultViewModel before dispatch, so local field 0 must
                // hold one.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Sets the low bit under the same lock that executeBindings uses when it
                    // clears the flags.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
