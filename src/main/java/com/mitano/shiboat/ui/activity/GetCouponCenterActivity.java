/*
 * Lists coupons a user can claim and lets them claim or use each one. newInstance passes a
 * background color and a header image URL. setup shows the image with Glide, colors the header and
 * wires GetCouponAdapter with this activity as its CouponListener, so taps come back as go_get and
 * go_use with a list position. getDate reloads page 1 of the coupon list on each onResume and
 * again after every successful claim, and tells the adapter whether a user is logged in. The
 * positions index adapter.getCoupons(), which getDate fills.
 */
package com.mitano.shiboat.ui.activity;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CouponGet;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityGetCouponCenterBinding;
import com.mitano.shiboat.listener.CouponListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.CouponService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.GetCouponAdapter;

import java.util.List;

public class GetCouponCenterActivity extends DefaultActivity implements CouponListener {

    ActivityGetCouponCenterBinding binding;
    GetCouponAdapter adapter;

    /**
     * Both start empty and are replaced by the extras in onCreate; a missing extra makes them
     * null, which setup treats like empty for the color.
     */
    String color="";
    String img="";
    public static void newInstance(Context context,String color,String img){
        Intent intent=new Intent(context,GetCouponCenterActivity.class);
        intent.putExtra("color",color);
        intent.putExtra("img",img);
        context.startActivity(intent);
    }

    /**
     * The logged-in branch sends the user id as a string and passes true to setEntities; the guest
     * branch sends an empty id and false, so the adapter knows which state the list belongs to.
     * Both always request page 1, and a null or empty reply keeps the entries already shown.
     */
    public void getDate(){
        if (SessionManager.getInstance().isLoggedIn()){
            ModelServiceFactory.get(this).getCouponService().getCouponList("" + SessionManager.getInstance().getUserId(), 1, new CouponService.GetCouponCallBack() {
                @Override
                public void onResponse(List<CouponGet> code, int entities) {
                    if (code!=null&&code.size()>0){
                        adapter.setEntities(code,true);

                    }
                }

                @Override
                public void onError(Call request, Exception e, int code) {
                    Toast.makeText(GetCouponCenterActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            ModelServiceFactory.get(this).getCouponService().getCouponList("", 1, new CouponService.GetCouponCallBack() {
                @Override
                public void onError(Call request, Exception e, int code) {
                    Toast.makeText(GetCouponCenterActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(List<CouponGet> code, int entities) {
                    if (code!=null&&code.size()>0){
                        adapter.setEntities(code,false);
                    }
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_get_coupon_center);
        this.setSupportActionBar(binding.toolbar);
        color=getIntent().getStringExtra("color");
        img=getIntent().getStringExtra("img");
        setup();
    }
    @Override
    protected void onResume() {
        super.onResume();
        getDate();
    }
    public void setup(){

        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(img).placeholder(getResources().getDrawable(R.mipmap.ic_home_1)).into(binding.centerImg);
        // With no color extra the header falls back to gray #666666; otherwise the value must be a
        // string Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(color)){
            binding.centerLayout.setBackgroundColor(Color.parseColor("#666666"));
        }else {
            binding.centerLayout.setBackgroundColor(Color.parseColor("" + color));
        }
        binding.centerRv.setLayoutManager(new LinearLayoutManager(this));
        adapter =new GetCouponAdapter(this);
        adapter.setListener(this);
        binding.centerRv.setAdapter(adapter);
        binding.centerRv.setScrollContainer(true);
    }

    /**
     * The coupon's plat field picks the endpoint: "yes" claims through getCoupon, and anything
     * else goes through getShopCoupon. Both send the session's user id with the coupon id. A
     * success refetches the list with getDate, and a failure only shows a toast with the message.
     */
    @Override
    public void go_get(int position) {
        if (adapter.getCoupons().get(position).getPlat().equals("yes")){
            ModelServiceFactory.get(this).getCouponService().getCoupon(SessionManager.getInstance().getUserId(),adapter.getCoupons().get(position).getId(), new BaseCallback() {
                @Override
                public void onError(Call request, Exception e, int code) {
                    Toast.makeText(GetCouponCenterActivity.this,"领取失败:"+e.getMessage(),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object code, int entities) {
                    Toast.makeText(GetCouponCenterActivity.this,"领取成功",Toast.LENGTH_SHORT).show();
                    getDate();
                }
            });
        }else{
            ModelServiceFactory.get(this).getCouponService().getShopCoupon(SessionManager.getInstance().getUserId(),adapter.getCoupons().get(position).getId(), new BaseCallback() {
                @Override
                public void onError(Call request, Exception e, int code) {
                    Toast.makeText(GetCouponCenterActivity.this,"领取失败:"+e.getMessage(),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object code, int entities) {
                    Toast.makeText(GetCouponCenterActivity.this,"领取成功",Toast.LENGTH_SHORT).show();
                    getDate();
                }
            });
        }

    }

    /**
     * A bound of 0 closes this screen instead of opening a goods list, which returns to whatever
     * started it. Any other bound opens CouponGoodsActivity for this coupon, passing true as the
     * platform flag only when plat equals "yes".
     */
    @Override
    public void go_use(int position) {
        int bound=adapter.getCoupons().get(position).getBound();
        String plat=adapter.getCoupons().get(position).getPlat();;
        if (bound==0){
            Log.e("跳转","首页");
            finish();
            return;
        }
        Log.e("跳转","适用商品");
        if (plat.equals("yes")){
            //平台优惠券
            CouponGoodsActivity.newInstance(this,adapter.getCoupons().get(position).getId(),true,adapter.getCoupons().get(position).getName());
        }else{
            CouponGoodsActivity.newInstance(this,adapter.getCoupons().get(position).getId(),false,adapter.getCoupons().get(position).getName());
        }
    }
}
