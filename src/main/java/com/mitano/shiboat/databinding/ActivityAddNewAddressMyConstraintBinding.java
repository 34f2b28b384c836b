/*
 * Gives typed access to the 29 id-bearing views of the constraint version of the add-address
 * layout, plus its root, and records whether a rebind is outstanding. The static factories inflate
 * the layout or take an existing view and confirm its root tag before constructing. The
 * constructor reads every view from one 30-slot array returned by mapBindings and casts each slot
 * into a public final field, then tags the root and invalidates. All later state lives in
 * mDirtyFlags: invalidateAll and onFieldChange set bits and ask for a rebind, executeBindings
 * reads and clears them under the same lock, and hasPendingBindings reports a nonzero value.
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

public class ActivityAddNewAddressMyConstraintBinding extends ViewDataBinding {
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
    public final ImageView imageView8;
    public final TintableImageView ivAddBack;
    public final TintableImageView ivAddFront;
    public final ImageView ivExampleBack;
    public final ImageView ivExampleFront;
    /**
     * Bit 0x2 means everything is invalid, and bit 0x1 means model field 0 changed. The -1 here is
     * replaced with 0x2 before construction ends.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlBackPlaceholder;
    public final RelativeLayout rlFrontagePlaceholder;
    public final RelativeLayout rlSave;
    public final RelativeLayout saveProgressBar;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView title;
    public final Toolbar toolbar;
    public final TextView tvArea;
    public final TextView tvExampleBackLabel;
    public final TextView tvExampleLabel;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each layout id a slot in the bindings array, from 1 to 29, leaving slot 0 to the
     * root. Here et_phone takes slot 9 and et_id_card takes slot 10, and the constructor reads
     * them at those indexes. Any renumbering must change both places, along with the size 30.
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
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_id_card, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.imageView8, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.button_pick_frontage, 14);
        sViewsWithIds.put(R.id.image_frontage_id_card, 15);
        sViewsWithIds.put(R.id.rl_frontage_placeholder, 16);
        sViewsWithIds.put(R.id.iv_add_front, 17);
        sViewsWithIds.put(R.id.button_pick_back, 18);
        sViewsWithIds.put(R.id.image_back_id_card, 19);
        sViewsWithIds.put(R.id.rl_back_placeholder, 20);
        sViewsWithIds.put(R.id.iv_add_back, 21);
        sViewsWithIds.put(R.id.tv_example_label, 22);
        sViewsWithIds.put(R.id.tv_example_back_label, 23);
        sViewsWithIds.put(R.id.iv_example_front, 24);
        sViewsWithIds.put(R.id.iv_example_back, 25);
        sViewsWithIds.put(R.id.cb_default, 26);
        sViewsWithIds.put(R.id.rl_save, 27);
        sViewsWithIds.put(R.id.button_save, 28);
        sViewsWithIds.put(R.id.save_progress_bar, 29);
    }
    
    public ActivityAddNewAddressMyConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot, the local id 0 that onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Returns an array of length 30 in which index 0 is the root and the other indexes follow
        // the id table above. Each cast below assumes the view at that id has the stated type.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.buttonPickBack = (FrameLayout) bindings[18];
        this.buttonPickFrontage = (FrameLayout) bindings[14];
        this.buttonSave = (TextView) bindings[28];
        this.buttonSelectArea = (RelativeLayout) bindings[4];
        this.cbDefault = (CheckBox) bindings[26];
        this.etDetailAddress = (EditText) bindings[7];
        this.etIdCard = (EditText) bindings[10];
        this.etName = (EditText) bindings[8];
        this.etPhone = (EditText) bindings[9];
        this.iconPickProvince = (TintableImageView) bindings[6];
        this.imageBackIdCard = (ImageView) bindings[19];
        this.imageFrontageIdCard = (ImageView) bindings[15];
        this.imageView8 = (ImageView) bindings[12];
        this.ivAddBack = (TintableImageView) bindings[21];
        this.ivAddFront = (TintableImageView) bindings[17];
        this.ivExampleBack = (ImageView) bindings[25];
        this.ivExampleFront = (ImageView) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then records this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.rlBackPlaceholder = (RelativeLayout) bindings[20];
        this.rlFrontagePlaceholder = (RelativeLayout) bindings[16];
        this.rlSave = (RelativeLayout) bindings[27];
        this.saveProgressBar = (RelativeLayout) bindings[29];
        this.textView2 = (TextView) bindings[11];
        this.textView3 = (TextView) bindings[13];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvArea = (TextView) bindings[5];
        this.tvExampleBackLabel = (TextView) bindings[23];
        this.tvExampleLabel = (TextView) bindings[22];
        setRootTag(root);
        // Leaves the binding dirty with 0x2, so a rebind is requested and hasPendingBindings stays
        // true until executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2 instead of adding to them. A pending 0x1 is
                // therefore cleared.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings. Without this call, the flags would be set but nothing would
        // run to clear them.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1, 0x2 or both, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        // Only fieldId 0 is handled. It ORs in 0x1 and returns true so the base class requests a
        // rebind. Other ids return false and change nothing.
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
                // The unchecked cast throws ClassCastException if local slot 0 holds anything but
                // a DefaultViewModel.
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }


    public void setModel(DefaultViewModel Model) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is answered with true, but the value is not stored. Every other id yields
        // false.
        switch(variableId) {
            case 2 :
                return true;
        }
        return false;
    }

    /**
     * Always returns null, independent of setModel and setVariable.
     */
    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a bit set by another thread from being
        // lost between the two steps. For example, flags of 0x3 are read here and left as 0, so
        // hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityAddNewAddressMyConstraintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressMyConstraintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands inflation and binding to DataBindingUtil, passing this layout's resource and the
        // caller's parent and attach choice.
        return (ActivityAddNewAddressMyConstraintBinding)DataBindingUtil.<ActivityAddNewAddressMyConstraintBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_add_new_address_my_constraint, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddNewAddressMyConstraintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressMyConstraintBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind, so the root tag is
        // checked here too.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_add_new_address_my_constraint, null, false), bindingComponent);
    }
    public static ActivityAddNewAddressMyConstraintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewAddressMyConstraintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the root tag with this layout's expected string and throws RuntimeException on
        // a mismatch, including a null tag. This catches a view that comes from another layout.
        if (!"layout/activity_add_new_address_my_constraint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddNewAddressMyConstraintBinding(bindingComponent, view);
    }
}
