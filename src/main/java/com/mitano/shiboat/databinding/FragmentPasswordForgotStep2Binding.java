/*
 * Binds the fragment_password_forgot_step2 layout: a RelativeLayout root with eight id-mapped
 * children, three TextViews, one EditText, one LinearLayout and three RelativeLayouts, each
 * published as a public final field. mapBindings places the root in slot 0 and the children in the
 * slots given by sViewsWithIds, and the constructor casts each slot to its field type. Beyond the
 * views, the only state is one long of dirty bits shared under synchronized(this) by
 * onChangeModel, invalidateAll, executeBindings and hasPendingBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentPasswordForgotStep2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here run 1 to 8; the constructor reads the same numbers, so renumbering one
     * side without the other would cast the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.rl_sms_verify_code, 2);
        sViewsWithIds.put(R.id.ll_verify_code, 3);
        sViewsWithIds.put(R.id.et_verify_code, 4);
        sViewsWithIds.put(R.id.button_get_verify_code, 5);
        sViewsWithIds.put(R.id.rl_login, 6);
        sViewsWithIds.put(R.id.button_next, 7);
        sViewsWithIds.put(R.id.next_step_progress_bar, 8);
    }
    // views
    public final TextView buttonGetVerifyCode;
    public final TextView buttonNext;
    public final EditText etVerifyCode;
    public final LinearLayout llVerifyCode;
    public final RelativeLayout nextStepProgressBar;
    public final RelativeLayout rlLogin;
    public final RelativeLayout rlSmsVerifyCode;
    public final TextView tvAccount;
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set at first; zero is the only value for which hasPendingBindings returns
     * false.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordForgotStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nine slots: the root at 0 plus the eight ids listed above. A view absent from the
        // inflated tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonGetVerifyCode = (TextView) bindings[5];
        this.buttonNext = (TextView) bindings[7];
        this.etVerifyCode = (EditText) bindings[4];
        this.llVerifyCode = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has used it; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.nextStepProgressBar = (RelativeLayout) bindings[8];
        this.rlLogin = (RelativeLayout) bindings[6];
        this.rlSmsVerifyCode = (RelativeLayout) bindings[2];
        this.tvAccount = (TextView) bindings[1];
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

    /**
     * Only field id 0 matters: it ORs in 0x1 and returns true, so 0x0 becomes 0x1 and 0x2 becomes
     * 0x3; other field ids leave the flags untouched and return false.
     */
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the reset one step, so bits set by another thread cannot
        // slip in between and be wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flags are set before requestRebind, so the pass it triggers already sees a nonzero
        // value.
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

    public static FragmentPasswordForgotStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPasswordForgotStep2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_password_forgot_step2, root, attachToRoot, bindingComponent);
    }
    public static FragmentPasswordForgotStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout parameters apply, then passes the
        // view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_password_forgot_step2, null, false), bindingComponent);
    }
    public static FragmentPasswordForgotStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag names another layout or is absent; passing null fails on
        // getTag before this comparison.
        if (!"layout/fragment_password_forgot_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPasswordForgotStep2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
