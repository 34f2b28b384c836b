/*
 * Feeds a three-page pager: position 0 is the info page, 1 the detail page and 2 the comment page.
 * The host reaches each page's fragment through the getters.
 */
package com.mitano.shiboat.ui.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.mitano.shiboat.ui.goods.GoodsCommentFragment;
import com.mitano.shiboat.ui.goods.GoodsDetailFragment;
import com.mitano.shiboat.ui.goods.GoodsInfoFragment;

/**
 * Three fixed pages; each fragment is made once with the adapter, and the fields follow the
 * instances the pager actually attaches (including restored ones), so the getters reach the fragments being shown.
 */
public class GoodsPagerAdapter extends FragmentStatePagerAdapter{

    private GoodsInfoFragment goodsInfoFragment = GoodsInfoFragment.newInstance();
    private GoodsDetailFragment goodsDetailFragment = GoodsDetailFragment.newInstance();
    private GoodsCommentFragment goodsCommentFragment = GoodsCommentFragment.newInstance();

    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 yield null; getCount keeps the pager from asking for them.
        if(position == 0){
            return goodsInfoFragment;
        }else if(position == 1){
            return goodsDetailFragment;
        }else if(position == 2){
            return goodsCommentFragment;
        }else{
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns either a fragment restored from saved state or the one from
        // getItem. Whichever it returns is the one attached, so it is stored in the field for that
        // position. The casts rely on getItem's position-to-type mapping.
        Object item = super.instantiateItem(container, position);
        if(position == 0){
            goodsInfoFragment = (GoodsInfoFragment) item;
        }else if(position == 1){
            goodsDetailFragment = (GoodsDetailFragment) item;
        }else if(position == 2){
            goodsCommentFragment = (GoodsCommentFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem and instantiateItem.
        return 3;
    }

    /**
     * Before the pager attaches page 2, this returns the fragment created with the adapter.
     */
    public GoodsCommentFragment getGoodsCommentFragment() {
        return goodsCommentFragment;
    }

    public GoodsDetailFragment getGoodsDetailFragment() {
        return goodsDetailFragment;
    }

    public GoodsInfoFragment getGoodsInfoFragment() {
        return goodsInfoFragment;
    }
}
