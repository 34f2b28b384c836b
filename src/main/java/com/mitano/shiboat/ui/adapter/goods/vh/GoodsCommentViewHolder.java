/*
 * Holds the views of one comment row, looked up once by id when the holder is built. Each bind
 * copies a comment entity's account, rate id and content into three of the text views.
 */
package com.mitano.shiboat.ui.adapter.goods.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CommentEntity;

public class GoodsCommentViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView1, imageView2, imageView3;
    private LinearLayout photoView;
    private TextView username,rateText,rateDate,rateContent;
    /**
     * Private, so holders are built only through newInstance. The view lookups run once per holder
     * here rather than on every bind, since RecyclerView reuses holders across rows.
     */
    private GoodsCommentViewHolder(View itemView) {
        super(itemView);

        username = (TextView) itemView.findViewById(R.id.rate_username);
        rateText = (TextView) itemView.findViewById(R.id.rate_rate);
        rateDate = (TextView) itemView.findViewById(R.id.rate_date);
        rateContent = (TextView) itemView.findViewById(R.id.rate_content);
        imageView1 = (ImageView) itemView.findViewById(R.id.imageView1);
        imageView2 = (ImageView) itemView.findViewById(R.id.imageView2);
        imageView3 = (ImageView) itemView.findViewById(R.id.imageView3);
        photoView = (LinearLayout) itemView.findViewById(R.id.photoView);
    }

    public static GoodsCommentViewHolder newInstance(View view){
        return new GoodsCommentViewHolder(view);
    }

    /**
     * Runs on every reuse of the holder, so each text set here overwrites what the previous row
     * left.
     */
    public void bind(CommentEntity entity){
        username.setText(entity.getLogin_account());
        rateText.setText(entity.getRate_id());
        rateContent.setText(entity.getContent());
    }
}
