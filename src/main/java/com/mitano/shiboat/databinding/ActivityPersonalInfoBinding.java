/*
 * Exposes the views of the activity_personal_info layout as final fields: the toolbar and back
 * button, the edit buttons, the avatar image, and the text views for the account values. Screen
 * code fills and wires these fields itself, since no view reads from the model. Construction runs
 * through the tag check in bind or through inflate. After that, the flag word goes to 2 until
 * executeBindings resets it.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the activity_personal_info layout: the profile rows, each a button, with the values they show.
 */
public class ActivityPersonalInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids map to slots 1 to 15 in put order, toolbar first and tv_signature last; the
     * highest slot plus one for the root gives the array size asked of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View buttonBack;
    public final View buttonModifyAvatar;
    public final View buttonModifyBindPhone;
    public final View buttonModifyGender;
    public final View buttonModifyNickname;
    public final View buttonModifyPassword;
    public final View buttonModifySignature;
    public final View buttonPayPassword;
    public final ImageView imageAvatar;
    /**
     * -1 sets every bit, so the binding reports pending work from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final Toolbar toolbar;
    public final TextView tvBindPhone;
    public final TextView tvGender;
    public final TextView tvLoginAccount;
    public final TextView tvNickName;
    public final TextView tvSignature;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_modify_avatar, 3);
        sViewsWithIds.put(R.id.button_modify_bind_phone, 4);
        sViewsWithIds.put(R.id.button_modify_gender, 5);
        sViewsWithIds.put(R.id.button_modify_nickname, 6);
        sViewsWithIds.put(R.id.button_modify_password, 7);
        sViewsWithIds.put(R.id.button_modify_signature, 8);
        sViewsWithIds.put(R.id.button_pay_password, 9);
        sViewsWithIds.put(R.id.image_avatar, 10);
        sViewsWithIds.put(R.id.tv_bind_phone, 11);
        sViewsWithIds.put(R.id.tv_gender, 12);
        sViewsWithIds.put(R.id.tv_login_account, 13);
        sViewsWithIds.put(R.id.tv_nick_name, 14);
        sViewsWithIds.put(R.id.tv_signature, 15);
    }

    public ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // This 1 counts observable fields, not views; the only one is the model, local field id 0.
        super(bindingComponent, root, 1);
        // The root plus 15 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each assignment must use the slot from the static map; tv_nick_name was put at 14, for
        // example, so tvNickName reads bindings[14].
        buttonBack = (View) bindings[2];
        buttonModifyAvatar = (View) bindings[3];
        buttonModifyBindPhone = (View) bindings[4];
        buttonModifyGender = (View) bindings[5];
        buttonModifyNickname = (View) bindings[6];
        buttonModifyPassword = (View) bindings[7];
        buttonModifySignature = (View) bindings[8];
        buttonPayPassword = (View) bindings[9];
        // The ImageView and TextView casts throw ClassCastException if the view behind that id is
        // of another class.
        imageAvatar = (ImageView) bindings[10];
        mboundView0 = (View) bindings[0];
        mboundView0.setTag(null);
        toolbar = (Toolbar) bindings[1];
        tvBindPhone = (TextView) bindings[11];
        tvGender = (TextView) bindings[12];
        tvLoginAccount = (TextView) bindings[13];
        tvNickName = (TextView) bindings[14];
        tvSignature = (TextView) bindings[15];
        setRootTag(root);
        // Sets the flags to 2 and schedules a rebind as the final step of construction.
        invalidateAll();
    }

    public static ActivityPersonalInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root inflated from any other layout fails the tag comparison and throws before the fifteen
     * lookups run.
     */
    public static ActivityPersonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_personal_info_0".equals(view.getTag())) {
            return new ActivityPersonalInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The new root has no parent, so it is returned unattached after the tag check.
     */
    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Has no effect: the layout reads nothing from the model.
     */
    public void setModel(DefaultViewModel Model) {
    }

    /**
     * The read and reset of the flags happen together under the lock, so a bit set by another
     * thread in between is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // No view takes a value from the model, so running the bindings only clears the flags.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * False only after executeBindings has reset the flags and nothing has set a bit since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * For id 2 the value is dropped but true is returned, so getModel still returns null; other
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.model is accepted without keeping the value.
            case 2:
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 0 is the model slot; every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Example: flags of 0 become 1 on a whole-model change (field id 0), so a rebind is pending;
     * any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
