/*
 * Binds the fragment_quit layout by exposing two views found by id, the view_empty LinearLayout
 * and the RecyclerView, as public fields under a FrameLayout root. Creation goes through the
 * inflate overloads or bind, which checks the root's marker tag before the constructor maps the
 * views. Pending work is tracked in one long, read and written under synchronized(this):
 * invalidation and model changes set bits, and executeBindings clears them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentQuitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are mapped, to slots 1 and 2, because slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_empty, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final RecyclerView recyclerView;
    public final LinearLayout viewEmpty;
    /**
     * -1 sets every bit, so the binding is pending even before invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    public FragmentQuitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // An array size of 3 covers slots 0 through 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the marker tag means a second bind on this same view throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.viewEmpty = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentQuitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentQuitBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quit, root, attachToRoot, bindingComponent);
    }

    public static FragmentQuitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_quit, null, false), bindingComponent);
    }

    public static FragmentQuitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap and the clear share one lock, so no flag set at the same time is lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and replaces any earlier bits; requestRebind below
            // then schedules the pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Returns true for id 2 and false for every other id.
            case 2:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is tracked; any other slot returns false.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 records a change to field 0 of the model. Other field ids return
                    // false and leave the flags alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentQuitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's marker, including a null tag.
        if (!"layout/fragment_quit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuitBinding(bindingComponent, view);
    }
}
