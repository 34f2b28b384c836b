/*
 * Holder for a floor row of up to three images, each opening its own link in WebActivity when
 * tapped. HomeAdapter creates it for both floor view types and calls bind with each Floor.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Floor;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.util.AppUtils;

import java.util.List;

public class HomeFloorViewHolder extends RecyclerView.ViewHolder{

    /**
     * Kept from the last bind; the listeners capture each Info directly instead of reading this
     * field.
     */
    private Floor floor;

    /**
     * Fixed at three slots, matching the three image ids looked up in the constructor; bind never
     * touches more than these.
     */
    private ImageView[] imageViews = new ImageView[3];
    private Context context;

    // Placeholder images per floor type, used in debug builds
    private static int[][] reses = {{}, {R.mipmap.ic_home_1, R.mipmap.ic_home_2, R.mipmap.ic_home_3},
                                        {R.mipmap.ic_home_7, R.mipmap.ic_home_8, R.mipmap.ic_home_9}};
    private HomeFloorViewHolder(Context context,View itemView) {
        super(itemView);

        this.context = context;
        imageViews[0] = itemView.findViewById(R.id.image_view1);
        imageViews[1] = itemView.findViewById(R.id.image_view2);
        imageViews[2] = itemView.findViewById(R.id.image_view3);
    }

    public static HomeFloorViewHolder newInstance(Context context, View parent){
        return new HomeFloorViewHolder(context, parent);
    }

    public void bind(Floor floor) {
        this.floor = floor;

        List<Floor.Info> infos = floor.getInfos();

        // With fewer than three infos, the remaining image views are cleared of their old image and
        // click listener from earlier binds.
        for (int i = 0; i < infos.size() && i < 3; i++) {
            // Final so the listener below keeps this slot's info after the loop moves on.
            final Floor.Info info = infos.get(i);
            if(AppUtils.APP_DBG){
                // The placeholder is chosen by floor type and slot index: a type 2 floor in slot 1
                // gets reses[2][1], which is ic_home_8.
                Glide.with(context).load(info.getImg()).placeholder(context.getResources().getDrawable(reses[floor.getType()][i])).into(imageViews[i]);
            }else {
                Glide.with(context).load(info.getImg()).into(imageViews[i]);
            }
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebActivity.newInstance(context, info.getLink());
                }
            });
        }
        // Starts where the first loop stopped: with one info it clears slots 1 and 2, and with
        // three or more infos it starts at 3 and does nothing.
        for (int i = Math.min(infos.size(), 3); i < 3; i++) {
            imageViews[i].setImageDrawable(null);
            imageViews[i].setOnClickListener(null);
        }
    }
}
