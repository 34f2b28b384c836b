/*
 * Wraps the activity_buy_complete layout in typed fields for its toolbar, back button, title and
 * pay-submit TextView. bind() checks the root's marker tag, then the constructor maps four ids
 * plus the root into a five-slot array and casts each slot. Synchronized dirty bits record whether
 * a rebind pass is still owed. Construction ends in invalidateAll(), which sets the flags to 2 and
 * requests that pass.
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

public class ActivityBuyCompleteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 4 follow the listing order; pay_submit at slot 4 becomes paySubmit through
     * bindings[4].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.pay_submit, 4);
    }
    public final android.widget.ImageView buttonBack;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Cast from bindings[4] as a TextView. The layout's pay_submit view must be a TextView, or the
     * constructor throws ClassCastException.
     */
    public final android.widget.TextView paySubmit;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public ActivityBuyCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local field; onFieldChange handles only its slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared here, after mapping and before setRootTag.
        this.rootLayout.setTag(null);
        this.paySubmit = (android.widget.TextView) bindings[4];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero happen as one step under the lock, so hasPendingBindings() sees 0
        // afterwards unless a new change arrives.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
            // Overwrites whatever was pending with 2; for example, a 1 left by a model change
            // becomes 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returns the model handler's result, so the base class knows whether to rebind;
                // unknown slots give false.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Property id 0 is the only one acted on. It ORs in 0x1, so 2 becomes 3.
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

    public static ActivityBuyCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBuyCompleteBinding)DataBindingUtil.<ActivityBuyCompleteBinding>inflate(inflater, R.layout.activity_buy_complete, root, attachToRoot, bindingComponent);
    }
    public static ActivityBuyCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyCompleteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through bind(), which verifies the marker
        // tag.
        return bind(inflater.inflate(R.layout.activity_buy_complete, null, false), bindingComponent);
    }
    public static ActivityBuyCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyCompleteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals(null) is false; the exception then reports the tag
        // as null.
        if (!"layout/activity_buy_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyCompleteBinding(bindingComponent, view);
    }
}
