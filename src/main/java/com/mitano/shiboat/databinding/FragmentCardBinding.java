/*
 * Gives code the fragment_card layout's views through typed fields: a RecyclerView and an
 * empty-state LinearLayout inside a root FrameLayout. Its constructor pulls both from the slot
 * array that mapBindings fills, clears the root's layout tag and requests the first rebind.
 * Creation runs through inflate() overloads, which feed bind() or DataBindingUtil, and bind()
 * rejects roots without the expected tag. Model notices and invalidation set bits in one flag word
 * that executeBindings clears under the lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mboundView0;
    /**
     * Bit 1 comes from a model change and bit 2 from invalidateAll; the initial -1 is overwritten
     * before the constructor returns.
     */
    private long mDirtyFlags = -1;
    public final RecyclerView recyclerView;
    public final LinearLayout viewEmpty;

    /**
     * Handles property id 0 only: bit 1 is set, so flags 0 become 1, and true is returned to ask
     * for a rebind; other ids give false.
     */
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
        sViewsWithIds.put(R.id.view_empty, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array size 3 is the root plus the two mapped ids; the empty view sits in slot 1 and
        // the list in slot 2, matching the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked on the root FrameLayout.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.viewEmpty = (LinearLayout) bindings[1];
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
            // Sets exactly bit 2 whatever was pending, then asks the base class to schedule
            // executeBindings.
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

    public static FragmentCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_card, null, false), bindingComponent);
    }

    public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this type for fragment_card; a layout tied to
        // another binding class would throw here.
        return (FragmentCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_card, parent, attachToParent, bindingComponent);
    }

    public static FragmentCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_card_0".equals(view.getTag())) {
            return new FragmentCardBinding(bindingComponent, view);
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
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }
}
