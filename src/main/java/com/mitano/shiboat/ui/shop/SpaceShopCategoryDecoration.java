/*
 * Spaces a ShopCategoryAdapter list: type 3 cells form two-column blocks with a bottom gap and a
 * right gap on the left cell, and a type 2 item met while moving forward starts a new block.
 */
package com.mitano.shiboat.ui.shop;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;

import java.util.HashMap;
import java.util.Map;

public class SpaceShopCategoryDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    private   int  prePosition = -1;
    private int divider;
    private int start=-1;
    /**
     * Caches each cell's block start the first time it is laid out, so scrolling back keeps its
     * column even after start has moved on.
     */
    private Map<Integer,Integer> positonToStart;
    public SpaceShopCategoryDecoration(Context context) {

        this.divider = (int) context.getResources().getDimension(R.dimen.shop_category_cell_divider);

        positonToStart=new HashMap<>();
        prePosition=-1;
        start=-1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position=parent.getChildAdapterPosition(view);
        int type = getItemType(parent, position);

        if(type==2) {
            // scrolling down past a header starts a new grid section
            if(prePosition<=position){
                start=-1;
            }
        }else if(type==3) {
            outRect.bottom = divider;
            if(start==-1){
                start=position;
            }
            if(!positonToStart.containsKey(position)){
                positonToStart.put(position,start);
            }
            // Even offset marks the left column: with start 4, positions 4 and 6 get the right
            // gap, while 5 and 7 do not.
            if((position-positonToStart.get(position))%2==0){
                outRect.right = divider;
            }
        }
        prePosition=position;
    }

    public int getItemType(RecyclerView parent,int position) {
        return ((ShopCategoryAdapter)parent.getAdapter()).getItemViewType(position);
    }

}
