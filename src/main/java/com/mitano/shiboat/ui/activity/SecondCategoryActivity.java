/*
 * Lists the goods of one category in a RecyclerView driven by SecondCategoryAdapter. setupView
 * creates the adapter and attaches it with a vertical list layout. onCreate then fills it with ten
 * identical goods built in code. changeViewType swaps between that list and a two-column grid, and
 * the back button closes the screen.
 */
package com.mitano.shiboat.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.GoodsViewType;
import com.mitano.shiboat.databinding.ActivitySecondCategoryBinding;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.category.SecondCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecondCategoryActivity extends DefaultActivity implements View.OnClickListener {

    private ActivitySecondCategoryBinding binding;
    private SecondCategoryAdapter adapter;

    /**
     * Builds ten goods with the same fixed name, prices, origin and warehouse and hands them to
     * the adapter, so setupView must already have created it.
     */
    private void initFakeData() {
        List<Goods> goods = new ArrayList<Goods>();
        for (int i = 0; i < 10; i++) {
            Goods good = new Goods();
            good.setImageRes(R.mipmap.image_test_goods);
            good.setPrice(1000);
            good.setOldPrice(3000);
            good.setName("梅赛德斯 奔驰 Mercedes Benz SL500");
            good.setDiscount("0.1折");
            good.setNation("中国");
            good.setNationImageRes(R.mipmap.image_test_national);
            good.setWarehouse("杭州保税仓");
            goods.add(good);
        }
        adapter.setGoodsList(goods);
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);

        adapter = new SecondCategoryAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Grid uses two columns, with the item at position 0 spanning both, so position 0 fills the
     * first row and positions 1 and 2 share the second. Any other value falls back to the vertical
     * list, and the adapter is attached again after each change of layout manager.
     */
    public void changeViewType(GoodsViewType viewType) {
        if (viewType == GoodsViewType.Grid) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonShare) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_second_category);
        setSupportActionBar(binding.toolbar);
        // setupView runs first because it creates the adapter that initFakeData fills.
        setupView();

        initFakeData();

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
