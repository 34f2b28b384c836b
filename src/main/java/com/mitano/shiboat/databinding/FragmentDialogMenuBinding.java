/*
 * Binds the seven views of the fragment_dialog_menu layout, five LinearLayout buttons, a TextView
 * and the root, to fields by slot number. The static table assigns slots 1 to 6, the constructor
 * casts the mapBindings array into fields, and then it invalidates so a first binding pass is
 * scheduled. invalidateAll and onChangeModel set bits in one dirty-flag word, hasPendingBindings
 * tests it, and executeBindings resets it, each under the instance lock. New instances come only
 * through the constructor, reached by the inflate overloads or bind, and bind checks the root's
 * tag first.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds six id-to-slot pairs; the root takes slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    public final LinearLayout buttonGoCart;
    public final LinearLayout buttonGoCollect;
    public final LinearLayout buttonGoHome;
    public final LinearLayout buttonGoProfile;
    public final LinearLayout buttonGoSearch;
    /**
     * The root view is private; only its tag is touched here.
     */
    private final LinearLayout rootLayout;
    public final TextView textView10;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;

    public FragmentDialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot is reserved; onFieldChange receives it as local field 0.
        super(bindingComponent, root, 1);
        // Seven slots: the root plus six mapped views, the highest slot being 6 for
        // button_go_profile.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Field order differs from slot order; the slot index, not the declaration order, decides
        // which view each field gets.
        this.buttonGoCart = (LinearLayout) bindings[2];
        this.buttonGoCollect = (LinearLayout) bindings[4];
        this.buttonGoHome = (LinearLayout) bindings[1];
        this.buttonGoProfile = (LinearLayout) bindings[6];
        this.buttonGoSearch = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag then stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.textView10 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word with bit 1, dropping a pending bit 0, since a full pass covers
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both 0x1 and 0x2 report pending.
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
            // Variable id 2 is the only one that returns true.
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
            // Local field 0 goes to onChangeModel; any other id returns false.
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ORs in bit 0 so a pending bit 1 is kept; with both set the word is 0x3.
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
            // Copy and reset share one lock, so a bit set afterwards on another thread stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentDialogMenuBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogMenuBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id picks the binding class inside DataBindingUtil, which makes the cast hold.
        return (FragmentDialogMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mitano.shiboat.R.layout.fragment_dialog_menu, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent or attaching, then checked and wrapped by bind.
        return bind(inflater.inflate(com.mitano.shiboat.R.layout.fragment_dialog_menu, null, false), bindingComponent);
    }
    public static FragmentDialogMenuBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogMenuBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this check and throws with the
        // tag it found.
        if (!"layout/fragment_dialog_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogMenuBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order of the views in this table; the constructor's indexes must
        // match them.
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_go_home, 1);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_go_cart, 2);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_go_search, 3);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_go_collect, 4);
        sViewsWithIds.put(com.mitano.shiboat.R.id.textView10, 5);
        sViewsWithIds.put(com.mitano.shiboat.R.id.button_go_profile, 6);
    }

}
