/*
 * Wraps the inflated buy-money layout so callers get typed references to its views instead of
 * repeated findViewById lookups. The static table maps each view id to a slot, the constructor
 * lets ViewDataBinding.mapBindings fill those slots in one walk of the view tree and copies them
 * into the public fields, and the inflate and bind factories are the entry points that produce an
 * instance. A single long, mDirtyFlags, guarded by synchronized(this), records what awaits a
 * rebind: invalidateAll and onChangeModel set bits, executeBindings clears them, and
 * hasPendingBindings reads them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityBuyMoneyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its index in the array returned by mapBindings; index 0 is kept for
     * the root, so the ten entries use 1 to 10 and the array needs 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CheckBox alipayCb;
    public final LinearLayout alipayLayout;
    public final ImageView buttonBack;
    public final EditText buyMoneyPriceEt;
    public final TextView buyMoneyUser;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation; starting at -1 sets every bit,
     * so hasPendingBindings is true from the first moment.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView paySubmit;
    public final TextView title;
    public final Toolbar toolbar;
    public final CheckBox wxCb;
    public final LinearLayout wxLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.buy_money_user, 4);
        sViewsWithIds.put(R.id.buy_money_price_et, 5);
        sViewsWithIds.put(R.id.wx_layout, 6);
        sViewsWithIds.put(R.id.wx_cb, 7);
        sViewsWithIds.put(R.id.alipay_layout, 8);
        sViewsWithIds.put(R.id.alipay_cb, 9);
        sViewsWithIds.put(R.id.pay_submit, 10);
    }

    public ActivityBuyMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which onFieldChange routes to
        // onChangeModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.alipayCb = (CheckBox) bindings[9];
        this.alipayLayout = (LinearLayout) bindings[8];
        this.buttonBack = (ImageView) bindings[2];
        this.buyMoneyPriceEt = (EditText) bindings[5];
        this.buyMoneyUser = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once bound.
        this.mboundView0.setTag(null);
        this.paySubmit = (TextView) bindings[10];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.wxCb = (CheckBox) bindings[7];
        this.wxLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use, so a long written by another
            // thread is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so a change flagged after this point sets
        // bits again and needs another pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    // True tells the framework the change needs a rebind; any other fieldId leaves
                    // the flags alone and returns false.
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is reported as set; for example id 5 gives false.
        if (2 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    public static ActivityBuyMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adding it to root when attachToRoot is true, and
        // returns the binding for it.
        return DataBindingUtil.<ActivityBuyMoneyBinding>inflate(inflater, R.layout.activity_buy_money, root, attachToRoot, bindingComponent);
    }
    public static ActivityBuyMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks the root through
        // bind.
        return bind(inflater.inflate(R.layout.activity_buy_money, null, false), bindingComponent);
    }
    public static ActivityBuyMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, throws here before the constructor casts its
        // children.
        if (!"layout/activity_buy_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyMoneyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
