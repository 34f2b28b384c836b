/*
 * Connects the fragment_goods_detail layout to its one named view. mapBindings fills a two-slot
 * array with the root in slot 0 and the web view in slot 1, and the constructor casts both slots
 * to fields. Every bind and inflate factory ends in that constructor, either directly after a
 * layout-tag check or through DataBindingUtil. The dirty-bit long is the shared state:
 * invalidateAll and model changes set bits, hasPendingBindings reads them and executeBindings
 * resets them, each under the object's lock.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

/**
 * Binding for the fragment_goods_detail layout: the web view that shows the goods detail HTML.
 */
public class FragmentGoodsDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * At -1 every bit is set, so the binding is pending from the start. Bit 1 is a model change
     * and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final WebView webView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor reads for webView.
        sViewsWithIds.put(R.id.webView, 1);
    }

    public FragmentGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, slot 0, which matches the case in onFieldChange.
        super(bindingComponent, root, 1);
        // The root plus 1 id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (View) bindings[0];
        // Clears the tag that bind checked, before setRootTag links this binding to the root.
        mboundView0.setTag(null);
        webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGoodsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without exactly this tag, a null tag included, falls through to the exception.
        if ("layout/fragment_goods_detail_0".equals(view.getTag())) {
            return new FragmentGoodsDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragmentGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and not attached, so the root keeps no layout params from a container.
        return bind(inflater.inflate(R.layout.fragment_goods_detail, null, false), bindingComponent);
    }

    public static FragmentGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentGoodsDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_goods_detail, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        return null;
    }

    /**
     * Has no effect: the layout reads nothing from the model.
     */
    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // No view takes a value from the model, so running the bindings only clears the flags.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with bit 2 before asking for a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means construction, invalidateAll or a model change has not yet been
            // followed by executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.model is accepted without keeping the value.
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
                // Only slot 0, the model, is handled.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 and returns true. Other ids change nothing and return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
