/*
 * Shows a list of CouponGet entries in a RecyclerView, one item_get_coupon row each, and routes
 * the two buttons on each row by login state. setEntities replaces the list and sets the login
 * flag together, then redraws, and onBindViewHolder reads that flag for every row. When logged
 * out, both buttons look active and send the user through SessionManager's login check. When
 * logged in, each button's look and clickability follow the coupon's own flags, and clicks go to
 * the CouponListener with the row position. Amounts are rounded to two decimals, and the validity
 * dates are formatted from epoch seconds.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CouponGet;
import com.mitano.shiboat.listener.CouponListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.GetCouponCenterActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CouponGet> entities;
    /**
     * Set only in setEntities, at the same time as the list. Until that first call it is false,
     * and every row takes the logged-out branch.
     */
    private boolean login = false;

    /**
     * Receives go_get and go_use with the row position in the logged-in branch. It must be set
     * before such a click, because the handlers call it without a null check.
     */
    private CouponListener listener;

    public GetCouponAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();


    }

    /**
     * Returns the adapter's own list, not a copy, so a caller can look up a coupon by the position
     * handed to the listener. Changing the list directly needs a matching notify call before the
     * rows redraw.
     */
    public List<CouponGet> getCoupons() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GetViewHolder getHolder = (GetViewHolder) holder;
        final CouponGet order = entities.get(position);

        // Logged out: both buttons get the active look and are made clickable whatever the
        // coupon's flags say. Either click only starts the login check.
        if (!login) {
            getHolder.left.setImageResource(R.mipmap.get_coupon_img);
            getHolder.submit_layout.setBackgroundResource(R.mipmap.get_coupon_red);
            getHolder.submit_layout.setClickable(true);
            getHolder.use.setTextColor(Color.parseColor("#e60012"));
            getHolder.right.setImageResource(R.mipmap.get_coupon_right);
            getHolder.use_layout.setClickable(true);
            getHolder.submit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cast holds only when the adapter was built with a
                    // GetCouponCenterActivity as its context; any other context throws
                    // ClassCastException here when the button is clicked.
                    GetCouponCenterActivity act = (GetCouponCenterActivity) context;
                    SessionManager.getInstance().checkLogin(act);
                }
            });

            getHolder.use_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetCouponCenterActivity act = (GetCouponCenterActivity) context;
                    SessionManager.getInstance().checkLogin(act);

                }
            });
        }else {

            // A coupon that cannot be taken gets the grey look, and its take button is made
            // unclickable.
            if (!order.isCan_get()) {
                getHolder.left.setImageResource(R.mipmap.get_coupon_img_no);
                getHolder.submit_layout.setBackgroundResource(R.mipmap.get_coupon_grey);
                getHolder.submit_layout.setClickable(false);
            } else {
                getHolder.left.setImageResource(R.mipmap.get_coupon_img);
                getHolder.submit_layout.setBackgroundResource(R.mipmap.get_coupon_red);
                // Even when a coupon can be taken, one whose getSen equals getMax gets the same
                // grey, unclickable look. Only otherwise does the take button call go_get.
                if (order.getSen() == order.getMax()){
                    getHolder.left.setImageResource(R.mipmap.get_coupon_img_no);
                    getHolder.submit_layout.setBackgroundResource(R.mipmap.get_coupon_grey);
                    getHolder.submit_layout.setClickable(false);
                }else {
                    getHolder.submit_layout.setClickable(true);
                    getHolder.submit_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            listener.go_get(position);
                        }
                    });
                }
            }


            // The use button is decided separately from the take button. A row can therefore be
            // grey for taking while still usable, with red text and the arrow, and the reverse.
            if (order.isCan_use()) {
                getHolder.use.setTextColor(Color.parseColor("#e60012"));
                getHolder.right.setImageResource(R.mipmap.get_coupon_right);
                getHolder.use_layout.setClickable(true);
                getHolder.use_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.go_use(position);
                    }
                });
            } else {
                getHolder.use.setTextColor(Color.parseColor("#666666"));
                getHolder.right.setImageResource(R.mipmap.ic_right_arrow);
                getHolder.use_layout.setClickable(false);
            }

        }


        // Rounds to two decimals: the product is rounded to a long, cast to float, then divided as
        // a float. So 9.996 gives 999.6, then 1000, then 10.0. The Float is unboxed, so getDeduct
        // must not return null; the same holds for getLimit below.
        Float c = order.getDeduct();
        c = (float)Math.round(c*100)/100;

        getHolder.price.setText(""+ c);
        Float price = order.getLimit();
        price = (float)Math.round(price*100)/100;

        getHolder.price_use.setText("满"+price+"可用");
        getHolder.desc.setText(order.getName());


        SimpleDateFormat    sdformat = new SimpleDateFormat("yyyy.MM.dd");

        // Start and end come as seconds since the epoch and are multiplied by 1000L because Date
        // takes milliseconds; the long literal keeps the product in long arithmetic. Dates are
        // formatted in the device's default time zone.
        getHolder.time.setText("有效期："+ sdformat.format(new Date(order.getStart() * 1000L)) + "-" + sdformat.format(new Date(order.getEnd() * 1000L)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_coupon, parent,
                false);
        return new GetViewHolder(view);
    }

    /**
     * Copies the given items into the existing list rather than keeping the caller's list, sets
     * the login flag in the same call, then redraws every row. A null argument makes addAll throw
     * after the old items have already been cleared.
     */
    public void setEntities(List<CouponGet> entities, boolean isLogin) {
        this.entities.clear();
        this.entities.addAll(entities);
        this.login = isLogin;
        notifyDataSetChanged();
    }
    public void setListener(CouponListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets their
     * content.
     */
    public class GetViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView price;
        private TextView price_use;

        private TextView desc;
        private TextView use;
        private TextView submit;
        private ImageView right;
        private ImageView left;
        private LinearLayout use_layout;
        private LinearLayout submit_layout;

        public GetViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView
                    .findViewById(R.id.item_get_coupon_date);
            price = (TextView) itemView.findViewById(R.id.item_get_coupon_price);
            price_use = (TextView) itemView
                    .findViewById(R.id.item_get_coupon_price_use);

            price = (TextView) itemView.findViewById(R.id.item_get_coupon_price);
            desc = (TextView) itemView.findViewById(R.id.item_get_coupon_name);
            use = (TextView) itemView.findViewById(R.id.item_get_coupon_go_tv);
            submit = (TextView) itemView.findViewById(R.id.item_get_coupon_get_tv);
            right = (ImageView) itemView.findViewById(R.id.item_get_coupon_go_img);
            left = (ImageView) itemView.findViewById(R.id.item_get_coupon_img);
            use_layout = (LinearLayout) itemView.findViewById(R.id.item_get_coupon_go_layout);
            submit_layout = (LinearLayout) itemView.findViewById(R.id.item_get_coupon_get_layout);

        }
    }
}
