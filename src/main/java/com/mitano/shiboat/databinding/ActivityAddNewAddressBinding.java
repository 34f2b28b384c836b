/*
 * Gives typed access to the views of the add-address layout and tracks whether a rebind is
 * pending. Callers get an instance from an inflate or bind factory. The constructor maps the view
 * tree into a 13-slot array, copies the slots into public final fields, tags the root and marks
 * everything dirty. Invalidation and model change notices set bits in mDirtyFlags under the object
 * lock, executeBindings reads and clears them, and hasPendingBindings reports whether any bit is
 * set.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityAddNewAddressBinding extends ViewDataBinding {
    public final ImageView buttonBack;
    public final LinearLayout buttonCheckDefault;
    public final AppCompatButton buttonSave;
    public final ImageView buttonUploadBack;
    public final ImageView buttonUploadFront;
    public final ImageView checkTip;
    public final EditText editTextAddress;
    public final EditText editTextIdCode;
    public final EditText editTextName;
    public final EditText editTextPhone;
    /**
     * Bit 0x1 is set when field 0 of the observed model changes, and bit 0x2 is set by
     * invalidateAll. The starting value of -1 is replaced by 0x2 before the constructor returns.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView title;
    public final Toolbar toolbar;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 1 to 12. Slot 0 holds the root LinearLayout, so the array
     * passed to mapBindings below has size 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.editTextAddress, 4);
        sViewsWithIds.put(R.id.editTextName, 5);
        sViewsWithIds.put(R.id.editTextIdCode, 6);
        sViewsWithIds.put(R.id.editTextPhone, 7);
        sViewsWithIds.put(R.id.button_upload_front, 8);
        sViewsWithIds.put(R.id.button_upload_back, 9);
        sViewsWithIds.put(R.id.button_check_default, 10);
        sViewsWithIds.put(R.id.check_tip, 11);
        sViewsWithIds.put(R.id.button_save, 12);
    }
    
    public ActivityAddNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, which is the localFieldId 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.buttonCheckDefault = (LinearLayout) bindings[10];
        this.buttonSave = (AppCompatButton) bindings[12];
        this.buttonUploadBack = (ImageView) bindings[9];
        this.buttonUploadFront = (ImageView) bindings[8];
        this.checkTip = (ImageView) bindings[11];
        this.editTextAddress = (EditText) bindings[4];
        this.editTextIdCode = (EditText) bindings[6];
        this.editTextName = (EditText) bindings[5];
        this.editTextPhone = (EditText) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped while 0x2 stays set.
                // requestRebind then schedules executeBindings.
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
    
    /**
     * Only fieldId 0 sets a dirty bit and returns true, which tells the base class the change
     * needs a rebind. Any other id leaves the flags untouched.
     */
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    public void setModel(DefaultViewModel Model) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 2, returning true without keeping the value. Any other id
        // returns false.
        switch(variableId) {
            case 2 :
                return true;
        }
        return false;
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a bit set by another thread from being lost
        // between the two steps. For example, after invalidateAll (0x2) and a field 0 change
        // (0x1), this reads 0x3, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityAddNewAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddNewAddressBinding)DataBindingUtil.<ActivityAddNewAddressBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_add_new_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddNewAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then relies on bind for the layout tag
        // check.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_add_new_address, null, false), bindingComponent);
    }
    public static ActivityAddNewAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view is the tagged root of this layout. For an
        // untagged view, the message ends in null.
        if (!"layout/activity_add_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddNewAddressBinding(bindingComponent, view);
    }
}
