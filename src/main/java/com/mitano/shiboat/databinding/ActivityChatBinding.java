/*
 * Gives typed access to the chat layout: a toolbar with back button and title, a RecyclerView, and
 * a bottom bar with voice/keyboard toggle, text input, smiley, add and send controls. The static
 * id table sets each view's slot, and the constructor has ViewDataBinding.mapBindings fill an
 * 11-slot array in one pass and casts each slot into its field. The inflate and bind factories
 * produce instances, with bind checking the root tag first. A long, mDirtyFlags, under
 * synchronized(this), tracks pending work: invalidateAll and onChangeModel set bits,
 * executeBindings clears them, and hasPendingBindings tests them.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 10 go to the listed views and 0 to the root; mapBindings sizes its array
     * to 11 to hold them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView buttonAdd;
    public final ImageView buttonBack;
    public final ImageView buttonChangeVoiceKeyboard;
    public final AppCompatButton buttonSend;
    public final ImageView buttonSmiley;
    public final EditText inputMsg;
    /**
     * Bit 0x1 records a model change, bit 0x2 a full invalidation; -1 makes every bit set before
     * the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final Toolbar toolbar;
    public final LinearLayout viewBottom;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.view_bottom, 5);
        sViewsWithIds.put(R.id.button_change_voice_keyboard, 6);
        sViewsWithIds.put(R.id.input_msg, 7);
        sViewsWithIds.put(R.id.button_smiley, 8);
        sViewsWithIds.put(R.id.button_add, 9);
        sViewsWithIds.put(R.id.button_send, 10);
    }

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; its local id 0 is the only one onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttonAdd = (ImageView) bindings[9];
        this.buttonBack = (ImageView) bindings[2];
        this.buttonChangeVoiceKeyboard = (ImageView) bindings[6];
        // The cast needs the layout's send view to be an AppCompatButton or subclass, or
        // construction throws ClassCastException.
        this.buttonSend = (AppCompatButton) bindings[10];
        this.buttonSmiley = (ImageView) bindings[8];
        this.inputMsg = (EditText) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is removed once bound, so bind on this root again would throw.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.viewBottom = (LinearLayout) bindings[5];
        setRootTag(root);
        // Leaves exactly 0x2 pending and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; for example after onChangeModel sets 0x1 and before
            // executeBindings runs.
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
        // The flags are read and zeroed together under the lock, so no bit set by another thread
        // is lost between the two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // An assignment, not an OR, so earlier bits such as 0x1 are dropped and only 0x2
                // remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the model bit and returns true; other field ids return false and
            // leave the flags as they were.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 gives true, any other id false.
        if (2 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the chat layout and returns this binding, adding the view to
        // root only if attachToRoot is true.
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }
    public static ActivityChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or is null, throws before any child is cast.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
