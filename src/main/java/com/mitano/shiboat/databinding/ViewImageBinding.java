/*
 * Wires the view_image layout, a FrameLayout root holding an ImageView and a plain View, to the
 * public fields focusImage and topImageButton. bind accepts only a root tagged for this layout,
 * and inflate routes either through bind or through DataBindingUtil. The constructor fetches both
 * views from the mapBindings array by the slots in sViewsWithIds and then calls invalidateAll.
 * mDirtyFlags is guarded by the instance lock and tracks whether a binding pass is pending.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ViewImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots: focusImage goes to 1 and topImageButton to 2, while slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView focusImage;
    /**
     * All bits are set at first; the constructor's invalidateAll lowers the value to 2, and
     * executeBindings lowers it to 0.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final View topImageButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focusImage, 1);
        sViewsWithIds.put(R.id.topImageButton, 2);
    }

    public ViewImageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, matching the id 0 that onFieldChange routes to onChangeModel.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0 and the two ids from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        focusImage = (ImageView) bindings[1];
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        // Kept as a plain View, so no widget type is assumed for this id.
        topImageButton = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and reaches the RuntimeException, which names the tag
        // found.
        if ("layout/view_image_0".equals(view.getTag())) {
            return new ViewImageBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static ViewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the root is returned unattached, then bound.
        return bind(inflater.inflate(R.layout.view_image, null, false), bindingComponent);
    }

    public static ViewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewImageBinding) DataBindingUtil.inflate(inflater, R.layout.view_image, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until a later invalidateAll
            // or model change.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a bit value 1 left by onChangeModel ends up as 2, not 3.
            this.mDirtyFlags = 2;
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
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                // With flags at 2, a change to field 0 of the model turns them into 3; any other
                // field id leaves the flags alone and returns false.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
