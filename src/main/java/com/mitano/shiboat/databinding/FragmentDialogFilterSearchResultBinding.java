/*
 * Binds the seventeen views of the fragment_dialog_filter_search_result layout, among them a check
 * box, three FrameLayout buttons with labels and indicator views, a RecyclerView and two text
 * buttons. The static block gives sixteen view ids slots 1 to 16, and the constructor reads slot 0
 * as the root. Instances come from the inflate overloads or from bind, which rejects a view
 * without this layout's tag. A single dirty-flag word, read and written under the instance lock,
 * tracks whether a rebind is pending and is cleared by executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogFilterSearchResultBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is given no included-layout data for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block before any instance exists; every constructor call shares
     * it.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    public final View brandSelectIndicator;
    public final FrameLayout buttonBrand;
    public final TextView buttonCancel;
    public final FrameLayout buttonCategory;
    public final RelativeLayout buttonCheck;
    public final FrameLayout buttonCountry;
    public final TextView buttonSubmit;
    public final View categorySelectIndicator;
    public final AppCompatCheckBox checkSpecialSelling;
    public final View countrySelectIndicator;
    public final TextView labelBrand;
    public final TextView labelCategory;
    public final TextView labelCountry;
    public final View line1;
    /**
     * Private root, slot 0; a RelativeLayout here, while the buttons row is a LinearLayout at slot
     * 14.
     */
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout viewButtons;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;

    public FragmentDialogFilterSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 17 is the root plus the sixteen mapped ids; if it were smaller than the largest slot
        // number plus one, slot 16 would not fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Indicator views and line1 are cast only to View, since no subclass methods are needed
        // from them.
        this.brandSelectIndicator = (View) bindings[6];
        this.buttonBrand = (FrameLayout) bindings[4];
        this.buttonCancel = (TextView) bindings[15];
        this.buttonCategory = (FrameLayout) bindings[10];
        this.buttonCheck = (RelativeLayout) bindings[1];
        this.buttonCountry = (FrameLayout) bindings[7];
        this.buttonSubmit = (TextView) bindings[16];
        this.categorySelectIndicator = (View) bindings[12];
        this.checkSpecialSelling = (AppCompatCheckBox) bindings[2];
        this.countrySelectIndicator = (View) bindings[9];
        this.labelBrand = (TextView) bindings[5];
        this.labelCategory = (TextView) bindings[11];
        this.labelCountry = (TextView) bindings[8];
        this.line1 = (View) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once the binding exists, so bind would reject this view
        // if it were passed in a second time.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.viewButtons = (LinearLayout) bindings[14];
        setRootTag(root);
        // Runs after all sixteen fields and the root tag are set, so the scheduled rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, dropping bit 0 if it was pending, because a full rebind covers
                // a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writers in invalidateAll, onChangeModel and executeBindings,
            // so a bit set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is accepted; any other id falls to default and returns false.
            case 2 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the observed model; any other id returns false and causes no
            // rebind.
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // OR keeps bit 1 if a full invalidate is already pending, so the word becomes
                    // 0x3 rather than losing it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing inside one lock means no flag set before this point survives,
            // and none set after it is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentDialogFilterSearchResultBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogFilterSearchResultBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by the layout resource, which is why the cast to
        // this class holds.
        return (FragmentDialogFilterSearchResultBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mitano.shiboat.R.layout.fragment_dialog_filter_search_result, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogFilterSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogFilterSearchResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so layout parameters from a container are not applied to the root.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.fragment_dialog_filter_search_result, null, false), bindingComponent);
    }
    public static FragmentDialogFilterSearchResultBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogFilterSearchResultBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The check compares the view's plain tag with this layout's tag string; a mismatch throws
        // and names the tag it found.
        if (!"layout/fragment_dialog_filter_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogFilterSearchResultBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 come in groups of three per filter: button, label, indicator for brand,
        // country and category in turn.
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_check, 1);
        sViewsWithIds.put(com.mitano.shiboat.R.id.check_special_selling, 2);
        sViewsWithIds.put(com.mitano.shiboat.R.id.line1, 3);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_brand, 4);
        sViewsWithIds.put(com.mitano.shiboat.R.id.label_brand, 5);
        sViewsWithIds.put(com.mitano.shiboat.R.id.brand_select_indicator, 6);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_country, 7);
        sViewsWithIds.put(com.mitano.shiboat.R.id.label_country, 8);
        sViewsWithIds.put(com.mitano.shiboat.R.id.country_select_indicator, 9);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_category, 10);
        sViewsWithIds.put(com.mitano.shiboat.R.id.label_category, 11);
        sViewsWithIds.put(com.mitano.shiboat.R.id.category_select_indicator, 12);
        sViewsWithIds.put(com.mitano.shiboat.R.id.recyclerView, 13);
        sViewsWithIds.put(com.mitano.shiboat.R.id.view_buttons, 14);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_cancel, 15);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_submit, 16);
    }

}
