/*
 * Gives typed access to the root LinearLayout and three ImageViews of the item_home_floor_3_4
 * layout. The static inflate overloads either inflate a detached view and pass it to bind, which
 * checks the root tag before constructing, or leave creation to DataBindingUtil. The constructor
 * fills the public view fields from the mapBindings array and requests a rebind. All later state
 * lives in mDirtyFlags, which is read and written only while locking on this.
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
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ItemHomeFloor34Binding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here index the array that mapBindings returns. Slot 0 is kept for the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view1, 1);
        sViewsWithIds.put(R.id.image_view2, 2);
        sViewsWithIds.put(R.id.image_view3, 3);
    }

    /**
     * Starting at -1 makes hasPendingBindings true from the moment the binding exists.
     */
    private long mDirtyFlags = -1L;

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final LinearLayout itemCell;

    public ItemHomeFloor34Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array size, 4, is the root plus the three ids registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView2 = (ImageView) bindings[2];
        this.imageView3 = (ImageView) bindings[3];
        this.itemCell = (LinearLayout) bindings[0];
        // Removes the root's tag once the views are mapped.
        this.itemCell.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemHomeFloor34Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFloor34Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws a RuntimeException that
        // contains the tag.
        if (!"layout/item_home_floor_3_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomeFloor34Binding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel model) {

    }

    public static ItemHomeFloor34Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFloor34Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent and false for attach return a detached view, which bind then checks.
        return bind(inflater.inflate(R.layout.item_home_floor_3_4,null, false), bindingComponent);
    }

    public static ItemHomeFloor34Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFloor34Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps this layout id to this class.
        return (ItemHomeFloor34Binding) DataBindingUtil.inflate(inflater, R.layout.item_home_floor_3_4, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is accepted with true. The default branch gives false for every other id.
        boolean variableSet = true;
        switch(variableId) {
            case 2:

                return variableSet;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The old flags are taken and zeroed in one synchronized step, which makes
            // hasPendingBindings false afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier bits are replaced by 2.
            this.mDirtyFlags = 2L;
        }

        // Called after the lock is released, so requesting the rebind does not happen while
        // holding this.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean value;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field 0 adds bit 1 to whatever is pending: flags of 2 become 3. Other field
                    // ids change nothing and return false.
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }

                value = true;
                return value;
            default:
                value = false;
        }

        return value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value;
        switch (localFieldId) {
            // Only local slot 0 is observed. Its object is cast to DefaultViewModel and
            // onChangeModel decides the result.
            case 0:
                value = this.onChangeModel((DefaultViewModel) object, fieldId);
                return value;
            default:
                value = false;
        }

        return value;
    }
}
