/*
 * Gives typed access to the home-item layout's refresh container, list, progress bar, two floating
 * buttons and a label. The constructor maps views by id into a seven-slot array and casts each
 * into a field. A dirty-bit long guarded by the instance lock tracks pending work, set by
 * invalidateAll and model change notices and cleared by executeBindings. Instances come from the
 * static inflate or bind methods.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class FragmentHomeItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Indices 1 to 6 map the ids; 0 is left for the CoordinatorLayout root, giving the seven slots
     * requested in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.button_go_top, 4);
        sViewsWithIds.put(R.id.button_add_cart, 5);
        sViewsWithIds.put(R.id.button_add_cart_label, 6);
    }
    /**
     * Starts with every bit set so a pending rebind is reported from construction; 0x1 means the
     * model changed and 0x2 comes from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.FloatingActionButton buttonAddCart;
    public final TextView buttonAddCartLabel;
    public final android.support.design.widget.FloatingActionButton buttonGoTop;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public FragmentHomeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Each slot is cast to the type the layout must have at that id; for example button_go_top
        // is put at 4 and read as a FloatingActionButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonAddCart = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.buttonAddCartLabel = (TextView) bindings[6];
        this.buttonGoTop = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag string once the root is mapped; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x2, dropping any 0x1, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(com.mitano.shiboat.ui.DefaultViewModel Model) {
        // the layout binds no expressions to the model
    }
    public com.mitano.shiboat.ui.DefaultViewModel getModel() {
        return null;
    }

    /**
     * Only local field 0, the model, leads to onChangeModel; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mitano.shiboat.ui.DefaultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed: bit 0x1 is set and true asks for a rebind; other
     * field ids return false.
     */
    private boolean onChangeModel(com.mitano.shiboat.ui.DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for variable id 2 without keeping the value, and false for every other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet = true;
        if (2 == variableId) {
        }
        else {
            return false;
        }
        return variableSet;
    }

    /**
     * Resets the dirty bits under the lock so hasPendingBindings turns false; no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHomeItemBinding>inflate(inflater, R.layout.fragment_home_item, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and runs the new root through bind's tag check.
     */
    public static FragmentHomeItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_item, null, false), bindingComponent);
    }
    public static FragmentHomeItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the root's tag is exactly layout/fragment_home_item_0.
     */
    public static FragmentHomeItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
