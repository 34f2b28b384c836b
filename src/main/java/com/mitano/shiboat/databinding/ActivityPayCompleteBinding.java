/*
 * Binds the views of the activity_pay_complete layout to typed fields and keeps track of whether a
 * rebind is pending. A static map assigns each view id a slot, the constructor feeds it to
 * mapBindings, and each returned slot is cast into its field, with the LinearLayout root in slot
 * 0. Both bind and inflate paths finish in the constructor after bind matches the root's tag. A
 * single dirty-flag word guarded by a lock on this binding is set by invalidateAll and by model
 * field changes, tested by hasPendingBindings and zeroed by executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityPayCompleteBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings builds no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings. Ids take slots 1 to 15, slot 0 is the root, and the array size
     * of 16 used below must stay above the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.complete, 4);
        sViewsWithIds.put(R.id.icon_status, 5);
        sViewsWithIds.put(R.id.complete_tv, 6);
        sViewsWithIds.put(R.id.label_price, 7);
        sViewsWithIds.put(R.id.pay_price, 8);
        sViewsWithIds.put(R.id.pay_number, 9);
        sViewsWithIds.put(R.id.pay_card_layout, 10);
        sViewsWithIds.put(R.id.card_number, 11);
        sViewsWithIds.put(R.id.pay_type, 12);
        sViewsWithIds.put(R.id.share, 13);
        sViewsWithIds.put(R.id.again, 14);
        sViewsWithIds.put(R.id.look, 15);
    }
    // views
    public final android.widget.TextView again;
    public final android.widget.ImageView buttonBack;
    public final android.widget.TextView cardNumber;
    public final android.widget.TextView complete;
    public final android.widget.TextView completeTv;
    public final android.widget.ImageView iconStatus;
    public final android.widget.TextView labelPrice;
    public final android.widget.TextView look;
    /**
     * Root LinearLayout, taken from slot 0 instead of the id table and kept private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout payCardLayout;
    public final android.widget.TextView payNumber;
    public final android.widget.TextView payPrice;
    public final android.widget.TextView payType;
    public final android.widget.TextView share;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityPayCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed object is declared here, matching the localFieldId 0 case in onFieldChange.
        super(bindingComponent, root, 1);
        // Example: R.id.pay_price maps to 8, so its view is bindings[8] and becomes payPrice after
        // the cast below. A mismatched view class at a slot makes that cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.again = (android.widget.TextView) bindings[14];
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.cardNumber = (android.widget.TextView) bindings[11];
        this.complete = (android.widget.TextView) bindings[4];
        this.completeTv = (android.widget.TextView) bindings[6];
        this.iconStatus = (android.widget.ImageView) bindings[5];
        this.labelPrice = (android.widget.TextView) bindings[7];
        this.look = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind required, as the root is now bound.
        this.mboundView0.setTag(null);
        this.payCardLayout = (android.widget.LinearLayout) bindings[10];
        this.payNumber = (android.widget.TextView) bindings[9];
        this.payPrice = (android.widget.TextView) bindings[8];
        this.payType = (android.widget.TextView) bindings[12];
        this.share = (android.widget.TextView) bindings[13];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Saves this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // Placed after all assignments; it dirties the flags and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns the word outright, so it is exactly 0x2 afterwards and any earlier 0x1
                // is gone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set; the read uses the same lock as every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the only one answered with true. Every other id gets false, so the caller
     * learns the variable was not taken.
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
     * Dispatches only local field 0, the model; other local ids return false with no flag change.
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
            // Field id 0 reports a change to the whole object. It sets 0x1 and returns true,
            // prompting the base class to schedule a rebind; any other field id returns false.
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
        // Takes and clears the flags under one lock, so bits from a change during the pass remain
        // for the next pass; hasPendingBindings then returns false.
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

	public static ActivityPayCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
		// DataBindingUtil inflates activity_pay_complete under the given parent and returns this
		// binding.
		return android.databinding.DataBindingUtil.<ActivityPayCompleteBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_pay_complete, root, attachToRoot, component);
	}
	public static ActivityPayCompleteBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayCompleteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
		// Inflates with a null parent and attachToRoot false, then routes through bind so the tag
		// is verified.
		return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_pay_complete, null, false), component);
	}
	public static ActivityPayCompleteBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityPayCompleteBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		// With equals called on the literal, a null tag simply fails the check; for example, an
		// untagged view throws "view tag isn't correct on view:null".
		if (!"layout/activity_pay_complete_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPayCompleteBinding(component, view);
	}

}
