/*
 * Wraps the activity_custom layout, whose only exposed view is its root LinearLayout, in a binding
 * object. There is no id table, so mapBindings fills a one-slot array holding the root alone.
 * Inflation and bind both reach the constructor, which clears the root's layout tag, registers the
 * binding on the root and marks everything for rebinding. A lock-guarded long of dirty bits then
 * ties together the change callbacks, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityCustomBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child views carry ids that need fields; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout idContainer;
    private long mDirtyFlags = -1L;

    public ActivityCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A count of 1 covers just the root at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.idContainer = (LinearLayout) bindings[0];
        // The root is both the container field and the binding's root view, so the tag bind
        // checked is dropped here after mapping.
        this.idContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; the binding is returned in
        // either case.
        return (ActivityCustomBinding) DataBindingUtil.<ActivityCustomBinding>inflate(inflater, R.layout.activity_custom, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_custom, null, false), bindingComponent);
    }

    public static ActivityCustomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag is not this layout's, for example one inflated from
        // activity_feedback.
        if (!"layout/activity_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCustomBinding(bindingComponent, view);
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
            // Swaps out and zeroes the flags under the lock, so bits set later by onChangeModel
            // are not lost.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (-1) until a binding pass clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single bit 2, dropping any bit 1 set by a model change until now.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
                // Casts without checking; only local field 0 exists.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks bit 1 for field id 0 and reports the change as handled.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
