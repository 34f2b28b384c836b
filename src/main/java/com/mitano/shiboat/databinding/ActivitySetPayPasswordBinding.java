/*
 * Exposes the toolbar, back button, title and contentFrame of the activity_set_pay_password layout
 * as typed fields and follows the data-binding flag cycle. Construction maps the root through
 * sViewsWithIds, fills the fields and calls invalidateAll, and executeBindings later clears the
 * flags. Create it with inflate or bind, since bind checks the root's layout tag first.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivitySetPayPasswordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * contentFrame maps to slot 4, so bindings[4] is cast to the FrameLayout field; slot 0 is left
     * for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.contentFrame, 4);
    }
    // dirty bits: 0x1 model changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView buttonBack;
    public final android.widget.FrameLayout contentFrame;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivitySetPayPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 5 slots: the root at 0 and the four mapped ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.contentFrame = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Called last, so the rebind it requests comes after all fields are set; it replaces the
        // starting -1L with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so any 0x1 model bit pending beforehand is dropped in favour
                // of 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 2 returns true without keeping the value; other ids return false.
            case 2 :
                return true;
            default:
                return false;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }
    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear share one locked block, so no bit set in between is wiped unseen.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the one observable slot the superclass was given; its change
                // handler sets 0x1 for field id 0.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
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
    public static ActivitySetPayPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPayPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, passing attachToRoot and the component
        // through.
        return android.databinding.DataBindingUtil.<ActivitySetPayPasswordBinding>inflate(inflater,R.layout.activity_set_pay_password, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetPayPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPayPasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_set_pay_password, null, false), bindingComponent);
    }
    public static ActivitySetPayPasswordBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPayPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root marker, null included, throws a RuntimeException
        // naming the tag.
        if (!"layout/activity_set_pay_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPayPasswordBinding(bindingComponent, view);
    }
}
