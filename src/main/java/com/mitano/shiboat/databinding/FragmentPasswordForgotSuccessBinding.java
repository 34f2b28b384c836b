/*
 * Binds the fragment_password_forgot_success layout, a RelativeLayout root with five id-mapped
 * children: two TextViews, one HTMLTextView and two RelativeLayouts, each exposed as a public
 * final field. The constructor copies them out of the slots mapBindings fills, then marks the
 * binding dirty through invalidateAll. A single long of dirty bits, touched only inside
 * synchronized(this), links onChangeModel and invalidateAll, which set bits, with executeBindings,
 * which clears them, and hasPendingBindings, which tests them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.HTMLTextView;

public class FragmentPasswordForgotSuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the children; slot 0 belongs to the root, giving the size 6 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.tv_jump_to_login, 2);
        sViewsWithIds.put(R.id.rl_login, 3);
        sViewsWithIds.put(R.id.button_login, 4);
        sViewsWithIds.put(R.id.login_progress_bar, 5);
    }
    // views
    public final TextView buttonLogin;
    public final RelativeLayout loginProgressBar;
    public final RelativeLayout rlLogin;
    public final TextView tvAccount;
    /**
     * Typed as HTMLTextView, so the view in slot 2 must be of that class or the constructor's cast
     * throws a ClassCastException.
     */
    public final HTMLTextView tvJumpToLogin;
    private final RelativeLayout mboundView0;

    /**
     * Starts with all bits set; only zero means no pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordForgotSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonLogin = (TextView) bindings[4];
        this.loginProgressBar = (RelativeLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Cleared only after mapBindings has consumed the root's tag, which bind already checked.
        this.mboundView0.setTag(null);
        this.rlLogin = (RelativeLayout) bindings[3];
        this.tvAccount = (TextView) bindings[1];
        this.tvJumpToLogin = (HTMLTextView) bindings[2];
        setRootTag(root);
        // Must come after the field assignments; it sets the flags to 0x2 and requests a rebind.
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
     * For field id 0 the flags gain 0x1, so 0x2 turns into 0x3, and true tells the caller a rebind
     * is needed; other ids return false.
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
        // Only local id 0 exists, matching the single slot passed to super; its object is cast to
        // DefaultViewModel, so any other type there would throw.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a concurrent onChangeModel either
        // lands before the read or sets bits afterwards for the next pass.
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
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    public static FragmentPasswordForgotSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPasswordForgotSuccessBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_password_forgot_success, root, attachToRoot, bindingComponent);
    }
    public static FragmentPasswordForgotSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the tag before constructing.
        return bind(inflater.inflate(R.layout.fragment_password_forgot_success, null, false), bindingComponent);
    }
    public static FragmentPasswordForgotSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPasswordForgotSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Mismatched or missing tags throw; a null view throws from getTag.
        if (!"layout/fragment_password_forgot_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPasswordForgotSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
