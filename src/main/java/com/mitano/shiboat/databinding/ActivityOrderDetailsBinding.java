/*
 * Binds the activity_order_details layout, exposing 31 views as public final fields, among them a
 * CountdownView, a RecyclerView, a RelativeLayout and many TextViews. Construction goes through
 * mapBindings, which places each view whose id appears in sViewsWithIds into its numbered slot of
 * a 32-entry array. The constructor then casts every slot into its field. bind guards against a
 * root from another layout by checking its tag. The inflate overloads either inflate unattached
 * and call bind, or delegate to DataBindingUtil. One long of dirty bits, locked on the binding,
 * carries pending rebind state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: the ids run 1 to 31 in listed order, and slot 0 is the root
     * LinearLayout. Any id added here must get an unused slot below the array size.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.order_bj, 4);
        sViewsWithIds.put(R.id.order_dfk, 5);
        sViewsWithIds.put(R.id.countdownView, 6);
        sViewsWithIds.put(R.id.order_status, 7);
        sViewsWithIds.put(R.id.details_log, 8);
        sViewsWithIds.put(R.id.details_log_desc, 9);
        sViewsWithIds.put(R.id.details_log_time, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.phone, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.details_shop_name, 14);
        sViewsWithIds.put(R.id.order_details_rv, 15);
        sViewsWithIds.put(R.id.details_quit_look, 16);
        sViewsWithIds.put(R.id.details_assess, 17);
        sViewsWithIds.put(R.id.total_price, 18);
        sViewsWithIds.put(R.id.total_simple, 19);
        sViewsWithIds.put(R.id.total_card, 20);
        sViewsWithIds.put(R.id.total_tranport, 21);
        sViewsWithIds.put(R.id.total_tax, 22);
        sViewsWithIds.put(R.id.result, 23);
        sViewsWithIds.put(R.id.picket, 24);
        sViewsWithIds.put(R.id.order_num, 25);
        sViewsWithIds.put(R.id.start_time, 26);
        sViewsWithIds.put(R.id.detail_bottom, 27);
        sViewsWithIds.put(R.id.details_cencel, 28);
        sViewsWithIds.put(R.id.details_look, 29);
        sViewsWithIds.put(R.id.details_sure, 30);
        sViewsWithIds.put(R.id.details_pay, 31);
    }

    public final TextView address;
    public final ImageView buttonBack;
    public final CountdownView countdownView;
    public final LinearLayout detailBottom;
    public final TextView detailsAssess;
    public final TextView detailsCencel;
    public final LinearLayout detailsLog;
    public final TextView detailsLogDesc;
    public final TextView detailsLogTime;
    public final TextView detailsLook;
    public final TextView detailsPay;
    public final TextView detailsQuitLook;
    public final TextView detailsShopName;
    public final TextView detailsSure;
    public final TextView name;
    // views
    private final LinearLayout rootLayout;
    public final RelativeLayout orderBj;
    public final RecyclerView orderDetailsRv;
    public final ImageView orderDfk;
    public final TextView orderNum;
    public final TextView orderStatus;
    public final TextView phone;
    public final TextView picket;
    public final TextView result;
    public final TextView startTime;
    public final TextView title;
    public final Toolbar toolbar;
    public final TextView totalCard;
    public final TextView totalPrice;
    public final TextView totalSimple;
    public final TextView totalTax;
    public final TextView totalTranport;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 32 is the highest slot, 31 for the pay text, plus one. The casts below are matched to
        // slots by number, not by the order the fields are written, so editing one means checking
        // its sViewsWithIds entry.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[13];
        this.buttonBack = (ImageView) bindings[2];
        this.countdownView = (CountdownView) bindings[6];
        this.detailBottom = (LinearLayout) bindings[27];
        this.detailsAssess = (TextView) bindings[17];
        this.detailsCencel = (TextView) bindings[28];
        this.detailsLog = (LinearLayout) bindings[8];
        this.detailsLogDesc = (TextView) bindings[9];
        this.detailsLogTime = (TextView) bindings[10];
        this.detailsLook = (TextView) bindings[29];
        this.detailsPay = (TextView) bindings[31];
        this.detailsQuitLook = (TextView) bindings[16];
        this.detailsShopName = (TextView) bindings[14];
        this.detailsSure = (TextView) bindings[30];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared once it has been matched, then setRootTag records this binding
        // on the root so it can be fetched from that view later.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[11];
        this.orderBj = (RelativeLayout) bindings[4];
        this.orderDetailsRv = (RecyclerView) bindings[15];
        this.orderDfk = (ImageView) bindings[5];
        this.orderNum = (TextView) bindings[25];
        this.orderStatus = (TextView) bindings[7];
        this.phone = (TextView) bindings[12];
        this.picket = (TextView) bindings[24];
        this.result = (TextView) bindings[23];
        this.startTime = (TextView) bindings[26];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.totalCard = (TextView) bindings[20];
        this.totalPrice = (TextView) bindings[18];
        this.totalSimple = (TextView) bindings[19];
        this.totalTax = (TextView) bindings[22];
        this.totalTranport = (TextView) bindings[21];
        setRootTag(root);
        // Requests the first rebind only after every field is assigned, leaving the flags at 0x2
        // in place of the starting -1.
        invalidateAll();
    }

    public static ActivityOrderDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check makes bind fail fast with a RuntimeException naming the tag found, instead
        // of casting views from another layout.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then hands the detached root to bind,
        // whose tag check still applies.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsBinding) DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeModel(DefaultViewModel object, int fieldId) {
        // fieldId 0 is the only change of the observed model that sets a bit, 0x1, and returns
        // true. Other ids return false and leave the flags as they are.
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
        // The copy and reset share one lock, so a bit set by onChangeModel or invalidateAll on
        // another thread lands either before the reset or after it, never in between.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 rather than adding to them, then requestRebind
            // schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is observed, matching the 1 passed to super in the constructor. Its
        // object is cast to DefaultViewModel before onChangeModel runs.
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
        // Accepts only variable id 2, returning true. Any other id yields false, so the caller
        // knows the variable is unknown here.
        switch (variableId) {
            case 2:
                return true;
        }
        return false;
    }
}
