/*
 * Gives typed access to the 24 id-bearing views of the extended add-address layout, plus its root,
 * and keeps a dirty-bit record of pending rebinds. A factory inflates or accepts a view and checks
 * its layout tag. The constructor then pulls every view out of one 25-slot array from mapBindings
 * and casts each to its field type. Afterward, invalidateAll, onFieldChange and executeBindings
 * share mDirtyFlags under synchronized(this): the first two set bits and call for a rebind, the
 * third reads and clears them, and hasPendingBindings tests for any remaining bit.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.TintableImageView;

public class ActivityAddNewAddressMyBinding extends ViewDataBinding {
    public final ImageView buttonBack;
    public final FrameLayout buttonPickBack;
    public final FrameLayout buttonPickFrontage;
    public final TextView buttonSave;
    public final RelativeLayout buttonSelectArea;
    public final CheckBox cbDefault;
    public final EditText etDetailAddress;
    public final EditText etIdCard;
    public final EditText etName;
    public final EditText etPhone;
    public final TintableImageView iconPickProvince;
    public final ImageView imageBackIdCard;
    public final ImageView imageFrontageIdCard;
    public final TintableImageView ivAddBack;
    public final TintableImageView ivAddFront;
    /**
     * Holds 0x1 for a change to model field 0 and 0x2 for a full invalidation. The initial -1 is
     * overwritten with 0x2 during construction.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlBackPlaceholder;
    public final RelativeLayout rlFrontagePlaceholder;
    public final RelativeLayout rlSave;
    public final RelativeLayout saveProgressBar;
    public final TextView title;
    public final Toolbar toolbar;
    public final TextView tvArea;
    public final TextView tvExampleBackLabel;
    public final TextView tvExampleLabel;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The values here are indexes into the bindings array. They run from 1 to 24 because index 0
     * is the root, so the size passed to mapBindings is 25. Adding an id means raising that size
     * to match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_select_area, 4);
        sViewsWithIds.put(R.id.tv_area, 5);
        sViewsWithIds.put(R.id.icon_pick_province, 6);
        sViewsWithIds.put(R.id.et_detail_address, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_id_card, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.button_pick_frontage, 11);
        sViewsWithIds.put(R.id.image_frontage_id_card, 12);
        sViewsWithIds.put(R.id.rl_frontage_placeholder, 13);
        sViewsWithIds.put(R.id.iv_add_front, 14);
        sViewsWithIds.put(R.id.button_pick_back, 15);
        sViewsWithIds.put(R.id.image_back_id_card, 16);
        sViewsWithIds.put(R.id.rl_back_placeholder, 17);
        sViewsWithIds.put(R.id.iv_add_back, 18);
        sViewsWithIds.put(R.id.tv_example_label, 19);
        sViewsWithIds.put(R.id.tv_example_back_label, 20);
        sViewsWithIds.put(R.id.cb_default, 21);
        sViewsWithIds.put(R.id.rl_save, 22);
        sViewsWithIds.put(R.id.button_save, 23);
        sViewsWithIds.put(R.id.save_progress_bar, 24);
    }
    
    public ActivityAddNewAddressMyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-field slot, which matches the one case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Each cast below must match the view type in the layout. For example, slot 23 is read as
        // a TextView, so a different view type at that id would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.buttonPickBack = (FrameLayout) bindings[15];
        this.buttonPickFrontage = (FrameLayout) bindings[11];
        this.buttonSave = (TextView) bindings[23];
        this.buttonSelectArea = (RelativeLayout) bindings[4];
        this.cbDefault = (CheckBox) bindings[21];
        this.etDetailAddress = (EditText) bindings[7];
        this.etIdCard = (EditText) bindings[9];
        this.etName = (EditText) bindings[8];
        this.etPhone = (EditText) bindings[10];
        this.iconPickProvince = (TintableImageView) bindings[6];
        this.imageBackIdCard = (ImageView) bindings[16];
        this.imageFrontageIdCard = (ImageView) bindings[12];
        this.ivAddBack = (TintableImageView) bindings[18];
        this.ivAddFront = (TintableImageView) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.rlBackPlaceholder = (RelativeLayout) bindings[17];
        this.rlFrontagePlaceholder = (RelativeLayout) bindings[13];
        this.rlSave = (RelativeLayout) bindings[22];
        this.saveProgressBar = (RelativeLayout) bindings[24];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvArea = (TextView) bindings[5];
        this.tvExampleBackLabel = (TextView) bindings[20];
        this.tvExampleLabel = (TextView) bindings[19];
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so an earlier 0x1 bit disappears and only 0x2 remains until
                // the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, so either bit alone counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORs instead of assigning, so a pending 0x2 is kept. For example, 0x2
                        // becomes 0x3.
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
                // The object is cast without a check, so anything other than a DefaultViewModel at
                // local slot 0 throws ClassCastException.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    public void setModel(DefaultViewModel Model) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for id 2 only, and stores nothing. Any other id returns false, so the
        // caller learns the variable was not accepted.
        switch(variableId) {
            case 2 :
                return true;
        }
        return false;
    }

    /**
     * Returns null whatever was passed to setModel or setVariable.
     */
    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a bit set concurrently is not lost
        // between them. After this, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityAddNewAddressMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddNewAddressMyBinding)DataBindingUtil.<ActivityAddNewAddressMyBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_add_new_address_my, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddNewAddressMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent and no attachment, so the root gets no layout params from a
        // container. The tag check is left to bind.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_add_new_address_my, null, false), bindingComponent);
    }
    public static ActivityAddNewAddressMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of this layout, including one with a null tag,
        // by throwing RuntimeException.
        if (!"layout/activity_add_new_address_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddNewAddressMyBinding(bindingComponent, view);
    }
}
