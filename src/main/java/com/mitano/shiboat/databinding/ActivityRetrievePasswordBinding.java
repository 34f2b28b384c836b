/*
 * Binds the retrieve-password layout, exposing its toolbar, back button, title and content frame
 * as public final fields. A caller reaches it through bind, which demands the layout's root tag,
 * or through one of the inflate overloads, which all end in bind or DataBindingUtil. Pending work
 * is kept in one dirty-bit long under the instance lock, set by invalidateAll and by changes to
 * model field 0 and cleared by executeBindings.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityRetrievePasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This inline initializer runs before the static block below because it comes earlier in the
     * text, so the puts there find a non-null table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView buttonBack;
    public final FrameLayout contentFrame;
    private final LinearLayout rootLayout;
    public final TextView title;
    public final Toolbar toolbar;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.contentFrame, 4);
    }

    public ActivityRetrievePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Four mapped ids plus the root at slot 0 give the size 5; a slot number above 4 in the
        // table would not fit this array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.contentFrame = (FrameLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the layout tag from the root means a later direct bind on this view sees a null
        // tag and throws.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves the flags at 2 and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    public static ActivityRetrievePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetrievePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_retrieve_password_0".equals(view.getTag())) {
            return new ActivityRetrievePasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityRetrievePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetrievePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes have no
        // container to resolve against.
        return bind(inflater.inflate(R.layout.activity_retrieve_password, null, false), bindingComponent);
    }

    public static ActivityRetrievePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetrievePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding through the app's mapper;
        // the cast holds only if that mapper maps this layout to this class.
        return (ActivityRetrievePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_retrieve_password, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the invalidation bit instead of ORing it in.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is answered with true and every other id with false; a false result tells
        // a generic caller that the binding has no such variable.
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public void setModel(DefaultViewModel Model) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object observed in local field 0 is cast to DefaultViewModel; any other type
                // would throw ClassCastException here.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
