/*
 * Exposes the views of the activity_pay layout as typed fields and tracks whether a rebind is
 * pending. A static id-to-slot map drives mapBindings, whose result array the constructor casts
 * slot by slot into fields, with the LinearLayout root at slot 0. The inflate and bind factories
 * all lead to the constructor once bind has matched the root's layout tag. Binding state is one
 * dirty-flag word under a lock on this object: invalidateAll and model changes set bits,
 * hasPendingBindings reads them and executeBindings clears them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityPayBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot map used by mapBindings. It runs from 1 to 14 with slot 0 held for the root, and
     * every slot must be below the size of 15 given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.pay_number, 4);
        sViewsWithIds.put(R.id.pay_price, 5);
        sViewsWithIds.put(R.id.pay_card, 6);
        sViewsWithIds.put(R.id.pay_type, 7);
        sViewsWithIds.put(R.id.wx_layout, 8);
        sViewsWithIds.put(R.id.wx_cb, 9);
        sViewsWithIds.put(R.id.alipay_layout, 10);
        sViewsWithIds.put(R.id.alipay_cb, 11);
        sViewsWithIds.put(R.id.yin_layout, 12);
        sViewsWithIds.put(R.id.yin_cb, 13);
        sViewsWithIds.put(R.id.pay_submit, 14);
    }
    // views
    public final android.widget.CheckBox alipayCb;
    public final android.widget.LinearLayout alipayLayout;
    public final android.widget.ImageView buttonBack;
    /**
     * Root LinearLayout from slot 0; it is not in the id map and is kept private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView payCard;
    public final android.widget.TextView payNumber;
    public final android.widget.TextView payPrice;
    public final android.widget.TextView paySubmit;
    public final android.widget.TextView payType;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.CheckBox wxCb;
    public final android.widget.LinearLayout wxLayout;
    public final android.widget.CheckBox yinCb;
    public final android.widget.LinearLayout yinLayout;

    public ActivityPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 1 declares one observed object, matching the single local field that
        // onFieldChange accepts.
        super(bindingComponent, root, 1);
        // Example: R.id.alipay_cb maps to 11, so its view sits at bindings[11] and is cast to
        // CheckBox for alipayCb. A view of another class there makes the cast fail with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.alipayCb = (android.widget.CheckBox) bindings[11];
        this.alipayLayout = (android.widget.LinearLayout) bindings[10];
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, since the root is now bound.
        this.mboundView0.setTag(null);
        this.payCard = (android.widget.TextView) bindings[6];
        this.payNumber = (android.widget.TextView) bindings[4];
        this.payPrice = (android.widget.TextView) bindings[5];
        this.paySubmit = (android.widget.TextView) bindings[14];
        this.payType = (android.widget.TextView) bindings[7];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.wxCb = (android.widget.CheckBox) bindings[9];
        this.wxLayout = (android.widget.LinearLayout) bindings[8];
        this.yinCb = (android.widget.CheckBox) bindings[13];
        this.yinLayout = (android.widget.LinearLayout) bindings[12];
        // Records this binding on the root view so the library can retrieve it from the view.
        setRootTag(root);
        // Comes after every field assignment; sets the flags and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites instead of ORing, leaving exactly 0x2 even if 0x1 was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag word means a rebind is pending; the read is locked like the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for variable id 2 and false otherwise, so setting a variable this binding does not
     * handle is reported to the caller.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // the model variable is accepted but not stored
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(DefaultViewModel Model) {
    }
    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Only localFieldId 0, the model, is dispatched; anything else returns false and nothing is
     * marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole object changed: it sets bit 0x1 and returns true
            // so the base class schedules a rebind. Other field ids return false and change
            // nothing.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a concurrent change sets new bits for a
        // later pass; after this, hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/

	public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// Passes DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
		// DataBindingUtil inflates activity_pay under the given parent and hands back this binding
		// type.
		return android.databinding.DataBindingUtil.<ActivityPayBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_pay, root, attachToRoot, component);
	}
	public static ActivityPayBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
		// Inflates without a parent or attach and then calls bind, so the tag check still applies.
		return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_pay, null, false), component);
	}
	public static ActivityPayBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityPayBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		// Equals on the literal makes a null tag fail rather than throw NullPointerException; for
		// example, an untagged view gives the message "view tag isn't correct on view:null".
		if (!"layout/activity_pay_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPayBinding(component, view);
	}

}
