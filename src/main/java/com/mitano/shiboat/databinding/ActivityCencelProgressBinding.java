/*
 * Holds typed references to the views of the cancel-progress layout: a toolbar with back button
 * and title, three image markers with thin connector views between them, three text labels and a
 * RecyclerView. The static id table assigns each view a slot, and the constructor has
 * ViewDataBinding.mapBindings fill a 15-slot array in one walk of the tree before copying each
 * slot into its field with a cast that must match the view's class in the layout. Instances come
 * only from the inflate and bind factories or the public constructor. mDirtyFlags, read and
 * written under synchronized(this), is the shared state: invalidateAll and onChangeModel raise
 * bits, executeBindings clears them and hasPendingBindings reports whether any are set.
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

public class ActivityCencelProgressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the root, and the fourteen entries below take 1 to 14, which is why mapBindings
     * is asked for 15 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView buttonBack;
    /**
     * Flag 0x1 is a model change and 0x2 a full invalidation; -1 has every bit set, so the binding
     * reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ImageView progereeImgMid;
    public final ImageView progressImgLeft;
    public final View progressImgLeftViewRight;
    public final View progressImgMidViewLeft;
    public final View progressImgMidViewRight;
    public final ImageView progressImgRight;
    public final View progressImgRightViewLeft;
    public final RecyclerView progressRv;
    public final TextView progressTextLeft;
    public final TextView progressTextMid;
    public final TextView progressTextRight;
    public final TextView title;
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.progress_img_left, 4);
        sViewsWithIds.put(R.id.progress_img_left_view_right, 5);
        sViewsWithIds.put(R.id.progress_img_mid_view_left, 6);
        // The id keeps the layout's spelling, so the field name and id must change together with
        // the layout.
        sViewsWithIds.put(R.id.progeree_img_mid, 7);
        sViewsWithIds.put(R.id.progress_img_mid_view_right, 8);
        sViewsWithIds.put(R.id.progress_img_right_view_left, 9);
        sViewsWithIds.put(R.id.progress_img_right, 10);
        sViewsWithIds.put(R.id.progress_text_left, 11);
        sViewsWithIds.put(R.id.progress_text_mid, 12);
        sViewsWithIds.put(R.id.progress_text_right, 13);
        sViewsWithIds.put(R.id.progress_rv, 14);
    }

    public ActivityCencelProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the one onFieldChange hands to
        // onChangeModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the tag means a later bind call on this same root fails the tag check.
        this.mboundView0.setTag(null);
        this.progereeImgMid = (ImageView) bindings[7];
        this.progressImgLeft = (ImageView) bindings[4];
        // These slots hold plain View, so the cast works whatever subclass the layout uses for the
        // connectors.
        this.progressImgLeftViewRight = (View) bindings[5];
        this.progressImgMidViewLeft = (View) bindings[6];
        this.progressImgMidViewRight = (View) bindings[8];
        this.progressImgRight = (ImageView) bindings[10];
        this.progressImgRightViewLeft = (View) bindings[9];
        this.progressRv = (RecyclerView) bindings[14];
        this.progressTextLeft = (TextView) bindings[11];
        this.progressTextMid = (TextView) bindings[12];
        this.progressTextRight = (TextView) bindings[13];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so a fresh binding starts with work queued.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts; for example 0x1 after a model change or 0x2 after invalidateAll
            // both give true.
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
        // Copying and zeroing in one locked block means a flag raised during the copy cannot be
        // lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This overwrites the flags, so after it exactly 0x2 is pending whatever was set
                // before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // ORs in the model bit without dropping any pending 0x2, then reports true
                        // so a rebind follows.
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
        // Returns false for every id but 2.
        if (2 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    public static ActivityCencelProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCencelProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which picks the binding class from the layout id and
        // attaches to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityCencelProgressBinding>inflate(inflater, R.layout.activity_cencel_progress, root, attachToRoot, bindingComponent);
    }
    public static ActivityCencelProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCencelProgressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false skips attachment, then bind validates the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_cencel_progress, null, false), bindingComponent);
    }
    public static ActivityCencelProgressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCencelProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check guards against binding a view from another layout; a mismatch throws with
        // the tag found.
        if (!"layout/activity_cencel_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCencelProgressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
