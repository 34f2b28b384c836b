/*
 * Binds the fragment_password_forgot_step1 layout, whose RelativeLayout root holds nine id-mapped
 * children: two EditTexts, two LinearLayouts, three RelativeLayouts, a TextView and an ImageView,
 * each exposed as a public final field. The constructor fills the fields from the array built by
 * mapBindings and starts the binding dirty through invalidateAll. A synchronized long of dirty
 * bits is the only mutable state; onChangeModel and invalidateAll raise bits, executeBindings
 * clears them and hasPendingBindings tests them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentPasswordForgotStep1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot numbers 1 to 9; mapBindings writes each view into its
     * slot, and the constructor's casts rely on these numbers, so a change here must be matched
     * there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_phone_account, 1);
        sViewsWithIds.put(R.id.et_phone_account, 2);
        sViewsWithIds.put(R.id.rl_sms_verify_code, 3);
        sViewsWithIds.put(R.id.ll_verify_code, 4);
        sViewsWithIds.put(R.id.et_verify_code, 5);
        sViewsWithIds.put(R.id.tv_get_verify_code, 6);
        sViewsWithIds.put(R.id.rl_login, 7);
        sViewsWithIds.put(R.id.next_button, 8);
        sViewsWithIds.put(R.id.next_step_progress_bar, 9);
    }
    // views
    public final EditText etPhoneAccount;
    public final EditText etVerifyCode;
    public final LinearLayout llPhoneAccount;
    public final LinearLayout llVerifyCode;
    public final TextView nextButton;
    public final RelativeLayout nextStepProgressBar;
    public final RelativeLayout rlLogin;
    public final RelativeLayout rlSmsVerifyCode;
    public final ImageView tvGetVerifyCode;
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentPasswordForgotStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: slot 0 for the root plus the nine mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etPhoneAccount = (EditText) bindings[2];
        this.etVerifyCode = (EditText) bindings[5];
        this.llPhoneAccount = (LinearLayout) bindings[1];
        this.llVerifyCode = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton = (TextView) bindings[8];
        this.nextStepProgressBar = (RelativeLayout) bindings[9];
        this.rlLogin = (RelativeLayout) bindings[7];
        this.rlSmsVerifyCode = (RelativeLayout) bindings[3];
        this.tvGetVerifyCode = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
            break; default:
            variableSet = false;
            }
            return variableSet;
    }

            public void setModel(com.mitano.shiboat.ui.DefaultViewModel Model) {
                }
        public com.mitano.shiboat.ui.DefaultViewModel getModel() {
            return null;
        }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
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
        // Local field id 0 is the single observable slot given to the base class; its object is
        // cast to DefaultViewModel before the field id is checked, and any other local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set, e.g. 0x3 becomes 0x2, and the nonzero value
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        // Any nonzero value counts, so bit 0x1 from a model change and bit 0x2 from invalidateAll
        // both report pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    public static FragmentPasswordForgotStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPasswordForgotStep1Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_password_forgot_step1, root, attachToRoot, bindingComponent);
    }
    public static FragmentPasswordForgotStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind so the layout
        // tag is verified before construction.
        return bind(inflater.inflate(R.layout.fragment_password_forgot_step1, null, false), bindingComponent);
    }
    public static FragmentPasswordForgotStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly; a view from any other layout makes this throw,
        // and a null view fails on getTag first.
        if (!"layout/fragment_password_forgot_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPasswordForgotStep1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
