/*
 * Holds typed references to the views of the activity_services layout (a toolbar, a title and a
 * set of service entries) and tracks pending bindings through mDirtyFlags. The id-to-slot table
 * drives mapBindings, and the constructor casts the array it returns into the public fields before
 * invalidating. Every method that touches mDirtyFlags does so under the object's lock, so
 * invalidateAll, onChangeModel, hasPendingBindings and executeBindings see a consistent value.
 * inflate produces the root view, and bind checks its tag before constructing.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityServicesBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view its slot in the bindings array; button_400_services sits at 11, so
     * bindings[11] becomes button400Services, a TextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_order, 4);
        sViewsWithIds.put(R.id.button_lorry, 5);
        sViewsWithIds.put(R.id.button_after_sale, 6);
        sViewsWithIds.put(R.id.button_finance, 7);
        sViewsWithIds.put(R.id.button_account, 8);
        sViewsWithIds.put(R.id.button_logistic, 9);
        sViewsWithIds.put(R.id.button_online_services, 10);
        sViewsWithIds.put(R.id.button_400_services, 11);
    }
    // dirty bits: 0x1 model changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView button400Services;
    public final android.widget.LinearLayout buttonAccount;
    public final android.widget.LinearLayout buttonAfterSale;
    public final android.widget.ImageView buttonBack;
    public final android.widget.LinearLayout buttonFinance;
    public final android.widget.LinearLayout buttonLogistic;
    public final android.widget.LinearLayout buttonLorry;
    public final android.widget.TextView buttonOnlineServices;
    public final android.widget.LinearLayout buttonOrder;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityServicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 12 slots: 0 for the root, 1 to 11 for the mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.button400Services = (android.widget.TextView) bindings[11];
        this.buttonAccount = (android.widget.LinearLayout) bindings[8];
        this.buttonAfterSale = (android.widget.LinearLayout) bindings[6];
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.buttonFinance = (android.widget.LinearLayout) bindings[7];
        this.buttonLogistic = (android.widget.LinearLayout) bindings[9];
        this.buttonLorry = (android.widget.LinearLayout) bindings[5];
        this.buttonOnlineServices = (android.widget.TextView) bindings[10];
        this.buttonOrder = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root LinearLayout at slot 0; its plain tag is cleared after
        // mapBindings has used it, and the field stays private.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // The flags start at -1L, so the binding already reports pending work; this call swaps
        // that for the single 0x2 bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, and again after any
            // invalidateAll or model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 2, without storing the value; every other id returns false.
        switch(variableId) {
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
            // The copied flags are not used to update any view; the effect of this pass is that
            // mDirtyFlags returns to 0.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is routed, cast to DefaultViewModel; other local ids return
                // false.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORing keeps the 0x2 bit if a full rebind is still pending, so both bits
                        // can be set together as 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public static ActivityServicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityServicesBinding>inflate(inflater,R.layout.activity_services, root, attachToRoot, bindingComponent);
    }
    public static ActivityServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServicesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passing null as the parent with attach false returns the inflated layout root itself,
        // which bind then checks.
        return bind(inflater.inflate(R.layout.activity_services, null, false), bindingComponent);
    }
    public static ActivityServicesBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServicesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a null tag or a tag from another layout, quoting what was
        // found.
        if (!"layout/activity_services_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServicesBinding(bindingComponent, view);
    }
}
