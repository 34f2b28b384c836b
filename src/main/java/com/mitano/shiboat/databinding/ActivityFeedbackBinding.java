/*
 * Gives typed access to the feedback layout: toolbar, back button, title, submit text, issue
 * chooser and its label, message field and contact field. The id table assigns eight slots, and
 * mapBindings fills a nine-entry array by walking the inflated view tree. The constructor casts
 * each entry before clearing the root tag, attaching itself to the root and invalidating. The
 * overloads of inflate and bind differ only in whether a parent view and a binding component are
 * supplied, with DataBindingUtil's default component used otherwise. A long of dirty bits, touched
 * only inside synchronized blocks, records pending work between change callbacks and binding
 * passes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight entries in slots 1 to 8; slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView buttonBack;
    public final RelativeLayout buttonChooseIssue;
    public final TextView buttonSubmit;
    public final EditText editText;
    public final EditText editTextContact;
    public final TextView textViewIssue;
    public final TextView title;
    public final Toolbar toolbar;
    private final LinearLayout mboundView0;
    /**
     * -1 means every bit is dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_submit, 4);
        sViewsWithIds.put(R.id.button_choose_issue, 5);
        sViewsWithIds.put(R.id.textView_issue, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.editTextContact, 8);
    }

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 9 covers slot 0 plus the eight ids above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        // The issue chooser is a RelativeLayout, so its slot is cast to that type rather than to a
        // TextView.
        this.buttonChooseIssue = (RelativeLayout) bindings[5];
        this.buttonSubmit = (TextView) bindings[4];
        this.editText = (EditText) bindings[7];
        this.editTextContact = (EditText) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag bind checked; the root then gets the binding tag set next.
        this.mboundView0.setTag(null);
        this.textViewIssue = (TextView) bindings[6];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.setRootTag(root);
        // Requests the first binding pass.
        this.invalidateAll();
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // If attachToRoot is false, root only supplies layout parameters and the view is not added
        // to it.
        return (ActivityFeedbackBinding) DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the view detached and without parent layout parameters.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the casts: a view from any other layout is rejected before construction.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFeedbackBinding(bindingComponent, view);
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
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and cleared together under the lock.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so it sees the latest flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves bit 2 alone; a pending bit 1 is overwritten, but the result is still nonzero.
            this.mDirtyFlags = 2L;
        }
        // Asks the base class to schedule a pass.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the only one reported as set.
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
                // Only local field 0 is observed.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 adds bit 1, so flags of 2 become 3; other field ids return false
                    // with no change.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
