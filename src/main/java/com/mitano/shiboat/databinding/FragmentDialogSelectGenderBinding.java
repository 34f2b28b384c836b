/*
 * Wraps an inflated R.layout.fragment_dialog_select_gender view tree so callers get its views
 * through typed final fields rather than by looking them up. The static id table feeds mapBindings
 * in the constructor, which returns an array whose slots the constructor copies into those fields.
 * Every bind and inflate overload ends in that constructor, either directly or through
 * DataBindingUtil. One long of dirty bits is shared by invalidateAll, onChangeModel,
 * hasPendingBindings and executeBindings, and each of them touches it only under the instance
 * lock.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogSelectGenderBinding extends ViewDataBinding {
    /**
     * A null table tells mapBindings that the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the constructor's bindings array; the static block
     * at the end of the class fills it once.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView buttonCancel;
    public final RelativeLayout buttonPickFemale;
    public final RelativeLayout buttonPickMale;
    public final TextView labelPickFemale;
    public final TextView labelPickMale;
    public final LinearLayout llGenders;
    public final ImageView markFemale;
    public final ImageView markMale;
    public final RelativeLayout networkProgressBar;
    private final RelativeLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings would report true even before the
     * constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1;

    public DefaultViewModel getModel() {
        return null;
    }

    public FragmentDialogSelectGenderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields the base class tracks; onFieldChange
        // handles it as local field 0.
        super(bindingComponent, root, 1);
        // Size 10 holds slot 0 for the root plus slots 1 to 9 from sViewsWithIds, so a new id
        // needs a slot below this size.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout uses for that id, or construction throws
        // ClassCastException.
        this.buttonCancel = (TextView) bindings[8];
        this.buttonPickFemale = (RelativeLayout) bindings[5];
        this.buttonPickMale = (RelativeLayout) bindings[2];
        this.labelPickFemale = (TextView) bindings[6];
        this.labelPickMale = (TextView) bindings[3];
        this.llGenders = (LinearLayout) bindings[1];
        this.markFemale = (ImageView) bindings[7];
        this.markMale = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() compared, after mapBindings has already read it.
        this.mboundView0.setTag(null);
        this.networkProgressBar = (RelativeLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a bit 1 set earlier by onChangeModel is dropped; 2 is
            // non-zero, so hasPendingBindings turns true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the same lock as the read leaves hasPendingBindings false until the
            // next invalidateAll or model change.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id is reported as causing no change.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // For example, 2 left by invalidateAll becomes 3, and returning true tells the
                    // base class a rebind is needed.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setModel(DefaultViewModel Model) {

    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static FragmentDialogSelectGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogSelectGenderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_gender, root, attachToRoot, bindingComponent);
    }

    public static FragmentDialogSelectGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectGenderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is created unattached, and
        // then bind performs the tag check.
        return bind(inflater.inflate(R.layout.fragment_dialog_select_gender, null, false), bindingComponent);
    }

    public static FragmentDialogSelectGenderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogSelectGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails equals, and the exception message then ends in "null".
        if ("layout/fragment_dialog_select_gender_0".equals(view.getTag())) {
            return new FragmentDialogSelectGenderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.ll_genders, 1);
        sViewsWithIds.put(R.id.button_pick_male, 2);
        sViewsWithIds.put(R.id.label_pick_male, 3);
        sViewsWithIds.put(R.id.mark_male, 4);
        sViewsWithIds.put(R.id.button_pick_female, 5);
        sViewsWithIds.put(R.id.label_pick_female, 6);
        sViewsWithIds.put(R.id.mark_female, 7);
        sViewsWithIds.put(R.id.button_cancel, 8);
        sViewsWithIds.put(R.id.network_progress_bar, 9);
    }
}
