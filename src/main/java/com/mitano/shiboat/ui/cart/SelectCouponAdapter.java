/*
 * Lists TicketEntity coupons, each row showing a checkbox with number, type, description and date.
 * Checkbox taps are forwarded by layout position to an optional OnCouponSelectListener. The
 * adapter never writes an entity's check flag, so a tick drawn by the widget is replaced by
 * entity.isCheck() the next time the row is bound unless the listener updates the entity.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.TicketEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<TicketEntity> entities;
    /**
     * Null until setOnCouponListener is called; taps made while it is null are dropped.
     */
    private OnCouponSelectListener listener;


    public SelectCouponAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }


    public List<TicketEntity> getEntities() {
        return entities;
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * The cast relies on onCreateViewHolder creating only CouponHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CouponHolder)holder).bind(entities.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_coupon, parent, false);
        RecyclerView.ViewHolder viewHolder = new CouponHolder(v);
        return viewHolder;
    }

    /**
     * Replaces the contents by copying the given references into the adapter's own list, then
     * rebinds every row.
     */
    public void setEntities(List<TicketEntity> entities) {
        Log.e("传入数据大小",""+entities.size());
        this.entities.clear();
        Log.e("传入数据大小",""+entities.size());
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void setOnCouponListener(OnCouponSelectListener listener){
        this.listener = listener;
    }

    public interface OnCouponSelectListener{
        void onItemClick(int postion);
    }

    public class CouponHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView number;
        private TextView desc;
        private TextView date;
        private TextView type;

        private CheckBox check;


        public CouponHolder(View itemView) {
            super(itemView);

            check = (CheckBox)itemView.findViewById(R.id.item_select_coupon_cb);
            number = (TextView)itemView.findViewById(R.id.item_select_coupon_number);
            type = (TextView)itemView.findViewById(R.id.item_select_coupon_type);
            desc = (TextView)itemView.findViewById(R.id.item_select_coupon_desc);
            date = (TextView)itemView.findViewById(R.id.item_select_coupon_date);

            check.setOnClickListener(this);

        }

        public void bind(TicketEntity entity){
            check.setChecked(entity.isCheck());
            // Appending to "" passes setText a String rather than an int, which setText(int) would
            // treat as a resource id.
            number.setText("" + entity.getNumber());
            desc.setText(entity.getDesc());
            date.setText(entity.getDate());
            type.setText(entity.getType());

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getLayoutPosition gives the row's position as currently drawn, which can lag the
                // adapter's data while updates are pending.
                listener.onItemClick(getLayoutPosition());
            }
        }
    }
}
