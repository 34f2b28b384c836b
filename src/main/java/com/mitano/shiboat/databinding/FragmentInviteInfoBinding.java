/*
 * Gives typed access to the invite-info layout: a title container and four text views. The
 * constructor maps views by id into a six-slot array, casts them into fields and tags the root. A
 * dirty-bit long under the instance lock records pending work from invalidateAll and model change
 * notices until executeBindings clears it. The static inflate and bind methods create instances,
 * and bind first checks the root's layout tag.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class FragmentInviteInfoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to indices 1 to 5; index 0 is the root, hence six slots in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_dialog_title, 1);
        sViewsWithIds.put(R.id.info_dialog_title_text, 2);
        sViewsWithIds.put(R.id.info_dialog_title_add, 3);
        sViewsWithIds.put(R.id.info_dialog_title_tel, 4);
        sViewsWithIds.put(R.id.info_dialog_sure, 5);
    }
    /**
     * All bits are set at start, so hasPendingBindings is true before the first executeBindings;
     * 0x1 marks a model change and 0x2 an invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout confirmDialogTitle;
    public final TextView infoDialogSure;
    public final TextView infoDialogTitleAdd;
    public final TextView infoDialogTitleTel;
    public final TextView infoDialogTitleText;
    private final android.widget.LinearLayout mboundView0;

    public FragmentInviteInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // For example info_dialog_sure is at index 5, so bindings[5] must be a TextView or the
        // cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirmDialogTitle = (LinearLayout) bindings[1];
        this.infoDialogSure = (TextView) bindings[5];
        this.infoDialogTitleAdd = (TextView) bindings[3];
        this.infoDialogTitleTel = (TextView) bindings[4];
        this.infoDialogTitleText = (TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string after mapping; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the bits to 0x2, dropping any 0x1, then requests a rebind.
     */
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

    public void setModel(com.mitano.shiboat.ui.DefaultViewModel Model) {
        // the layout binds no expressions to the model
    }
    public com.mitano.shiboat.ui.DefaultViewModel getModel() {
        return null;
    }

    /**
     * Only local field 0 is routed to onChangeModel; others return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mitano.shiboat.ui.DefaultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a whole-object change and sets bit 0x1 with a rebind request; any
     * other field returns false.
     */
    private boolean onChangeModel(com.mitano.shiboat.ui.DefaultViewModel Model, int fieldId) {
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

    /**
     * Id 2 returns true without storing the value; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet = true;
        if (2 == variableId) {
        }
        else {
            return false;
        }
        return variableSet;
    }

    /**
     * Takes and zeroes the bits under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentInviteInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInviteInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInviteInfoBinding>inflate(inflater, R.layout.fragment_invite_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentInviteInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so XML layout parameters on the root are not applied, then checks
     * the tag through bind.
     */
    public static FragmentInviteInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_invite_info, null, false), bindingComponent);
    }
    public static FragmentInviteInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged layout/fragment_invite_info_0 is accepted; anything else throws a
     * RuntimeException showing the tag found.
     */
    public static FragmentInviteInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_invite_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
