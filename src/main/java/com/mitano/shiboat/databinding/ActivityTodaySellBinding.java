/*
 * Gives typed, final references to the views of the activity_today_sell layout, a toolbar over a
 * TabHost whose two tabs each hold a RecyclerView, captured in one walk of the inflated tree. The
 * static inflate and bind methods lead to the constructor after bind checks the root's tag. The
 * constructor fills the fields from the slots sViewsWithIds assigns, tags the root and schedules a
 * pass, with mDirtyFlags under the instance lock tracking pending work.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mitano.shiboat.BR;
import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityTodaySellBinding extends ViewDataBinding {
    /**
     * No included layouts, so only the id table below picks the views mapBindings captures.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each listed id gets an index from 1 to 11; index 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_share, 4);
        sViewsWithIds.put(R.id.tabhost, 5);
        // android.R.id.tabs and android.R.id.tabcontent are the framework ids TabHost.setup()
        // looks up for its TabWidget and content FrameLayout, so these two views carry platform
        // ids rather than app ids.
        sViewsWithIds.put(android.R.id.tabs, 6);
        sViewsWithIds.put(android.R.id.tabcontent, 7);
        sViewsWithIds.put(R.id.tab1, 8);
        sViewsWithIds.put(R.id.recyclerView_underway, 9);
        sViewsWithIds.put(R.id.tab2, 10);
        sViewsWithIds.put(R.id.recyclerView_next, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonBack;
    @NonNull
    public final android.widget.ImageButton buttonShare;
    /**
     * The root, read from index 0 rather than from sViewsWithIds.
     */
    @NonNull
    public final android.widget.LinearLayout mainView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewNext;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewUnderway;
    @NonNull
    public final android.widget.LinearLayout tab1;
    @NonNull
    public final android.widget.LinearLayout tab2;
    @NonNull
    public final android.widget.FrameLayout tabcontent;
    @NonNull
    public final android.widget.TabHost tabhost;
    @NonNull
    public final android.widget.TabWidget tabs;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Bit 0 (0x1) is a model-wide change, bit 1 (0x2) a full invalidation; -1 starts with every
     * bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityTodaySellBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 12 slots hold the root at 0 plus indexes 1 to 11 from sViewsWithIds, e.g.
        // recyclerViewNext reads slot 11, the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.buttonShare = (android.widget.ImageButton) bindings[4];
        this.mainView = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker from the root's plain tag after bind has checked it.
        this.mainView.setTag(null);
        this.recyclerViewNext = (android.support.v7.widget.RecyclerView) bindings[11];
        this.recyclerViewUnderway = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tab1 = (android.widget.LinearLayout) bindings[8];
        this.tab2 = (android.widget.LinearLayout) bindings[10];
        this.tabcontent = (android.widget.FrameLayout) bindings[7];
        this.tabhost = (android.widget.TabHost) bindings[5];
        this.tabs = (android.widget.TabWidget) bindings[6];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Stores the binding on the root and sets the invalidation bit, so the first pass is
        // requested without a separate call.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than adding to them; the rebind request runs after the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag value, read under the lock, means a pass is still pending.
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

    /**
     * Variable id 2 yields true; every other id yields false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2 :
                return true;
        }
        return false;
    }

    /**
     * Only observable index 0 is handled; it is cast to DefaultViewModel before its field id is
     * checked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0 and returns true; a change to one named property leaves the flags
     * unchanged.
     */
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Reading and zeroing the flags in one locked step keeps a concurrent change from being lost
     * between the two.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTodaySellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodaySellBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent given, root layout params from the XML are not applied before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_today_sell, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTodaySellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodaySellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTodaySellBinding>inflate(inflater, R.layout.activity_today_sell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTodaySellBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodaySellBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this marker string is accepted; anything else throws
        // with the tag found.
        if (!"layout/activity_today_sell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTodaySellBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
