/*
 * Binds the views of the activity_send_type layout to public fields: a toolbar plus send-type,
 * address, name, phone and submit controls. It also keeps the data-binding dirty-flag state for
 * them. mapBindings walks the root and fills an array by the slots in sViewsWithIds, and the
 * constructor casts each slot into its field and then invalidates everything. Flag writes and the
 * read-and-clear in executeBindings share the object's lock, and callers get an instance through
 * the static inflate or bind methods.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivitySendTypeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array mapBindings returns: send_submit_btn is stored at 11, so
     * bindings[11] becomes sendSubmitBtn.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.send_type_ems, 4);
        sViewsWithIds.put(R.id.send_type_zip, 5);
        sViewsWithIds.put(R.id.send_layout, 6);
        sViewsWithIds.put(R.id.send_address_layout, 7);
        sViewsWithIds.put(R.id.send_address_tv, 8);
        sViewsWithIds.put(R.id.send_name_et, 9);
        sViewsWithIds.put(R.id.send_phone_et, 10);
        sViewsWithIds.put(R.id.send_submit_btn, 11);
    }
    // dirty bits: 0x1 model changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView buttonBack;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout sendAddressLayout;
    public final android.widget.TextView sendAddressTv;
    public final android.widget.LinearLayout sendLayout;
    public final android.widget.EditText sendNameEt;
    public final android.widget.EditText sendPhoneEt;
    public final android.widget.TextView sendSubmitBtn;
    public final android.widget.TextView sendTypeEms;
    public final android.widget.TextView sendTypeZip;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivitySendTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 12 covers slot 0 for the root and the eleven mapped ids at 1 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.sendAddressLayout = (android.widget.LinearLayout) bindings[7];
        this.sendAddressTv = (android.widget.TextView) bindings[8];
        this.sendLayout = (android.widget.LinearLayout) bindings[6];
        this.sendNameEt = (android.widget.EditText) bindings[9];
        this.sendPhoneEt = (android.widget.EditText) bindings[10];
        this.sendSubmitBtn = (android.widget.TextView) bindings[11];
        this.sendTypeEms = (android.widget.TextView) bindings[4];
        this.sendTypeZip = (android.widget.TextView) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so a pending 0x1 model bit is replaced by the
                // invalidate-all bit rather than kept beside it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1L the field starts with before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is reported as handled and any other id as not; the value passed in is not kept,
        // and getModel returns null either way.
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
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the single observable slot reserved by the 1 given to the
                // superclass constructor.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 ORs the model bit into the flags, keeping any invalidate-all
                        // bit already set, and reports the change as handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public static ActivitySendTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent supplied, DataBindingUtil inflates the layout against it, passing
        // attachToRoot and the component through.
        return android.databinding.DataBindingUtil.<ActivitySendTypeBinding>inflate(inflater,R.layout.activity_send_type, root, attachToRoot, bindingComponent);
    }
    public static ActivitySendTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendTypeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_send_type, null, false), bindingComponent);
    }
    public static ActivitySendTypeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendTypeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind refuses any view not tagged as this layout's root and throws, naming the tag it
        // found.
        if (!"layout/activity_send_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendTypeBinding(bindingComponent, view);
    }
}
