/*
 * Gives typed access to the category layout's two recycler views, one on the left and a main one,
 * and tracks whether a rebind is pending. Callers get an instance through bind on an already
 * inflated view or through inflate. Both paths build the same view map in the constructor.
 * mDirtyFlags is shared state: onChangeModel and invalidateAll set bits, executeBindings clears
 * them, and hasPendingBindings reports them. Every access to the mask is guarded by the binding's
 * own monitor.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentCategoryBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all 64 bits, so hasPendingBindings is true from construction until the first
     * executeBindings run.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView leftCategoryRecyclerView;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    // Maps view ids to their slot in the bindings array
    static {
        // Index 0 goes to the root LinearLayout, so the two recyclers take 1 and 2 and the
        // bindings array has three slots.
        sViewsWithIds.put(R.id.left_category_recycler_view, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View view) {
        // One local observable slot is declared; onFieldChange routes slot 0 to onChangeModel.
        super(bindingComponent, view, 1);
        // Walks the view tree once and fills an array of three, indexed by the ids registered in
        // the static block.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        leftCategoryRecyclerView = (RecyclerView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after it was checked by bind; setRootTag below stores the link
        // from view to binding instead.
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(view);
        // Sets the mask to 2 and requests a rebind, so the first bind pass is queued as soon as
        // the binding exists.
        invalidateAll();
    }

    public static FragmentCategoryBinding bind(View view) {
        return FragmentCategoryBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker, null included, by throwing before
     * the constructor maps the tree.
     */
    public static FragmentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new FragmentCategoryBinding(bindingComponent, view);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        return FragmentCategoryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached from any parent; the caller owns placing the root view.
        return FragmentCategoryBinding.bind(inflater.inflate(R.layout.fragment_category, null, false), bindingComponent);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        return FragmentCategoryBinding.inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which picks the binding class from the layout id, hence
        // the cast.
        return (FragmentCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, group, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean result;
        switch(fieldId) {
            // Field id 0 ORs in bit 1: from a mask of 0 it becomes 1, so hasPendingBindings turns
            // true. Other field ids leave the mask untouched.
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
     * Snapshot and reset happen inside one synchronized block, so a concurrent onChangeModel
     * cannot have its bit wiped between the read and the write.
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
     * Any nonzero mask counts as pending, whichever bits are set.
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
            // Overwrites the whole mask with 2 instead of adding a bit, so bit 1 from a model
            // change is dropped but the mask stays nonzero.
            mDirtyFlags = 2L;
        }
        // Runs outside the synchronized block, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                // Only local field 0 is handled; the object is cast to DefaultViewModel and a
                // different type throws ClassCastException.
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
     * Id 2 is reported as handled and every other id as not handled; the variable argument is not
     * read.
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
