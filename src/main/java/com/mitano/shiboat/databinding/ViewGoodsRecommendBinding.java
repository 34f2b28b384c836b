/*
 * Wires the view_goods_recommend layout to ten public view fields: two LinearLayout rows, each
 * holding an image, a name, a price and an original price. The static bind and inflate methods
 * check the root's layout tag before constructing. The constructor takes each view from the
 * mapBindings array at the slot that sViewsWithIds assigns. mDirtyFlags is read and written only
 * under the instance lock: invalidateAll and onChangeModel set it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ViewGoodsRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view resource id to its slot in the array that mapBindings returns; slot 0
     * is kept for the root, so the ids here take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout buttonRecommend1;
    public final LinearLayout buttonRecommend2;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll replaces it with 2; executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ImageView recommend1ImageView;
    public final TextView recommend1Name;
    public final TextView recommend1OriginPrice;
    public final TextView recommend1Price;
    public final ImageView recommend2ImageView;
    public final TextView recommend2Name;
    public final TextView recommend2OriginPrice;
    public final TextView recommend2Price;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_recommend_1, 1);
        sViewsWithIds.put(R.id.recommend_1_imageView, 2);
        sViewsWithIds.put(R.id.recommend_1_name, 3);
        sViewsWithIds.put(R.id.recommend_1_price, 4);
        sViewsWithIds.put(R.id.recommend_1_origin_price, 5);
        sViewsWithIds.put(R.id.button_recommend_2, 6);
        sViewsWithIds.put(R.id.recommend_2_imageView, 7);
        sViewsWithIds.put(R.id.recommend_2_name, 8);
        sViewsWithIds.put(R.id.recommend_2_price, 9);
        sViewsWithIds.put(R.id.recommend_2_origin_price, 10);
    }

    public ViewGoodsRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, matching the single localFieldId 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // Eleven slots: index 0 is the root LinearLayout and indices 1 to 10 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        buttonRecommend1 = (LinearLayout) bindings[1];
        buttonRecommend2 = (LinearLayout) bindings[6];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on this root view.
        mboundView0.setTag(null);
        recommend1ImageView = (ImageView) bindings[2];
        recommend1Name = (TextView) bindings[3];
        // The price slots do not follow field order: original price is slot 5 and price is slot 4,
        // as the table above sets them.
        recommend1OriginPrice = (TextView) bindings[5];
        recommend1Price = (TextView) bindings[4];
        recommend2ImageView = (ImageView) bindings[7];
        recommend2Name = (TextView) bindings[8];
        recommend2OriginPrice = (TextView) bindings[10];
        recommend2Price = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewGoodsRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewGoodsRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, fails
        // equals and reaches the exception, whose message carries the tag found.
        if ("layout/view_goods_recommend_0".equals(view.getTag())) {
            return new ViewGoodsRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static ViewGoodsRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewGoodsRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root handed to bind is not
        // attached to any view group.
        return bind(inflater.inflate(R.layout.view_goods_recommend, null, false), bindingComponent);
    }

    public static ViewGoodsRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewGoodsRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewGoodsRecommendBinding) DataBindingUtil.inflate(inflater, R.layout.view_goods_recommend, root, attachToRoot, bindingComponent);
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
            // Cleared under the lock, so hasPendingBindings returns false until invalidateAll or
            // onChangeModel sets a bit again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a bit value 1 left by onChangeModel is replaced;
            // flags of 1 or 3 both become 2, which keeps hasPendingBindings true.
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
            // Model field 0 adds bit value 1 without clearing others: with flags at 2 after
            // invalidateAll, a change makes them 3, and returning true tells the caller a rebind
            // is needed.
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
