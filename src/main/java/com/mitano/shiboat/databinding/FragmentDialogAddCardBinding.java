/*
 * Exposes the add-card dialog layout's number and password inputs and its submit text view as
 * typed fields, with the root LinearLayout as bindCardLayout. Binding starts from either bind,
 * which demands the layout's root tag, or inflate, which creates the views. The constructor fills
 * the fields from one mapBindings pass, tags the root and invalidates. A long bit mask, guarded by
 * the binding's monitor, records pending work. onChangeModel and invalidateAll write it,
 * executeBindings resets it, and hasPendingBindings reads it.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class FragmentDialogAddCardBinding extends ViewDataBinding {
    /**
     * Root of the layout, taken from bindings slot 0 rather than looked up by id.
     */
    public final LinearLayout bindCardLayout;
    public final EditText cardNumber;
    public final EditText cardPassword;
    public final TextView cardSubmit;
    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty, so the binding is pending from the start; bit 1 stands for a model
     * change and bit 2 for invalidation.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        // The three inputs take slots 1 to 3 after the root at 0, which is why mapBindings is
        // asked for four.
        sViewsWithIds.put(R.id.card_number, 1);
        sViewsWithIds.put(R.id.card_password, 2);
        sViewsWithIds.put(R.id.card_submit, 3);
    }

    public FragmentDialogAddCardBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves a single observable slot, matched by local field 0 in onFieldChange.
        super(bindingComponent, view, 1);
        // One tree walk fills every slot; the casts below assume the view at each id has the
        // declared widget type.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        bindCardLayout = (LinearLayout) bindings[0];
        // The root is both the public bindCardLayout and the bound root; its tag is cleared after
        // mapping, and setRootTag then stores the binding link.
        bindCardLayout.setTag(null);
        cardNumber = (EditText) bindings[1];
        cardPassword = (EditText) bindings[2];
        cardSubmit = (TextView) bindings[3];
        setRootTag(view);
        // Ends construction with the mask at 2 and a rebind requested.
        invalidateAll();
    }

    public static FragmentDialogAddCardBinding bind(View view) {
        return FragmentDialogAddCardBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root tag must be this layout's marker; a missing or foreign tag throws before any view
     * is mapped.
     */
    public static FragmentDialogAddCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/fragment_dialog_add_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new FragmentDialogAddCardBinding(bindingComponent, view);
    }

    public static FragmentDialogAddCardBinding inflate(LayoutInflater inflater) {
        return FragmentDialogAddCardBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogAddCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and left unattached for the caller to place.
        return FragmentDialogAddCardBinding.bind(inflater.inflate(R.layout.fragment_dialog_add_card, null, false), bindingComponent);
    }

    public static FragmentDialogAddCardBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        return FragmentDialogAddCardBinding.inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogAddCardBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this binding class, so the cast depends on that
        // id.
        return (FragmentDialogAddCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_add_card, group, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel model, int fieldId) {
        boolean result;
        switch(fieldId) {
            // Field id 0 sets bit 1: a mask of 0 becomes 1 and the method returns true, so a
            // rebind is due. Other field ids leave the mask as it was.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    result = true;
                    break;
                }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Takes the current mask and zeroes it in one locked step, so a bit set by another thread
     * afterwards still triggers the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Pending means any bit is set; a mask of 2 or 1 both count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 2 instead of adding to it; a mask of 1 from a model change
            // becomes 2, not 3.
            mDirtyFlags = 2L;
        }
        // Scheduling the rebind happens outside the lock.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                // Local field 0 is cast to DefaultViewModel, so a different type stored there
                // throws ClassCastException.
                changed = this.onChangeModel((DefaultViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    public void setModel(DefaultViewModel model) {
    }

    /**
     * Only variable id 2 yields true; callers passing any other id get false, and the value itself
     * is not read.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        switch(variableId) {
            case 2:
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
