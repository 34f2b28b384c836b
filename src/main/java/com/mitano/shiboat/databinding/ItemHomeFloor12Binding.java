/*
 * Gives typed access to the root LinearLayout and three ImageViews of the item_home_floor_1_2
 * layout. Views reach the constructor in one of two ways: through inflate and bind, which checks
 * the root's layout tag, or through DataBindingUtil.inflate. The constructor maps the views into
 * an indexed array via sViewsWithIds and then marks the binding dirty. mDirtyFlags is guarded by
 * locking on this: invalidateAll and onChangeModel set it, executeBindings clears it, and
 * hasPendingBindings reads it.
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

public class ItemHomeFloor12Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the mapBindings array. Slot 0 is the root, so these
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view1, 1);
        sViewsWithIds.put(R.id.image_view2, 2);
        sViewsWithIds.put(R.id.image_view3, 3);
    }

    /**
     * All bits are set, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final LinearLayout itemCell;

    public ItemHomeFloor12Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that onFieldChange later sees as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // Returns an array of 4: index 0 is the root layout and indexes 1 to 3 are the image
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView2 = (ImageView) bindings[2];
        this.imageView3 = (ImageView) bindings[3];
        this.itemCell = (LinearLayout) bindings[0];
        this.itemCell.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemHomeFloor12Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFloor12Binding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the check instead of throwing
        // NullPointerException. A view from another layout also throws here.
        if (!"layout/item_home_floor_1_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomeFloor12Binding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel model) {
    }

    public static ItemHomeFloor12Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFloor12Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the inflated root must
        // carry this layout's tag.
        return bind(inflater.inflate(R.layout.item_home_floor_1_2,null, false), bindingComponent);
    }

    public static ItemHomeFloor12Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFloor12Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeFloor12Binding) DataBindingUtil.inflate(inflater, R.layout.item_home_floor_1_2, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 returns true. Any other id returns false, so the caller knows this layout does
        // not take it.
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
        // Reading and resetting happen under one lock, so a bit that onChangeModel sets afterwards
        // waits for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 is a separate bit from the 1 that onChangeModel sets. Either one makes
            // hasPendingBindings true.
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
            // Field 0 ORs in bit 1, so flags of 0 become 1 and flags of 2 become 3. The true
            // result reports the change.
            case 0:
                synchronized(this) {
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
                value = this.onChangeModel((DefaultViewModel)object, fieldId);
                break;
            default:
                value = false;
        }

        return value;
    }
}
