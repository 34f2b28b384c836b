/*
 * Connects the view_image_shop layout, whose FrameLayout root contains an ImageView and a View, to
 * the public fields focusImage and topImageButton. Instances come only through bind, which checks
 * the root's tag, or through inflate, which ends in bind or in DataBindingUtil. The constructor
 * reads both views from mapBindings by their sViewsWithIds slots and calls invalidateAll. After
 * that, every access to mDirtyFlags happens under the instance lock.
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

public class ViewImageShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child id a slot in the mapBindings array; slots 1 and 2 are taken here, and 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView focusImage;
    /**
     * -1 sets every bit, so a pending pass shows before invalidateAll runs; afterwards the values
     * are 0, 1, 2 or 3.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final View topImageButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focusImage, 1);
        sViewsWithIds.put(R.id.topImageButton, 2);
    }

    public ViewImageShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Array length 3 must exceed the highest slot in sViewsWithIds, which is 2, for
        // bindings[2] to exist.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        focusImage = (ImageView) bindings[1];
        mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag that bind matched, once the root is mapped.
        mboundView0.setTag(null);
        topImageButton = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewImageShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewImageShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, ends in the exception carrying that
        // tag.
        if ("layout/view_image_shop_0".equals(view.getTag())) {
            return new ViewImageShopBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static ViewImageShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewImageShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root stays detached when it reaches bind.
        return bind(inflater.inflate(R.layout.view_image_shop, null, false), bindingComponent);
    }

    public static ViewImageShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewImageShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through to DataBindingUtil and casts the binding it returns
        // to this class.
        return (ViewImageShopBinding) DataBindingUtil.inflate(inflater, R.layout.view_image_shop, root, attachToRoot, bindingComponent);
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
            // Reads and zeroes the flags in one locked block, after which hasPendingBindings
            // reports false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 2 rather than OR-ing, so a prior bit value 1 is replaced.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero flags, including the initial -1.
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
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
