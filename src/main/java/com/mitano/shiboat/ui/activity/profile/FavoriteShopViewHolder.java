/*
 * Holds one favorited-shop row inside a SlidingButtonView: logo, name, rating text and favorite
 * count, plus a content area and a delete button. Instances come only from newInstance because the
 * constructor is private. Both clickable views route to onClick, which forwards the current
 * adapter position to the optional OnItemClickEvent. With a null event, every click is ignored.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShopCollectListResult;
import com.mitano.shiboat.util.Utils;
import com.mitano.shiboat.widget.SlidingButtonView;

public class FavoriteShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private FavoriteShopViewHolder(View itemView, final Context context, SlidingButtonView.IonSlidingButtonListener listener, @Nullable OnItemClickEvent event) {
        super(itemView);
        this.onItemClick = event;
        slidingButtonView = (SlidingButtonView) itemView;
        // Sliding events of the root view go directly to the adapter's listener, not through this
        // holder.
        slidingButtonView.setSlidingButtonListener(listener);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        name = (TextView) itemView.findViewById(R.id.textViewName);
        score = (TextView) itemView.findViewById(R.id.textViewScore);
        d0 = (ImageView) itemView.findViewById(R.id.diamond0);
        d1 = (ImageView) itemView.findViewById(R.id.diamond1);
        d2 = (ImageView) itemView.findViewById(R.id.diamond2);
        d3 = (ImageView) itemView.findViewById(R.id.diamond3);
        d4 = (ImageView) itemView.findViewById(R.id.diamond4);
        favoriteCount = (TextView) itemView.findViewById(R.id.textViewLike);
        contentView = (LinearLayout) itemView.findViewById(R.id.click_view);
        // The content area is widened to the screen width before layout; the layout params object
        // is changed in place rather than reassigned.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = Utils.getScreenWidth(context);
        contentView.setOnClickListener(this);
        buttonDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        buttonDelete.setOnClickListener(this);
    }

    public static FavoriteShopViewHolder newInstance(View itemView, Context context, SlidingButtonView.IonSlidingButtonListener listener, @Nullable OnItemClickEvent event) {
        return new FavoriteShopViewHolder(itemView, context, listener, event);
    }

    public void bind(ShopCollectListResult.Shop shop) {
        // A recycled holder may still show the previous shop's open menu, so it is closed first.
        slidingButtonView.closeMenu();
        Glide.with(AppController.getInstance()).load(shop.getLogo()).into(imageView);
        name.setText(shop.getName());
        // The rating and favorite count are formatted through string resources; the count is
        // converted to a String first, so the resource receives it as text.
        score.setText(AppController.getInstance().getString(R.string.label_rate_score, shop.getRate()));
        favoriteCount.setText(AppController.getInstance().getString(R.string.label_people_like, String.valueOf(shop.getFavCount())));
    }

    @Override
    public void onClick(View v) {
        // A holder being removed or rebound reports NO_POSITION; such clicks are dropped so no
        // stale index reaches the adapter.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (v == contentView) {
                onItemClick.onItemClick(getAdapterPosition());
            } else if (v == buttonDelete) {
                onItemClick.onItemDeleteButtonClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickEvent {
        void onItemClick(int position);

        void onItemDeleteButtonClick(int position);
    }

    /**
     * Nullable click target, set once in the constructor.
     */
    private OnItemClickEvent onItemClick;
    private final SlidingButtonView slidingButtonView;
    private final ImageView imageView;
    private final TextView name;
    private final TextView score;
    private final ImageView d0;
    private final ImageView d1;
    private final ImageView d2;
    private final ImageView d3;
    private final ImageView d4;
    private final TextView favoriteCount;
    private final LinearLayout contentView;
    private final TextView buttonDelete;
}
