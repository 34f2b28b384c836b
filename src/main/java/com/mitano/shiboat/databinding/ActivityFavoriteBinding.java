/*
 * Binds the favorites layout, which holds a toolbar, back button, tab layout and view pager, to
 * public fields of one object. The static table places these four ids in slots 1 to 4 and the root
 * in slot 0. The constructor reads them from the array mapBindings fills, clears the root tag and
 * requests a rebind. Both inflate variants funnel into bind or DataBindingUtil.inflate, which
 * construct the binding, and bind refuses views lacking this layout's tag. Change notifications,
 * invalidateAll and executeBindings share one lock-guarded long of dirty bits.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityFavoriteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is the view id and the value is the array slot; ids not listed here get no field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView buttonBack;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings is true before any pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public ActivityFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A size of 5 equals the root plus the four mapped ids; it must be at least the largest
        // slot plus one.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root no longer carries the layout tag, so passing it to bind again would
        // throw.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[4];
        // Stores the binding on the root for DataBindingUtil.getBinding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the layout resource so DataBindingUtil can pick this binding class for it.
        return (ActivityFavoriteBinding) DataBindingUtil.<ActivityFavoriteBinding>inflate(inflater, R.layout.activity_favorite, root, attachToRoot, bindingComponent);
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the view is not attached anywhere; the caller must add it to a
        // hierarchy.
        return bind(inflater.inflate(R.layout.activity_favorite, null, false), bindingComponent);
    }

    public static ActivityFavoriteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a view with a null tag also fails with this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/activity_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFavoriteBinding(bindingComponent, view);
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing here is what makes hasPendingBindings false after a pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2 and discards earlier bits; the value stays nonzero, so a pass
            // remains pending.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Returns true for variable id 2 only.
            case 2:
                variableSet = true;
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
                // Dispatches observable slot 0; any other local field id returns false.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 ORs in bit 1, so for example 0 becomes 1, which makes
                    // hasPendingBindings true again.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
