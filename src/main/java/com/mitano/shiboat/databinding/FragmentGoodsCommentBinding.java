/*
 * Connects the fragment_goods_comment layout to its views. The static table maps eleven view ids
 * to slots 1 to 11 of the array that mapBindings fills, with the root in slot 0, and the
 * constructor casts each slot to a public field. Every bind and inflate factory ends in that
 * constructor, either directly after a check of the root's layout tag or through DataBindingUtil.
 * A long of dirty bits is the only state the binding methods share: invalidateAll and model
 * changes set bits, hasPendingBindings reads them and executeBindings clears them, each under the
 * object's lock.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.RateView;

/**
 * Binding for the fragment_goods_comment layout: the rating summary, the comment filters and the comment list.
 */
public class FragmentGoodsCommentBinding extends ViewDataBinding {

    /**
     * No include tags, so mapBindings gets no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is the view id and the value is its slot in the bindings array, so each number must
     * match the index the constructor reads for that field.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView buttonPickAll;
    public final TextView buttonPickBad;
    public final TextView buttonPickGood;
    public final TextView buttonPickHasPic;
    public final TextView buttonPickMedium;
    /**
     * Starts at -1 with every bit set, so a new binding counts as pending. Bit 1 marks a model
     * change and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final View mboundView0;
    public final RateView rateView;
    public final RecyclerView recyclerView;
    public final TextView textViewCommentCount;
    public final TextView textViewOrderCount;
    public final TextView textViewRateCount;
    public final View viewEmpty;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_pick_all, 1);
        sViewsWithIds.put(R.id.button_pick_bad, 2);
        sViewsWithIds.put(R.id.button_pick_good, 3);
        sViewsWithIds.put(R.id.button_pick_has_pic, 4);
        sViewsWithIds.put(R.id.button_pick_medium, 5);
        sViewsWithIds.put(R.id.rate_view, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.textView_comment_count, 8);
        sViewsWithIds.put(R.id.textView_order_count, 9);
        sViewsWithIds.put(R.id.textView_rate_count, 10);
        sViewsWithIds.put(R.id.view_empty, 11);
    }

    public FragmentGoodsCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which is the one onFieldChange handles.
        super(bindingComponent, root, 1);
        // The root plus 11 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        buttonPickAll = (TextView) bindings[1];
        buttonPickBad = (TextView) bindings[2];
        buttonPickGood = (TextView) bindings[3];
        buttonPickHasPic = (TextView) bindings[4];
        buttonPickMedium = (TextView) bindings[5];
        mboundView0 = (View) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag links this binding to the
        // root.
        mboundView0.setTag(null);
        rateView = (RateView) bindings[6];
        recyclerView = (RecyclerView) bindings[7];
        textViewCommentCount = (TextView) bindings[8];
        textViewOrderCount = (TextView) bindings[9];
        textViewRateCount = (TextView) bindings[10];
        viewEmpty = (View) bindings[11];
        // Links the binding to its root view so DataBindingUtil can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGoodsCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries exactly this layout's tag is accepted. Any other view,
        // including one with no tag, throws, and the message shows the tag that was found.
        if ("layout/fragment_goods_comment_0".equals(view.getTag())) {
            return new FragmentGoodsCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragmentGoodsCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root takes no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.fragment_goods_comment, null, false), bindingComponent);
    }

    public static FragmentGoodsCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself. The cast holds
        // because the layout id passed is this layout's.
        return (FragmentGoodsCommentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_goods_comment, root, attachToRoot, bindingComponent);
    }

    public DefaultViewModel getModel() {
        // Always null, because no model is stored.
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
            // Replaces every pending bit with bit 2, then asks for a rebind that will run
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit from construction, invalidateAll or a model change counts as pending until
            // executeBindings clears it.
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
                // Only slot 0, the model, is handled; any other slot is ignored.
                return onChangeModel((DefaultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1 and returns true. Any other field id changes nothing and
            // returns false.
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
