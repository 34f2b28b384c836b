/*
 * Binds the activity_assess_list layout to typed view fields for the toolbar, back button, title
 * and list. The static id table tells mapBindings which slot of the returned array each view lands
 * in, and the constructor casts those slots into fields. mDirtyFlags records pending work for one
 * observed model slot. Instances come from bind() or an inflate() overload, and bind() rejects any
 * view that lacks this layout's marker tag. The constructor ends with invalidateAll(), so a rebind
 * is requested as soon as the object exists; executeBindings() then takes and clears the flags.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityAssessListBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is kept for
     * the root, so the ids start at 1, and every index here must agree with the cast that reads it
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.assess_list, 4);
    }
    public final android.support.v7.widget.RecyclerView assessList;
    public final android.widget.ImageView buttonBack;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings() is true from creation until the
     * first executeBindings(). Bit 0x1 marks a model change and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityAssessListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root at 0 plus the four ids above, so R.id.assess_list lands in
        // bindings[4] and is cast to RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.assessList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen under one lock, so a change that arrives
            // afterwards sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced: flags of 3 become 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only property id 0 sets bit 0x1 and returns true; any other property id leaves the
            // flags alone and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the model variable is accepted but not stored
        switch(variableId) {
            case 2 :
                return true;
        }
        return false;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    public static ActivityAssessListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAssessListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAssessListBinding)DataBindingUtil.<ActivityAssessListBinding>inflate(inflater, R.layout.activity_assess_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityAssessListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAssessListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_assess_list, null, false), bindingComponent);
    }
    public static ActivityAssessListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAssessListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also fails here, because equals(null) is false, and the message then
        // ends in null.
        if (!"layout/activity_assess_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssessListBinding(bindingComponent, view);
    }
}
