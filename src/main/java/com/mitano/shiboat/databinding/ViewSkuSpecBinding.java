/*
 * Binds the view_sku_spec layout, a LinearLayout root around one TextView exposed as textSpec.
 * bind checks that the root carries this layout's tag before constructing. The inflate overloads
 * either inflate without a parent and call bind, or hand off to DataBindingUtil. The constructor
 * takes the TextView from slot 1 of the mapBindings array and calls invalidateAll. mDirtyFlags is
 * touched only under the instance lock and records whether a binding pass is due.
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
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ViewSkuSpecBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins as -1, with all bits set; invalidateAll sets 2, onChangeModel ORs in 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView textSpec;

    static {
        sViewsWithIds = new SparseIntArray();
        // The only child id; it takes slot 1, with the root at 0.
        sViewsWithIds.put(R.id.text_spec, 1);
    }

    public ViewSkuSpecBinding(DataBindingComponent bindingComponent, View root) {
        // Count of 1 observed local field, the id 0 that onFieldChange routes.
        super(bindingComponent, root, 1);
        // Two slots, enough for the root and text_spec.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        textSpec = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewSkuSpecBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSkuSpecBinding bind(View view, DataBindingComponent bindingComponent) {
        // Mismatched or null tags throw a RuntimeException showing the tag seen.
        if ("layout/view_sku_spec_0".equals(view.getTag())) {
            return new ViewSkuSpecBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static ViewSkuSpecBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSkuSpecBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the root view comes back unattached.
        return bind(inflater.inflate(R.layout.view_sku_spec, null, false), bindingComponent);
    }

    public static ViewSkuSpecBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSkuSpecBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewSkuSpecBinding) DataBindingUtil.inflate(inflater, R.layout.view_sku_spec, root, attachToRoot, bindingComponent);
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
            // Zeroed under the lock, so hasPendingBindings returns false until new flags are set.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: flags of 1 or 3 both become 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, after construction the flags are 2 and this returns true; after
            // executeBindings they are 0 and it returns false.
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
                // Casts the object to DefaultViewModel before routing; other local ids return
                // false.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only model field 0 sets bit value 1; other fields return false and leave the flags
            // unchanged.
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
