/*
 * Renders the home feed as a RecyclerView of mixed rows, one per HomeGrid. Each grid's type picks
 * both the view type and the layout. onBindViewHolder dispatches on the holder's class and fills
 * it from whichever payload the grid carries. One shared click listener turns a tapped position
 * into an Intent: the goods screen for items, a web page for brands and nations.
 */
package com.mitano.shiboat.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.constant.URLConfig;
import com.mitano.shiboat.databinding.ViewImageBinding;
import com.mitano.shiboat.entity.HomeGrid;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.adapter.home.vh.Home1HeadViewHolder;
import com.mitano.shiboat.ui.adapter.home.vh.HomeBrandViewHolder;
import com.mitano.shiboat.ui.adapter.home.vh.HomeGoodsListViewHolder;
import com.mitano.shiboat.ui.adapter.home.vh.HomeGoodsViewHolder;
import com.mitano.shiboat.ui.adapter.home.vh.HomeTitleViewHolder;
import com.mitano.shiboat.ui.goods.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<HomeGrid> homeGrids;


    public HomeAdapter(Context context){
        this.context = context;
        this.homeGrids = new ArrayList<>();
    }

    /**
     * Reads homeGrids at click time, so the position must index the current list. Merchandise,
     * sale, brand and nation are checked in that order and the first non-null payload wins; a grid
     * with none does nothing.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            if(homeGrids.get(position).getMerchandise() != null){
                Intent intent = new Intent(context, GoodsActivity.class);
                // The goods screen receives the item id under the "id" extra.
                intent.putExtra("id",homeGrids.get(position).getMerchandise().getItem_id());
                context.startActivity(intent);
            }else if(homeGrids.get(position).getSale() != null){
                Intent intent = new Intent(context, GoodsActivity.class);
                intent.putExtra("id",homeGrids.get(position).getSale().getItem_id());
                context.startActivity(intent);
            }else if(homeGrids.get(position).getBrand() != null){
                Intent intent = new Intent(context,WebActivity.class);
                // The web screen receives, under "url", the brand base URL with the brand id
                // appended.
                intent.putExtra("url", URLConfig.brandWeb +homeGrids.get(position).getBrand().getBrand_id());
                context.startActivity(intent);
            }else if(homeGrids.get(position).getNational() != null) {
                Intent intent = new Intent(context,WebActivity.class);
                intent.putExtra("url", URLConfig.nationalWeb +homeGrids.get(position).getNational().getCountry_id());
                context.startActivity(intent);
            }
        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };


    /**
     * Builds one page per focus entity: an image loaded by Glide plus a button that opens that
     * entity's link info in the web screen. The holder then gets a new pager adapter over those
     * pages. This runs on every bind of the header row, so the pages are rebuilt each time.
     */
    private void initHeadImage(Home1HeadViewHolder holder,final List<FocusEntity> entities){
        List<View> views =  new ArrayList<>();
        for(int i = 0 ; i < entities.size();i++){

            // A final copy, so each click listener keeps its own page index.
            final int pos = i;
            ViewImageBinding binding = ViewImageBinding.inflate(LayoutInflater.from(context));
            binding.topImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,WebActivity.class);
                    intent.putExtra("url",entities.get(pos).getLinkinfo());
                    context.startActivity(intent);
                }
            });
            binding.focusImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(AppController.getInstance()).load(entities.get(i).getLink()).into(binding.focusImage);
            views.add(binding.getRoot());
        }
        HomeHeaderPagerAdapter adapter = new HomeHeaderPagerAdapter(views);
        holder.setPagerAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return homeGrids.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum's raw value is the view type. onCreateViewHolder compares against the same
        // values, so every grid type in the list must be one of the five it handles.
        return homeGrids.get(position).getGridType().raw;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. Each view type creates exactly one holder class, so this
        // agrees with the grid type.
        if(holder instanceof Home1HeadViewHolder){
            initHeadImage((Home1HeadViewHolder) holder,homeGrids.get(position).getFocusEntities());
        }else if(holder instanceof HomeTitleViewHolder){
            if(homeGrids.get(position).getTitle() != null){
                ((HomeTitleViewHolder) holder).setTitle(homeGrids.get(position).getTitle());
            }
        }else if(holder instanceof HomeGoodsViewHolder){
            // Both checks run; a grid carrying merchandise and a sale is bound twice, with the
            // sale applied last.
            if(homeGrids.get(position).getMerchandise() != null){
                ((HomeGoodsViewHolder) holder).bind(homeGrids.get(position).getMerchandise());
            }
            if(homeGrids.get(position).getSale() != null){
                ((HomeGoodsViewHolder) holder).bind(homeGrids.get(position).getSale());
            }
        }else if(holder instanceof HomeBrandViewHolder){
            // The nation is checked before the brand.
            if(homeGrids.get(position).getNational() != null){
                ((HomeBrandViewHolder) holder).bind(homeGrids.get(position).getNational());
            }else if(homeGrids.get(position).getBrand() != null){
                ((HomeBrandViewHolder) holder).bind(homeGrids.get(position).getBrand());
            }
        }else if(holder instanceof HomeGoodsListViewHolder){
            if(homeGrids.get(position).getMerchandise() != null){
                ((HomeGoodsListViewHolder) holder).bind(homeGrids.get(position).getMerchandise());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The goods-grid, brand and goods-list holders get the shared click listener; title and
        // focus holders get none. Any other view type throws.
        if(viewType == HomeGridType.Title.raw){
            return HomeTitleViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_2,parent,false));
        }else if(viewType == HomeGridType.GoodsGrid.raw){
            return HomeGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_goods_grid_cell,parent,false),onItemClick);
        }else if(viewType == HomeGridType.Brand.raw){
            return HomeBrandViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_national_cell,parent,false),onItemClick);
        }else if(viewType == HomeGridType.GoodsList.raw){
            return HomeGoodsListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_list,parent,false),onItemClick);
        }else if(viewType == HomeGridType.Focus.raw){
            return Home1HeadViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_head_1,parent,false));
        }else{
            throw new RuntimeException("Not Support View Type");
        }
    }

    /**
     * Copies the items into the adapter's own list, then redraws every row. A null list makes
     * addAll throw.
     */
    public void setHomeGrids(List<HomeGrid> homeGrids) {
        this.homeGrids.clear();
        this.homeGrids.addAll(homeGrids);
        notifyDataSetChanged();
    }
}
