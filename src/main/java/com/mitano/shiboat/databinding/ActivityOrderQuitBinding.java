/*
 * Gives typed access to the views of the activity_order_quit layout and records whether a rebind
 * is pending. A static table assigns each view id a slot. The constructor hands that table to
 * mapBindings and casts each returned slot into a named field, with the ScrollView root in slot 0.
 * All inflate and bind factories route into the constructor after bind confirms the root's layout
 * tag. A dirty-flag word, locked on this object, is set by invalidateAll and by changes to the
 * observed model, checked by hasPendingBindings and reset by executeBindings.
 */
package com.mitano.shiboat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityOrderQuitBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table for mapBindings. Slots 1 to 16 are used and 0 is left for the root, so
     * the array size of 17 passed below must exceed the largest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.quit_img, 4);
        sViewsWithIds.put(R.id.quit_title, 5);
        sViewsWithIds.put(R.id.quit_price, 6);
        sViewsWithIds.put(R.id.quit_num, 7);
        sViewsWithIds.put(R.id.text_reason, 8);
        sViewsWithIds.put(R.id.button_select_reason, 9);
        sViewsWithIds.put(R.id.count_view, 10);
        sViewsWithIds.put(R.id.info, 11);
        sViewsWithIds.put(R.id.text_total_return, 12);
        sViewsWithIds.put(R.id.info_price, 13);
        sViewsWithIds.put(R.id.textView7, 14);
        sViewsWithIds.put(R.id.edit_description, 15);
        sViewsWithIds.put(R.id.button_submit, 16);
    }
    // views
    public final android.widget.ImageView buttonBack;
    public final android.widget.ImageView buttonSelectReason;
    public final android.widget.TextView buttonSubmit;
    public final com.mitano.shiboat.widget.CountView countView;
    public final android.widget.EditText editDescription;
    public final android.widget.TextView info;
    public final android.widget.TextView infoPrice;
    /**
     * The ScrollView root, found at slot 0 rather than through the id table, and kept private.
     */
    private final android.widget.ScrollView mboundView0;
    public final android.widget.ImageView quitImg;
    public final android.widget.TextView quitNum;
    public final android.widget.TextView quitPrice;
    public final android.widget.TextView quitTitle;
    public final android.widget.TextView textReason;
    public final android.widget.TextView textTotalReturn;
    public final android.widget.TextView textView7;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityOrderQuitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observed objects; onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1);
        // Example: the view with R.id.text_total_return is placed at bindings[12] from the table
        // and ends up in textTotalReturn. If the layout holds a different view class at a slot,
        // that slot's cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonBack = (android.widget.ImageView) bindings[2];
        this.buttonSelectReason = (android.widget.ImageView) bindings[9];
        this.buttonSubmit = (android.widget.TextView) bindings[16];
        // The slot-10 view must be a com.mitano.shiboat.widget.CountView in the layout, or the cast
        // fails.
        this.countView = (com.mitano.shiboat.widget.CountView) bindings[10];
        this.editDescription = (android.widget.EditText) bindings[15];
        this.info = (android.widget.TextView) bindings[11];
        this.infoPrice = (android.widget.TextView) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout tag that bind verified, now that the root is bound.
        this.mboundView0.setTag(null);
        this.quitImg = (android.widget.ImageView) bindings[4];
        this.quitNum = (android.widget.TextView) bindings[7];
        this.quitPrice = (android.widget.TextView) bindings[6];
        this.quitTitle = (android.widget.TextView) bindings[5];
        this.textReason = (android.widget.TextView) bindings[8];
        this.textTotalReturn = (android.widget.TextView) bindings[12];
        this.textView7 = (android.widget.TextView) bindings[14];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Attaches this binding to the root view so the library can look it up from the view
        // later.
        setRootTag(root);
        // Called after all fields are set; marks the flags dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: whatever bits were pending, the word is now exactly
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; the read holds the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 yields true. Any other id yields false, so callers learn this binding did
     * not take the variable.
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
     * Local field 0 is the only observed object; other local ids return false without touching the
     * flags.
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
            // Field id 0 means the whole object changed. It raises flag 0x1 and returns true so
            // the base class schedules a rebind, while every other field id returns false.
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
        // Reads and zeroes the flags atomically, so bits set by a change during the pass survive
        // for the next one; hasPendingBindings is false right after.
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

	public static ActivityOrderQuitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// Falls back to DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderQuitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
		// DataBindingUtil does the inflation under the given parent and returns the binding for
		// this layout.
		return android.databinding.DataBindingUtil.<ActivityOrderQuitBinding>inflate(inflater, com.mitano.shiboat.R.layout.activity_order_quit, root, attachToRoot, component);
	}
	public static ActivityOrderQuitBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderQuitBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent component) {
		// Inflates detached, with a null parent and attachToRoot false, and then calls bind, so
		// the tag is still checked.
		return bind(inflater.inflate(com.mitano.shiboat.R.layout.activity_order_quit, null, false), component);
	}
	public static ActivityOrderQuitBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityOrderQuitBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		// Equals is called on the literal, so a missing tag fails the check cleanly; for example,
		// a view with tag null throws "view tag isn't correct on view:null".
		if (!"layout/activity_order_quit_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityOrderQuitBinding(component, view);
	}

}
