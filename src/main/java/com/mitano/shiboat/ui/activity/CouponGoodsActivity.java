/*
 * Shows the goods a coupon can be used on, in a two-column grid. A caller starts it through
 * newInstance with the coupon id, a platform flag and a title, and onCreate reads those extras
 * back. setup builds the grid and its adapter, and every onResume then calls getDate, which asks
 * the coupon service for the goods and hands a non-empty result to the adapter. setup must run
 * before the first getDate, because the callback writes into adapter.
 */
package com.mitano.shiboat.ui.activity;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CouponGoods;
import com.mitano.shiboat.databinding.ActivityCouponGoodsBinding;
import com.mitano.shiboat.request.CouponService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.CouponGoodsAdapter;
import com.mitano.shiboat.ui.adapter.profile.CouponGoodsDecoration;
import com.mitano.shiboat.ui.category.BrandGoodsGrid;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsActivity extends DefaultActivity {

    ActivityCouponGoodsBinding binding;
    //获取优惠券id;
    private String id;
    private List<BrandGoodsGrid> goodsGrids =new ArrayList<>();
    CouponGoodsAdapter adapter;
    /**
     * Set from the plat extra, which defaults to false when missing, and passed unchanged to
     * couponUsed together with id.
     */
    boolean plat;

    public static void newInstance(Context context,String coupon_id,boolean plat,String name){
        Intent intent=new Intent(context,CouponGoodsActivity.class);
        // The key "coupin_id" must match the one onCreate reads; if only one side changes, id
        // arrives as null.
        intent.putExtra("coupin_id",coupon_id);
        intent.putExtra("name",name);
        intent.putExtra("plat",plat);
        context.startActivity(intent);
        MediaMetadataRetriever retriever=new MediaMetadataRetriever();
    }
    /**
     * A null or empty reply leaves the adapter untouched, so goods from an earlier load stay on
     * screen; an error only shows a toast with the exception message.
     */
    public void getDate(){
        ModelServiceFactory.get(this).getCouponService().couponUsed(id, plat, new CouponService.CouponGoodsCallBack() {

            @Override
            public void onError(Call request, Exception e, int code) {
                Toast.makeText(CouponGoodsActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(List<CouponGoods> code, int entities) {
                if (code != null && code.size() > 0) {
                    adapter.setEntities(code);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_coupon_goods);
        id=getIntent().getStringExtra("coupin_id");
        plat=getIntent().getBooleanExtra("plat",false);
        binding.couponGoodName.setText(getIntent().getStringExtra("name"));
        this.setSupportActionBar(binding.toolbar);
        setup();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first start, so the goods are fetched
        // again each time.
        getDate();
    }
    public void setup(){

        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        GridLayoutManager manager=new GridLayoutManager(this,2);
        adapter =new CouponGoodsAdapter(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new CouponGoodsDecoration(this));
        binding.recyclerView.setAdapter(adapter);

    }
}
