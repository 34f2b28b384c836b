/*
 * Binds the fragment_brand layout, which holds only a root LinearLayout and one RecyclerView
 * exposed to the caller. The constructor maps the single id to slot 1, keeps the root in slot 0,
 * tags the root with this binding and forces a first rebind. Factory methods inflate the layout or
 * validate an existing root's tag, then build the instance. Dirty flags under the instance lock
 * tell the base class whether a rebind is pending; executeBindings only clears them.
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

public class FragmentBrandBinding extends ViewDataBinding {
    public final RecyclerView brandRecyclerView;
    private final LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2; any nonzero value means a
     * rebind is still pending.
     */
    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private boolean onChangeModel(DefaultViewModel defaultViewModel, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeModel((DefaultViewModel) obj, i2);
            default:
                return false;
        }
    }

    static {
        // Only one id needs a slot here, so the mapped array has two entries: the root and the
        // RecyclerView.
        sViewsWithIds.put(R.id.brand_recycler_view, 1);
    }

    public FragmentBrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The size 2 must stay one more than the highest slot in sViewsWithIds; a larger slot
        // would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.brandRecyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that writers use, so it sees a consistent value;
            // it stays true from an invalidate or model change until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static FragmentBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBrandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_brand, null, false), bindingComponent);
    }

    public static FragmentBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default component, then lets DataBindingUtil inflate and, if attachToParent is
        // true, attach the view to parent; the result is cast to this binding type.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (FragmentBrandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_brand, parent, attachToParent, bindingComponent);
    }

    public static FragmentBrandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_brand_0".equals(view.getTag())) {
            return new FragmentBrandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel defaultViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is answered with true; the value is dropped, and every other id gets
        // false.
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }
}
