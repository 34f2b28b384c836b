/*
 * Binds the activity_order_assess layout, giving typed final fields for the 22 views it maps by id
 * plus the root LinearLayout, among them four MyRatingBar widgets, a CheckBox, an EditText and a
 * RecyclerView. Callers get an instance from bind, which only accepts a root tagged for this
 * layout. The inflate overloads either inflate with no parent and then bind, or let
 * DataBindingUtil inflate into a parent. The constructor fills a 23-slot array through
 * ViewDataBinding.mapBindings, casts each slot into its field, then schedules a first rebind.
 * Rebind state lives in one long of dirty bits guarded by the binding's lock.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.MyRatingBar;

public class ActivityOrderAssessBinding extends ViewDataBinding {
    /**
     * Null because this layout maps no included sub-layouts, so mapBindings has no include table
     * to consult.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to bindings slots. Slots run from 1 to 22 in the order listed, and slot
     * 0 is taken by the root LinearLayout. A new id needs the next free slot and a larger array
     * size in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imageViewGoods, 4);
        sViewsWithIds.put(R.id.assess_good_name, 5);
        sViewsWithIds.put(R.id.order_price, 6);
        sViewsWithIds.put(R.id.order_num, 7);
        sViewsWithIds.put(R.id.assess_good, 8);
        sViewsWithIds.put(R.id.assess_good_img, 9);
        sViewsWithIds.put(R.id.assess_mid, 10);
        sViewsWithIds.put(R.id.assess_mid_img, 11);
        sViewsWithIds.put(R.id.assess_bad, 12);
        sViewsWithIds.put(R.id.assess_bad_img, 13);
        sViewsWithIds.put(R.id.assess_et, 14);
        sViewsWithIds.put(R.id.order_assess_rl, 15);
        sViewsWithIds.put(R.id.tally, 16);
        sViewsWithIds.put(R.id.attitude, 17);
        sViewsWithIds.put(R.id.delivery, 18);
        sViewsWithIds.put(R.id.logisitics, 19);
        sViewsWithIds.put(R.id.order_anony, 20);
        sViewsWithIds.put(R.id.detail_bottom, 21);
        sViewsWithIds.put(R.id.submit, 22);
    }

    public final LinearLayout assessBad;
    public final ImageView assessBadImg;
    public final EditText assessEt;
    public final LinearLayout assessGood;
    public final ImageView assessGoodImg;
    public final TextView assessGoodName;
    public final LinearLayout assessMid;
    public final ImageView assessMidImg;
    public final MyRatingBar attitude;
    public final ImageView buttonBack;
    public final MyRatingBar delivery;
    public final LinearLayout detailBottom;
    public final ImageView imageViewGoods;
    public final MyRatingBar logisitics;
    // views
    private final LinearLayout rootLayout;
    public final CheckBox orderAnony;
    public final RecyclerView orderAssessRl;
    public final TextView orderNum;
    public final TextView orderPrice;
    public final TextView submit;
    public final MyRatingBar tally;
    public final TextView title;
    public final Toolbar toolbar;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityOrderAssessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 23 must stay one above the highest slot in sViewsWithIds, here 22 for the submit
        // text. Each cast below must match the view type at that slot in the inflated layout, or a
        // ClassCastException is thrown.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.assessBad = (LinearLayout) bindings[12];
        this.assessBadImg = (ImageView) bindings[13];
        this.assessEt = (EditText) bindings[14];
        this.assessGood = (LinearLayout) bindings[8];
        this.assessGoodImg = (ImageView) bindings[9];
        this.assessGoodName = (TextView) bindings[5];
        this.assessMid = (LinearLayout) bindings[10];
        this.assessMidImg = (ImageView) bindings[11];
        this.attitude = (MyRatingBar) bindings[17];
        this.buttonBack = (ImageView) bindings[2];
        this.delivery = (MyRatingBar) bindings[18];
        this.detailBottom = (LinearLayout) bindings[21];
        this.imageViewGoods = (ImageView) bindings[4];
        this.logisitics = (MyRatingBar) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.orderAnony = (CheckBox) bindings[20];
        this.orderAssessRl = (RecyclerView) bindings[15];
        this.orderNum = (TextView) bindings[7];
        this.orderPrice = (TextView) bindings[6];
        this.submit = (TextView) bindings[22];
        this.tally = (MyRatingBar) bindings[16];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityOrderAssessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderAssessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_assess_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderAssessBinding(bindingComponent, view);
    }

    public static ActivityOrderAssessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderAssessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent.
        return bind(inflater.inflate(R.layout.activity_order_assess, null, false), bindingComponent);
    }

    public static ActivityOrderAssessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderAssessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderAssessBinding) DataBindingUtil.<ActivityOrderAssessBinding>inflate(inflater, R.layout.activity_order_assess, root, attachToRoot, bindingComponent);
    }

    /**
     * Only fieldId 0 of the observed model sets bit 0x1 and returns true. Any other fieldId
     * returns false and leaves the flags as they were.
     */
    private boolean onChangeModel(DefaultViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public DefaultViewModel getModel() {
        return null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including straight after construction, since the
            // constructor ends by setting 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 bit is replaced. For example, flags of
            // 0x3 become 0x2 here and 0 after executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 2. Any other id returns false, which tells the caller
        // this binding does not take that variable.
        switch (variableId) {
            case 2:
                return true;
        }
        return false;
    }
}
