/*
 * Binds the search layout and gives callers typed references to its toolbar, search box, search
 * button, history area, tag view and result list. The constructor pulls those views out of the
 * inflated tree by the slot numbers in the static id table, then clears the root's layout tag and
 * tags the root with the binding. After that the only state is a dirty-bit long under the instance
 * lock: invalidateAll and model field 0 changes set it, and executeBindings resets it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.TagView;

public class ActivitySearchBinding extends ViewDataBinding {

    public final LinearLayout beforeSearchView;
    public final ImageView buttonBack;
    public final ImageView buttonSearch;
    public final LinearLayout mainView;
    public final RecyclerView recyclerView;
    public final EditText searchEditText;
    public final TagView tagView;
    public final Toolbar toolbar;
    public final LinearLayout userHistorySearch;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below; the inline initializer runs first because it precedes that
     * block in the text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.search_edit_text, 3);
        sViewsWithIds.put(R.id.button_search, 4);
        sViewsWithIds.put(R.id.before_search_view, 5);
        sViewsWithIds.put(R.id.tag_view, 6);
        sViewsWithIds.put(R.id.user_history_search, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Eight ids plus the root give 9 slots; an id missing from the layout leaves its slot, and
        // so its final field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.beforeSearchView = (LinearLayout) bindings[5];
        this.buttonBack = (ImageView) bindings[2];
        this.buttonSearch = (ImageView) bindings[4];
        this.mainView = (LinearLayout) bindings[0];
        // mainView is slot 0, the root itself; nulling its tag removes the marker that bind tests,
        // so a second direct bind of this view throws.
        this.mainView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.searchEditText = (EditText) bindings[3];
        this.tagView = (TagView) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.userHistorySearch = (LinearLayout) bindings[7];
        setRootTag(root);
        // Sets flags to 2 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first in the equals call, so a root with no tag gives false and
        // reaches the throw rather than a NullPointerException.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, the layout's root is returned detached and then checked by
        // bind like any other view.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes under the lock so that a model callback ORing in bit 1 at the same time
            // cannot be lost between read and write.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, e.g. 1 after a model change, 2 after invalidateAll, or 3
            // after both.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public void setModel(DefaultViewModel Model) {
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one the constructor declared, so every other id
                // returns false and no rebind is requested.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only model field 0 adds bit 1; a change to any other field returns false and
                    // leaves the flags as they are.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Takes the flags and zeroes them in one locked step, so a change arriving afterwards
            // sets a bit for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
