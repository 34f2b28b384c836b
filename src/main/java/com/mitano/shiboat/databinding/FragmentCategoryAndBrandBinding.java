/*
 * Wraps the inflated category-and-brand layout so callers reach its two text buttons and its
 * content frame through typed fields, and keeps pending work in a bit mask. Every static bind and
 * inflate path ends in the constructor. The constructor maps the view tree once, links the root
 * back to this binding and calls invalidateAll. Model changes reported through onFieldChange, and
 * invalidateAll, set bits in mDirtyFlags. executeBindings clears those bits, and
 * hasPendingBindings reads them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentCategoryAndBrandBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no other layouts, so mapBindings has no included layouts
     * to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * Bit 1 marks a model change and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public final TextView buttonGetBrand;
    public final TextView buttonGetCategory;
    public final FrameLayout contentFrame;
    private final LinearLayout rootLayout;

    // Maps view ids to their slot in the bindings array
    static {
        // Slot 0 is kept for the root layout, so named views start at 1 and the array mapBindings
        // builds needs four entries.
        sViewsWithIds.put(R.id.button_get_category, 1);
        sViewsWithIds.put(R.id.button_get_brand, 2);
        sViewsWithIds.put(R.id.contentFrame, 3);
    }

    public FragmentCategoryAndBrandBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observable field slot, which onFieldChange handles as local field 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        buttonGetBrand = (TextView) bindings[2];
        buttonGetCategory = (TextView) bindings[1];
        contentFrame = (FrameLayout) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the tree is mapped, and setRootTag then links the view
        // back to this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests a rebind, so a new binding is scheduled to run
        // executeBindings.
        invalidateAll();
    }

    public static FragmentCategoryAndBrandBinding bind(View view) {
        return FragmentCategoryAndBrandBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryAndBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, null included, means the view
        // came from a different layout and mapping would pick up the wrong views, so it fails fast
        // with a RuntimeException.
        if(!"layout/fragment_category_and_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new FragmentCategoryAndBrandBinding(bindingComponent, view);
    }

    public static FragmentCategoryAndBrandBinding inflate(LayoutInflater inflater) {
        return FragmentCategoryAndBrandBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryAndBrandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return FragmentCategoryAndBrandBinding.bind(inflater.inflate(R.layout.fragment_category_and_brand, null, false), bindingComponent);
    }

    public static FragmentCategoryAndBrandBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        return FragmentCategoryAndBrandBinding.inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryAndBrandBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id itself, so the cast holds only
        // while the resource and this class belong together.
        return (FragmentCategoryAndBrandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category_and_brand, group, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean result;
        switch(fieldId) {
            // Only field id 0 sets bit 1 and reports a change; any other field id returns false
            // and asks for no rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    result = true;
                    break;
                }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Reads the flags and resets them to zero under the same lock that writers take, so a change
     * arriving after the reset sets fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * True while any bit is set. For example, the mask goes from -1 to 2 in the constructor, and
     * stays true until executeBindings sets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced: a mask of 3 (model change
            // plus invalidation) becomes 2, which is still nonzero.
            mDirtyFlags = 2L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                // Local field 0 must hold a DefaultViewModel; any other object there throws
                // ClassCastException.
                changed = this.onChangeModel((DefaultViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    public void setModel(DefaultViewModel model) {
    }

    /**
     * Returns true only for variable id 2, which tells the caller this layout accepts that
     * variable; the value passed in is not read.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        switch(variableId) {
            case 2:
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
