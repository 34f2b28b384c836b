/*
 * Binds the fragment_password_forgot_step3 layout, a RelativeLayout root with seven id-mapped
 * children: two TextViews, an EditText, an ImageView, a LinearLayout and two RelativeLayouts,
 * published as public final fields. The constructor takes them from the array that mapBindings
 * fills in the slots named by sViewsWithIds, tags the root with this binding and marks everything
 * dirty. Dirty state lives in one synchronized long: onChangeModel and invalidateAll set bits,
 * executeBindings resets it to zero and hasPendingBindings reports whether it is nonzero.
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

public class FragmentPasswordForgotStep3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven entries, slots 1 to 7, leaving slot 0 for the root; the constructor's casts use the
     * same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.ll_new_password, 2);
        sViewsWithIds.put(R.id.et_new_password, 3);
        sViewsWithIds.put(R.id.iv_reveal_password, 4);
        sViewsWithIds.put(R.id.rl_next, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(R.id.rl_new_password_progress_bar, 7);
    }
    // views
    public final EditText etNewPassword;
    public final ImageView ivRevealPassword;
    public final LinearLayout llNewPassword;
    public final TextView nextButton;
    public final RelativeLayout rlNewPasswordProgressBar;
    public final RelativeLayout rlNext;
    public final TextView tvAccount;
    private final RelativeLayout mboundView0;

    /**
     * The initial -1L is overwritten to 0x2 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordForgotStep3Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved in the base class; onFieldChange maps local id 0 to
        // onChangeModel.
        super(bindingComponent, root, 1);
        // 8 is the root slot plus the seven mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etNewPassword = (EditText) bindings[3];
        this.ivRevealPassword = (ImageView) bindings[4];
        this.llNewPassword = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton = (TextView) bindings[6];
        this.rlNewPasswordProgressBar = (RelativeLayout) bindings[7];
        this.rlNext = (RelativeLayout) bindings[5];
        this.tvAccount = (TextView) bindings[1];
        setRootTag(root);
        // Runs last, after every field is assigned, and requests the first rebind.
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
     * ORs 0x1 into the flags for field id 0 and returns true; for example flags 0x0 become 0x1.
     * Any other field id returns false and changes nothing.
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
        // Snapshot and reset under the lock; afterwards the flags read 0 and hasPendingBindings
        // returns false until a new change or invalidateAll.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        // Returns from inside the synchronized block; the lock is released on the way out.
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    public static FragmentPasswordForgotStep3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPasswordForgotStep3Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_password_forgot_step3, root, attachToRoot, bindingComponent);
    }
    public static FragmentPasswordForgotStep3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent with attachToRoot false, and then bind, which verifies the tag.
        return bind(inflater.inflate(R.layout.fragment_password_forgot_step3, null, false), bindingComponent);
    }
    public static FragmentPasswordForgotStep3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotStep3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the exact string for this layout, including a missing tag, throws a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_password_forgot_step3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPasswordForgotStep3Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
