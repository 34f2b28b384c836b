/*
 * Binds the activity_my_money layout so callers reach its toolbar, back button, title texts, sum
 * text and RecyclerView through typed final fields. The static factories either inflate the layout
 * or check an existing view's tag, then run the constructor. The constructor has
 * ViewDataBinding.mapBindings fill a seven-slot array and casts each slot into its field. One long
 * of dirty bits is shared by the change callbacks, invalidateAll, hasPendingBindings and
 * executeBindings, and every read or write of it after construction happens under the binding's
 * own lock.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityMyMoneyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is not listed and holds
     * the root LinearLayout, as the constructor's cast of bindings[0] shows, so the listed ids
     * fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_submit, 4);
        sViewsWithIds.put(R.id.my_money_sum, 5);
        sViewsWithIds.put(R.id.my_money_rl, 6);
    }

    public final ImageView buttonBack;
    // views
    private final LinearLayout rootLayout;
    public final RecyclerView myMoneyRl;
    public final TextView myMoneySum;
    public final TextView title;
    public final TextView titleSubmit;
    public final Toolbar toolbar;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * The 1 given to super is the count of observed local fields, matching the lone localFieldId 0
     * in onFieldChange. The size 7 passed to mapBindings covers slots 0 to 6.
     */
    public ActivityMyMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myMoneyRl = (RecyclerView) bindings[6];
        this.myMoneySum = (TextView) bindings[5];
        this.title = (TextView) bindings[3];
        this.titleSubmit = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Called after every field is set. It replaces the dirty field's starting value of -1, all
        // bits set, with 0x2 and requests the first rebind.
        invalidateAll();
    }

    public static ActivityMyMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal lets a null tag fail the check instead of throwing
        // NullPointerException. The message carries whatever tag was found.
        if (!"layout/activity_my_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMoneyBinding(bindingComponent, view);
    }

    public static ActivityMyMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_money, null, false), bindingComponent);
    }

    public static ActivityMyMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyMoneyBinding) DataBindingUtil.<ActivityMyMoneyBinding>inflate(inflater, R.layout.activity_my_money, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty bits in one locked step. After this, hasPendingBindings is
        // false until a change or invalidateAll sets a bit again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                return true;
        }
        return false;
    }
}
