/*
 * Gives typed access to the single ImageView of the view_activity layout. Its RelativeLayout root
 * is kept private. bind checks the root tag before constructing, and the inflate overloads either
 * go through bind or let DataBindingUtil create the instance. The constructor maps the two views,
 * clears the root tag and requests a rebind. mDirtyFlags, guarded by locking on this, records
 * pending work for executeBindings and hasPendingBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ViewActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only image_activity is registered, at slot 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_activity, 1);
    }

    /**
     * All bits are set at first, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;
    public final ImageView imageActivity;
    private final RelativeLayout mboundView0;

    public ViewActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The size, 2, is the root plus the one mapped image view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageActivity = (ImageView) bindings[1];
        // The root is held in a private field, so callers reach only imageActivity.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ViewActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws a RuntimeException that reports the tag it found.
        if (!"layout/view_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewActivityBinding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel model) {
    }

    public static ViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.view_activity, null,false), bindingComponent);
    }

    public static ViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds as long as DataBindingUtil maps this layout id to this class.
        return (ViewActivityBinding) DataBindingUtil.inflate(inflater, R.layout.view_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True is returned for id 2 only. False tells the caller any other id does not belong
        // here.
        boolean variableSet = true;
        switch(variableId) {
            case 2:
                return variableSet;
            default:
                variableSet = false;
                return variableSet;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and zeroes the flags in one lock, leaving hasPendingBindings false until new
            // bits are set.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the value to 2, a bit distinct from the 1 that onChangeModel ORs in.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean value;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Field id 0 adds bit 1, so flags of 0 become 1 and a rebind is pending. Any
                    // other id returns false.
                    this.mDirtyFlags |= 1L;
                }

                value = true;
                break;
            default:
                value = false;
        }

        return value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value;
        switch(localFieldId) {
            case 0:
                // Only local slot 0 is observed. Its change is judged by onChangeModel, and other
                // slots return false.
                value = this.onChangeModel((DefaultViewModel)object, fieldId);
                break;
            default:
                value = false;
        }

        return value;
    }
}
