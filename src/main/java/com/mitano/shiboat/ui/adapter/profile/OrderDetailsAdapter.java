/*
 * Lists the goods of one order, one item_order_details row each, and decides for each row which
 * after-sale buttons appear and what they do. Visibility and labels depend on three things: the
 * good's remaining quantity from getResidual_num, its state text, and the canClick flag fixed at
 * construction. Every click goes to the QuitListener with the row position, through qiut, assess,
 * look or goInfo. Prices are formatted through the label_rmb string resource, and the image is
 * loaded by Glide.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderInfo.OrderGood> entities;

    private QuitListener listener;

    /**
     * Fixed by the constructor. It only decides, for goods with quantity left that await shipment
     * or receipt, whether the button offers qiut or look.
     */
    private boolean canClick = false;

    public OrderDetailsAdapter(Context context, boolean canClick) {
        this.context = context;
        this.canClick = canClick;
        entities = new ArrayList<>();
    }

    public List<OrderInfo.OrderGood> getEntities() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodViewHolder goodHolder = (GoodViewHolder) holder;
        final OrderInfo.OrderGood good = entities.get(position);

        // Weight per unit is shown only when the weight is positive; otherwise only the count
        // appears. The division by getNum is done in the types the getters return, and the result
        // is stored as a float.
        if (good.getWeight() > 0){

            float num = good.getWeight() / good.getNum() * 1000 / 1000;
            goodHolder.num.setText( num + "kg x" + good.getNum());
        }else {
            goodHolder.num.setText("x" + good.getNum());
        }

        // The price, market price and tax all go through the label_rmb string resource, which
        // formats the getter's value.
        goodHolder.price.setText(AppController.getInstance()
                .getString(R.string.label_rmb, good.getPrice()));

        // Marks the market price as struck through, beside the current price set above.
        goodHolder.old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        goodHolder.old.setText(AppController.getInstance()
                .getString(R.string.label_rmb, good.getMktPrice()));

        goodHolder.tax.setText("税费：" + AppController.getInstance()
                .getString(R.string.label_rmb, good.getTax()));

        // An empty or null spec text is replaced by a fixed placeholder message.
        if(TextUtils.isEmpty(good.getSpecInfo())) {
            goodHolder.specInfo.setText("暂未获取到规格信息");
        }else{
            goodHolder.specInfo.setText(good.getSpecInfo());
        }

        // Goods with quantity left can open after-sale requests; goods with none can at most view
        // progress or be reviewed. Each branch sets both buttons' visibility, because a reused row
        // may still carry another good's state. getState is compared with equals, so it must not
        // be null.
        if (good.getResidual_num() > 0){
            // Awaiting review: both buttons show. quit is labelled for after-sale and wired to
            // qiut, and assess is wired to assess.
            if (good.getState().equals("待评价")){
                goodHolder.quit.setVisibility(View.VISIBLE);
                goodHolder.quit.setText("申请售后");
                goodHolder.assess.setVisibility(View.VISIBLE);

                goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.qiut(position);
                    }
                });
                goodHolder.assess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.assess(position);
                    }
                });
            }
            else if (good.getState().equals("待收货") || good.getState().equals("待发货")){
                // Awaiting receipt or shipment: only quit shows, and its label and action follow
                // canClick.
                goodHolder.quit.setVisibility(View.VISIBLE);
                goodHolder.assess.setVisibility(View.GONE);


                if (canClick) {
                    goodHolder.quit.setText("退款");
                    goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.qiut(position);
                        }
                    });
                }else {
                    goodHolder.quit.setText("查看进度");
                    goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            listener.look(position);
                        }
                    });
                }

            } else if (good.getState().equals("已完成")){
                // Completed: only quit shows, for an after-sale request through qiut.
                goodHolder.quit.setVisibility(View.VISIBLE);
                goodHolder.assess.setVisibility(View.GONE);
                goodHolder.quit.setText("申请售后");
                goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.qiut(position);
                    }
                });

            }else {
                // Any other state hides both buttons.
                goodHolder.quit.setVisibility(View.GONE);
                goodHolder.assess.setVisibility(View.GONE);
            }

        }else {
            // These are separate ifs, not else-ifs. Both buttons start hidden, so any state not
            // listed shows neither of them.
            goodHolder.quit.setVisibility(View.GONE);
            goodHolder.assess.setVisibility(View.GONE);
            // Awaiting review with nothing left: assess stays available, and quit switches to
            // viewing progress through look.
            if (good.getState().equals("待评价")){
                goodHolder.assess.setVisibility(View.VISIBLE);
                goodHolder.assess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.assess(position);
                    }
                });
                goodHolder.quit.setText("查看进度");
                goodHolder.quit.setVisibility(View.VISIBLE);
                goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.look(position);
                    }
                });
            }
            // Completed with nothing left: only quit shows, as a progress view; the
            // awaiting-receipt case below does the same.
            if (good.getState().equals("已完成")){
                goodHolder.quit.setVisibility(View.VISIBLE);
                goodHolder.assess.setVisibility(View.GONE);
                goodHolder.quit.setText("查看进度");
                goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.look(position);
                    }
                });

            }
            if (good.getState().equals("待收货")){
                goodHolder.quit.setVisibility(View.VISIBLE);
                goodHolder.assess.setVisibility(View.GONE);
                goodHolder.quit.setText("查看进度");
                goodHolder.quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.look(position);
                    }
                });

            }

        }


        // Tapping the title opens the good's details through goInfo. Like every handler here, it
        // calls the listener without a null check, so setListener must come before any click.
        goodHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.goInfo(position);
            }
        });

        goodHolder.name.setText(good.getTitle());
        // Glide is given the application instance rather than the row's context, and it
        // centre-crops the image into the view.
        Glide.with(AppController.getInstance()).load(good.getImgUrl()).centerCrop().into(goodHolder.img);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details, parent,
                false);
        return new GoodViewHolder(view);
    }

    public void setListener(QuitListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the goods into the adapter's own list and redraws all rows.
     */
    public void setGoods(List<OrderInfo.OrderGood> goods) {
        this.entities.clear();
        this.entities.addAll(goods);
        notifyDataSetChanged();
    }

    /**
     * Row actions, each given the adapter position of the tapped good; a caller can read that good
     * from getEntities at the same position.
     */
    public interface QuitListener{

        void qiut(int position);

        void assess(int position);

        void look(int position);

        void goInfo(int position);

    }

    class GoodViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView price;
        private TextView old;
        private TextView num;
        private TextView tax;
        public ImageView img;
        private TextView quit;
        private TextView assess;
        private TextView specInfo;


        public GoodViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.details_name);
            price = (TextView) itemView.findViewById(R.id.details_price);
            old = (TextView) itemView.findViewById(R.id.details_old_price);
            num = (TextView) itemView.findViewById(R.id.details_num);
            tax = (TextView) itemView.findViewById(R.id.details_tax);
            img = (ImageView) itemView.findViewById(R.id.details_img);
            quit = (TextView) itemView.findViewById(R.id.details_quit);
            assess = (TextView) itemView.findViewById(R.id.details_assess);
            specInfo = (TextView) itemView.findViewById(R.id.detail_spec_info);
        }
    }
}
