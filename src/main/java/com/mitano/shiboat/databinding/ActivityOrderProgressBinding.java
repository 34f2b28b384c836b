/*
 * Holds typed references to the views of the activity_order_progress layout and tracks whether a
 * rebind is pending. A static map gives each view id a slot. The constructor passes that map to
 * mapBindings, which returns an array indexed by slot, and casts each entry into a field. Every
 * bind and inflate factory ends in the constructor, and bind first checks the root view's tag. One
 * dirty-flag word, guarded by synchronizing on this binding, is set by invalidateAll and by model
 * field changes, read by hasPendingBindings and cleared by executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityOrderProgressBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so ids start at 1, and every slot must stay below the count of 12 passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.log_img, 4);
        sViewsWithIds.put(R.id.log_company, 5);
        sViewsWithIds.put(R.id.log_num, 6);
        sViewsWithIds.put(R.id.log_order, 7);
        sViewsWithIds.put(R.id.no_layout, 8);
        sViewsWithIds.put(R.id.cart_null_img, 9);
        sViewsWithIds.put(R.id.no_text, 10);
        sViewsWithIds.put(R.id.progress_rl, 11);
    }
    // views
    public final android.widget.ImageView buttonBack;
    public final android.widget.ImageView cartNullImg;
    public final android.widget.TextView logCompany;
    public final android.widget.ImageView logImg;
    public final android.widget.TextView logNum;
    public final android.widget.TextView logOrder;
    /**
     * Root view of the layout, kept private; it fills slot 0 and is not in the id map.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout noLayout;
    public final android.widget.TextView noText;
    public final android.support.v7.widget.RecyclerView progressRl;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityOrderProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects, matching the single localFieldId 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // Example: the view with R.id.log_company lands at bindings[5] because the static map
        // gives it 5, and the cast below stores it in logCompany. A view of another class in that
        // slot makes the cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.cartNullImg = (android.widget.ImageView) bindings[9];
        this.logCompany = (android.widget.TextView) bindings[5];
        this.logImg = (android.widget.ImageView) bindings[4];
        this.logNum = (android.widget.TextView) bindings[6];
        this.logOrder = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once bound.
        this.mboundView0.setTag(null);
        this.noLayout = (android.widget.RelativeLayout) bindings[8];
        this.noText = (android.widget.TextView) bindings[10];
        this.progressRl = (android.support.v7.widget.RecyclerView) bindings[11];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Runs last, after every field is assigned, to set the dirty flags and request the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so the flags become exactly 0x2 and any pending 0x1
                // from onChangeModel is replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; the lock matches the one used by the writers of the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 2 and false for every other id, so an unknown variable is
     * reported to the caller rather than silently dropped.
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
     * Only local field 0, the model object, is observed; any other id returns false and no rebind
     * follows.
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
            // Field id 0 stands for a change to the whole object. It sets flag 0x1 and returns
            // true, which tells the base class to schedule a rebind; other field ids return false.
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
        // Copies and clears the flags in one locked step, so a change arriving during the pass
        // sets fresh bits; afterwards hasPendingBindings returns false until the next change.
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

	public static ActivityOrderProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// Uses the default component registered with DataBindingUtil, which may be null.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
		return android.databinding.DataBindingUtil.<ActivityOrderProgressBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_order_progress, root, attachToRoot, component);
	}
	public static ActivityOrderProgressBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderProgressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
		// Inflates with no parent and no attach, then goes through bind, so the tag check still
		// runs.
		return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_order_progress, null, false), component);
	}
	public static ActivityOrderProgressBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityOrderProgressBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		// Calling equals on the literal makes a null tag fail the check instead of throwing
		// NullPointerException; for example, an untagged view throws with the message "view tag
		// isn't correct on view:null".
		if (!"layout/activity_order_progress_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityOrderProgressBinding(component, view);
	}

}
