/*
 * Gives the activity_bind_phone layout typed access to its toolbar, back button, title,
 * phone-number and verify-code inputs, the send-code and bind buttons, and two RelativeLayout
 * containers. mapBindings places nine view ids into a ten-slot array with the root at slot 0, and
 * the constructor casts each slot into a final field. A single long of dirty bits, guarded by
 * synchronizing on this, ties the change callbacks, invalidateAll() and executeBindings()
 * together: callbacks and invalidation set bits, hasPendingBindings() reads them, and
 * executeBindings() clears them. bind() checks the layout marker tag before constructing, and each
 * inflate() path ends either there or in DataBindingUtil.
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

public class ActivityBindPhoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table read by mapBindings. R.id.bind_phone_progress_bar maps to 9, so
     * bindPhoneProgressBar reads bindings[9]. Adding a view needs a new entry, a larger count in
     * the mapBindings call and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.et_phone_number, 4);
        sViewsWithIds.put(R.id.button_send_sms_verify_code, 5);
        sViewsWithIds.put(R.id.et_sms_verify_code, 6);
        sViewsWithIds.put(R.id.rl_bind_phone, 7);
        sViewsWithIds.put(R.id.button_bind_phone, 8);
        sViewsWithIds.put(R.id.bind_phone_progress_bar, 9);
    }
    /**
     * Typed as RelativeLayout, not ProgressBar, so only RelativeLayout and View methods are
     * available on it.
     */
    public final android.widget.RelativeLayout bindPhoneProgressBar;
    public final android.widget.ImageView buttonBack;
    public final android.widget.TextView buttonBindPhone;
    public final android.widget.TextView buttonSendSmsVerifyCode;
    public final android.widget.EditText etPhoneNumber;
    public final android.widget.EditText etSmsVerifyCode;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlBindPhone;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public ActivityBindPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, slot 0, which onFieldChange sends to
        // onChangeModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bindPhoneProgressBar = (android.widget.RelativeLayout) bindings[9];
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.buttonBindPhone = (android.widget.TextView) bindings[8];
        this.buttonSendSmsVerifyCode = (android.widget.TextView) bindings[5];
        this.etPhoneNumber = (android.widget.EditText) bindings[4];
        this.etSmsVerifyCode = (android.widget.EditText) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        this.rlBindPhone = (android.widget.RelativeLayout) bindings[7];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so a pass is already queued before any caller
        // touches the fields.
        invalidateAll();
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts: 0x1, 0x2, both, or the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. The cast throws ClassCastException if another
                // type arrives, and every other slot returns false.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only property id 0 sets the model bit, turning flags of 2 into 3. Other ids return
            // false, so no rebind is requested for them.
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

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding)DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bind_phone, null, false), bindingComponent);
    }
    public static ActivityBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different marker, such as
        // layout/activity_buy_complete_0, and is rejected here with its tag in the message.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }
}
