/*
 * Lists the signed-in user's coupons of one kind and routes a tap on use to the matching screen.
 * onCreate maps the argument passed to newInstance to a request type. onCreateView builds the list
 * and adapter, and every onResume reloads the data through the coupon service. Each Coupon in the
 * reply is turned into a CouponEntity for the adapter. go_use later reads those entities back by
 * position to decide where to navigate.
 */
package com.mitano.shiboat.ui.fragment;

import okhttp3.Call;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Coupon;
import com.mitano.shiboat.databinding.FragmentCouponBinding;
import com.mitano.shiboat.entity.item.CouponEntity;
import com.mitano.shiboat.listener.CouponListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.CouponService;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.activity.CouponGoodsActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.adapter.profile.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends DefaultFragment implements CouponListener {
    private FragmentCouponBinding binding;
    private CouponAdapter adapter;
    /**
     * The Bundle key under which newInstance stores its int and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param";
    private int mParam;
    /**
     * The request type sent to getUserCoupon and copied into each entity's use field. It is
     * separate from each entity's own type, which comes from the coupon's usedBound.
     */
    private int type;
    private int userId;

    /**
     * Creates ten sample coupons whose start and end lie 15 days before and after now: 1000 × 60 ×
     * 60 × 24 × 15 = 1,296,000,000 ms.
     */
    private void initFakeData() {
        List<CouponEntity> entities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CouponEntity entity = new CouponEntity();
            entity.setPrice(0.1f);
            entity.setCategoryRestrict("限家居用品");
            entity.setPlatformRestrict("全平台适用");
            entity.setDetail("满￥100使用");
            entity.setStartTime(System.currentTimeMillis() - 1000l * 60l * 60l * 24l * 15l);
            entity.setEndTime(System.currentTimeMillis() + 1000l * 60l * 60l * 24l * 15l);
            entities.add(entity);
        }
        adapter.setEntities(entities);
    }

    public static CouponFragment newInstance(int param1) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CouponAdapter(getContext());
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public void getData() {
        // Nothing is requested when checkLogin returns false. The user id is read fresh on every
        // call, so a change of account shows on the next resume.
        if (SessionManager.getInstance().checkLogin(this)) {
            userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(getActivity()).getCouponService().getUserCoupon(userId, type, new CouponService.CouponCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("请求", "失败");
                }

                @Override
                public void onResponse(List<Coupon> response, int id) {
                    Log.e("请求", "成功" + response.toString());
                    // The empty view is hidden only when the reply holds at least one coupon.
                    if (response != null && response.size() > 0) {
                        binding.viewEmpty.setVisibility(View.GONE);
                    }
                    List<CouponEntity> entities = new ArrayList<>();
                    for (Coupon coupon : response) {
                        CouponEntity entity = new CouponEntity();
                        entity.setEndTime(coupon.getEndTime());
                        entity.setId(coupon.getCouponId() + "");
                        entity.setStartTime(coupon.getStartTime());
                        entity.setPrice(coupon.getPrice());
                        // %.1f prints one decimal, so a limit of 100 and a deduction of 20 come
                        // out as 100.0 and 20.0. The default locale decides the decimal mark.
                        entity.setDetail("满￥" + String.format("%.1f", coupon.getLimitMoney())
                                + "减" +
                                String.format("%.1f", coupon.getDeductMoney()));
                        // usedBound 0 gives entity type 1, which go_use sends to the home screen.
                        // Values 1, 2 and any other give type 0, which go_use sends to the
                        // matching-goods screen. Value 1 and unknown values share the same
                        // restriction text.
                        if (coupon.getUsedBound() == 0) {
                            entity.setPlatformRestrict("全平台商品适用");
                            entity.setType(1);
                        } else if (coupon.getUsedBound() == 1) {
                            entity.setPlatformRestrict("仅限部分商品适用");
                            entity.setType(0);
                        } else if (coupon.getUsedBound() == 2) {
                            entity.setPlatformRestrict("仅限部分分类适用");
                            entity.setType(0);
                        } else {
                            entity.setPlatformRestrict("仅限部分商品适用");
                            entity.setType(0);
                        }
                        entity.setCategoryRestrict(coupon.getCouponName());

                        // Only the exact string "no" marks a coupon as not public. Any other
                        // value, including a different letter case, marks it public.
                        if (coupon.getIsPlat().equals("no")){
                            entity.setIs_public(false);
                        }else {
                            entity.setIs_public(true);
                        }

                        entity.setUse(type);
                        entities.add(entity);
                    }
                    adapter.setEntities(entities);
                }
            });
        }
    }

    @Override
    public void go_get(int position) {

    }

    @Override
    public void go_use(int position) {
        // position indexes the adapter's current list, so it must match the entities last passed
        // to setEntities.
        int couponType = adapter.getEntities().get(position).getType();
        boolean isPublic =  adapter.getEntities().get(position).is_public();
        if (couponType == 1) {
            //跳转首页，清理栈
            Log.e("跳转", "首页");
            // Calls MainActivity.goHomeClearTop with 0 and then finishes the activity hosting this
            // fragment.
            MainActivity.goHomeClearTop(getActivity(), 0);
            getActivity().finish();
        } else {
            //跳转，有哪些商品满足这些条件
            Log.e("跳转", "适用商品");
            // Both branches pass the coupon id and detail text; only the public flag differs,
            // taken from the isPlat value mapped in getData.
            if (isPublic){
                CouponGoodsActivity.newInstance(getActivity(), adapter.getEntities().get(position).getId(),true,adapter.getEntities().get(position).getDetail());
            }else {
                CouponGoodsActivity.newInstance(getActivity(), adapter.getEntities().get(position).getId(),false,adapter.getEntities().get(position).getDetail());
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getInt(ARG_PARAM1);
            // Values 0 and 1 are swapped, and any other value passes through. For example,
            // newInstance(1) requests type 0, newInstance(0) requests type 1, and newInstance(2)
            // requests type 2. Without arguments, type stays 0.
            if (mParam == 1) {
                type = 0;
            } else if (mParam == 0) {
                type = 1;
            } else {
                type = mParam;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCouponBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView refreshes the list each time the fragment
        // resumes, for example after coming back from a coupon goods screen.
        getData();
    }
}
