/*
 * Binds the view_tag layout, a LinearLayout root with two TextViews exposed as tagTxt and
 * deleteTxt. The static bind methods accept only a root tagged for this layout, and the inflate
 * methods either inflate detached and then bind, or go through DataBindingUtil. The constructor
 * pulls both text views from the mapBindings array by the slots in sViewsWithIds. It then
 * schedules a first pass through invalidateAll, after which mDirtyFlags, guarded by the instance
 * lock, tracks pending work.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ViewTagBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tag_txt sits at slot 1 and delete_txt at slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView deleteTxt;
    /**
     * The initial -1 has every bit set, so work counts as pending from the start.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView tagTxt;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_txt, 1);
        sViewsWithIds.put(R.id.delete_txt, 2);
    }

    public ViewTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots; deleteTxt reads slot 2 and tagTxt slot 1, as the table sets them, not in
        // field order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        deleteTxt = (TextView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind tested for, after the root is mapped.
        mboundView0.setTag(null);
        tagTxt = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind.
        invalidateAll();
    }

    public static ViewTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTagBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's; a null tag or another layout's tag throws, with
        // the tag in the message.
        if ("layout/view_tag_0".equals(view.getTag())) {
            return new ViewTagBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static ViewTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_tag, null, false), bindingComponent);
    }

    public static ViewTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing a root with attachToRoot true adds the view to it through DataBindingUtil; the
        // binding is cast to this class.
        return (ViewTagBinding) DataBindingUtil.inflate(inflater, R.layout.view_tag, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared together with the read under the lock, so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, so flags of 1 or 3 become 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is reported as handled, and any other id as not handled.
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                // Model field 0 ORs in 1: flags of 2 become 3, and flags of 0 become 1, so
                // hasPendingBindings is then true.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
