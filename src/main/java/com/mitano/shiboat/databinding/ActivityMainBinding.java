/*
 * Collects the toolbar, button, tab-group and tab-host views of the activity_main layout into
 * final fields. bind or inflate builds the binding after the tag check, and the constructor fills
 * each field from the slot its id maps to. Nothing is bound from the model. The flag word only
 * records whether executeBindings has run since the last invalidation or model change.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the activity_main layout: the toolbar with one button group per tab and the tab host
 * whose content frame (@android:id/tabcontent) holds the tab fragments.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The puts fix each id's slot: toolbar 1, view_for_home 2, button_search 3 and so on up to
     * tabHost 8; the constructor must read the same indices.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View buttonEdit;
    public final View buttonSearch;
    public final View buttonSetting;
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final FragmentTabHost tabHost;
    public final Toolbar toolbar;
    public final View viewForCart;
    public final View viewForHome;
    public final View viewForSetting;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_for_home, 2);
        sViewsWithIds.put(R.id.button_search, 3);
        sViewsWithIds.put(R.id.view_for_cart, 4);
        sViewsWithIds.put(R.id.button_edit, 5);
        sViewsWithIds.put(R.id.view_for_setting, 6);
        sViewsWithIds.put(R.id.button_setting, 7);
        sViewsWithIds.put(R.id.tabHost, 8);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root plus 8 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index has to be checked
        // against the static map; button_edit reads slot 5, for example.
        buttonEdit = (View) bindings[5];
        buttonSearch = (View) bindings[3];
        buttonSetting = (View) bindings[7];
        mboundView0 = (View) bindings[0];
        mboundView0.setTag(null);
        // The cast requires the view with id tabHost to be a FragmentTabHost; any other class
        // throws ClassCastException during construction.
        tabHost = (FragmentTabHost) bindings[8];
        toolbar = (Toolbar) bindings[1];
        viewForCart = (View) bindings[4];
        viewForHome = (View) bindings[2];
        viewForSetting = (View) bindings[6];
        setRootTag(root);
        // The last step, which leaves the flags at 2 until the first executeBindings pass.
        invalidateAll();
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A tag from any other layout, or a missing tag, throws before the constructor runs, so no
     * fields are read from the wrong view tree.
     */
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent and the attach choice through to DataBindingUtil and casts the binding it
     * returns to this class.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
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
     * Leaves every view as inflated; only the flag word changes, from any value to 0, which ends
     * the pending state that invalidateAll or a model change began.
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
     * Reads under the same lock as the writers, so it never sees a half-finished update of the
     * long flag word.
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
     * Local field 0 is the model slot reserved by the constructor; every other id returns false.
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
     * Only a whole-model change (field id 0) counts; it ORs in bit 1, so a flag word of 2 becomes
     * 3.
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
