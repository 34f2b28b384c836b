/*
 * Lists the user's orders in a RecyclerView, or the return orders when the argument is 5, and
 * handles the row actions the adapter reports through OrderClickListener. onResume calls
 * getOrders, which clears the list and fetches from the order service. It flattens each order into
 * a header row (type 0), item rows (type 1) and a footer row (type 2). Several handlers find
 * related rows by walking upward from the clicked position in that flat list. The fields userId
 * and tid are written by getOrders, look and cencel and read later by other handlers and
 * callbacks. The fragment must be hosted by an OrderActivity, whose progress dialog and page
 * refresh it drives.
 */
package com.mitano.shiboat.ui.fragment;

import okhttp3.Call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.jeesoft.widget.pickerview.a_2;
import cn.jeesoft.widget.pickerview.b_2;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.OrderInfo;
import com.mitano.shiboat.bean.OrderResult;
import com.mitano.shiboat.bean.Progress;
import com.mitano.shiboat.bean.ProgressType;
import com.mitano.shiboat.bean.QuitOrder;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentOrderBinding;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.listener.OrderClickListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.activity.PayActivity;
import com.mitano.shiboat.ui.activity.profile.AssessListActivity;
import com.mitano.shiboat.ui.activity.profile.OrderActivity;
import com.mitano.shiboat.ui.activity.profile.OrderAssessActivity;
import com.mitano.shiboat.ui.activity.profile.OrderDetailsActivity;
import com.mitano.shiboat.ui.activity.profile.OrderProgressActivity;
import com.mitano.shiboat.ui.adapter.profile.OrderAdapter;
import com.mitano.shiboat.ui.order.EditLogActivity;
import com.mitano.shiboat.ui.order.GoodsReturnProgressActivity;
import com.mitano.shiboat.ui.order.quit.QuitDetailsActivity;
import com.mitano.shiboat.util.ConstantUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderFragment extends DefaultFragment implements OrderClickListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * List mode restored from the arguments: 5 selects return orders, and any other value is
     * passed unchanged to the service's getOrders.
     */
    private int mParam1;
    private OrderAdapter adapter;
    private FragmentOrderBinding binding;
    /**
     * Order id stored by look and cencel and read back inside their callbacks when the response
     * arrives.
     */
    private String tid;
    /**
     * Filled from SessionManager in getOrders and look; pay, sure and cencel send whatever value
     * was stored last.
     */
    private int userId;
    private int type;

    public OrderFragment() {
    }


    /**
     * Stores param1 under ARG_PARAM1 so that onCreate can restore it into mParam1, also after the
     * fragment is recreated.
     */
    public static OrderFragment newInstance(int param1) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentOrderBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before onResume, because getOrders clears it first thing.
        adapter = new OrderAdapter(getContext());
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the payment, assessment or detail screens
        // shows fresh statuses.
        getOrders();
    }

    public void getOrders() {
        // The list is emptied and the empty view hidden while loading. The empty view comes back
        // only on error or when zero results arrive.
        adapter.setOrderEntities(new ArrayList<MyOrderEntity>());
        binding.viewEmpty.setVisibility(View.GONE);
        // The cast fails unless the host is OrderActivity. Each callback below dismisses the
        // progress dialog shown here.
        final OrderActivity activity = ((OrderActivity) getActivity());
        activity.showProgressDialog();
        userId = SessionManager.getInstance().getUserId();
        if (mParam1 == 5) {//退货列表
            // Return orders arrive as a plain list. Other modes return an OrderResult whose
            // getResult holds maps of orders.
            ModelServiceFactory.get(getActivity()).getOrderService().getQuitOrders(userId, mParam1, new OrderService.QuitOrdersCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    activity.dismissProgressDialog();
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(List<QuitOrder> response, int id) {
                    activity.dismissProgressDialog();
                    if (response.size() > 0)
                        getEntity(response);
                    else
                        binding.viewEmpty.setVisibility(View.VISIBLE);
                }
            });

        } else {
            ModelServiceFactory.get(activity).getOrderService().getOrders(userId, mParam1, new OrderService.OrdersCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    activity.dismissProgressDialog();
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(OrderResult response, int id) {
                    activity.dismissProgressDialog();
                    if (response.getResult().size() > 0)
                        getEntity(response);
                    else
                        binding.viewEmpty.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Each return order becomes exactly three rows. The type 0 header holds date and progress. The
     * type 1 row holds the returned item. The type 2 footer holds tid, oid, bn and the address.
     * All three take their status text from ProgressType for the same progress value.
     */
    public void getEntity(List<QuitOrder> result) {
        List<MyOrderEntity> orderEntities = new ArrayList<>();

        for (QuitOrder resp : result) {
            MyOrderEntity entity = new MyOrderEntity();
            entity.setType(0);
            entity.setDate(resp.getCreatedTime());
            entity.setStatus(ProgressType.get(resp.getProgress()).toString());
            orderEntities.add(entity);

            MyOrderEntity entity1 = new MyOrderEntity();
            entity1.setType(1);
            entity1.setStatus(ProgressType.get(resp.getProgress()).toString());
            entity1.setOid(resp.getOid());
            entity1.setTid(resp.getTid());
            entity1.setName(resp.getQuit().getTitle());
            entity1.setResId(resp.getQuit().getPicPath());
            entity1.setPrice(resp.getQuit().getPrice());
            entity1.setBn(resp.getAftersalesBn());
            entity1.setCount(resp.getNum());
            orderEntities.add(entity1);

            MyOrderEntity entity2 = new MyOrderEntity();
            entity2.setTid(resp.getTid());
            entity2.setOid(resp.getOid());
            entity2.setBn(resp.getAftersalesBn());
            entity2.setType(2);
            // When the return has no address, the footer gets a fixed fallback text instead, so
            // edit always has a string to pass on.
            if (resp.getAddress() != null) {
                entity2.setAddr(resp.getAddress().getAll());
            } else {
                entity2.setAddr("没有获取到地址信息");
            }
            entity2.setBn(resp.getAftersalesBn());
            entity2.setStatus(ProgressType.get(resp.getProgress()).toString());
            entity2.setSumCount(resp.getNum());
            orderEntities.add(entity2);
        }
        adapter.setOrderEntities(orderEntities);
    }


    /**
     * Each OrderResult.Order inside every map yields a header, one row per goods item, and a
     * footer carrying totals summed over those items.
     */
    public void getEntity(OrderResult result) {
        List<MyOrderEntity> orderEntities = new ArrayList<>();
        int sumCount;
        float sumPrice;
        for (LinkedHashMap<String, OrderResult.Order> res : result.getResult()) {
            for (OrderResult.Order resp : res.values()) {
                MyOrderEntity entity = new MyOrderEntity();
                entity.setType(0);
                entity.setDate(resp.getTime());
                // When the status text is "待评价" and getRate returns 1, "已完成" is shown instead. The
                // same rule is repeated for the header, item and footer rows, so all rows of one
                // order agree.
                if (resp.getStatus().toString().equals("待评价") && resp.getRate() == 1)
                    entity.setStatus("已完成");
                else
                    entity.setStatus(resp.getStatus().toString());
                orderEntities.add(entity);
                // Totals restart for each order. Example: items with count 2 at price 3.5 and
                // count 1 at price 10 give sumCount 3 and sumPrice 17.0.
                sumPrice = sumCount = 0;
                for (OrderResult.Goods good : resp.getGoods()) {
                    MyOrderEntity entity1 = new MyOrderEntity();
                    entity1.setType(1);
                    entity1.setOid(good.getOid());
                    entity1.setTid(resp.getOrderId());
                    entity1.setName(good.getName());
                    Log.e("Status", resp.getStatus().toString());
                    Log.e("Rate", resp.getRate() + "");
                    if (resp.getStatus().toString().equals("待评价") && resp.getRate() == 1)
                        entity1.setStatus("已完成");
                    else
                        entity1.setStatus(resp.getStatus().toString());
                    Log.e("Status", entity1.getStatus());
                    entity1.setResId(good.getPicPpath());
                    entity1.setPrice(good.getPrice());
                    entity1.setCount(good.getCount());
                    entity1.setState(good.getState());
                    entity1.setSpecInfo(good.getSpecInfo());
                    orderEntities.add(entity1);
                    sumCount += entity1.getCount();
                    sumPrice += entity1.getCount() * entity1.getPrice();
                }

                MyOrderEntity entity2 = new MyOrderEntity();
                entity2.setType(2);
                entity2.setTid(resp.getOrderId());
                if (resp.getStatus().toString().equals("待评价") && resp.getRate() == 1)
                    entity2.setStatus("已完成");
                else
                    entity2.setStatus(resp.getStatus().toString());
                entity2.setSumCount(sumCount);
                entity2.setSumPrice(sumPrice);
                // A null or empty getZiti value leaves ziti false; any text sets it true, and look
                // then refuses the logistics lookup for that row.
                if (TextUtils.isEmpty(resp.getZiti()))
                    entity2.setZiti(false);
                else
                    entity2.setZiti(true);
                orderEntities.add(entity2);
            }
            // Called after each map with the list built so far, so once the loop ends the adapter
            // holds every row.
            adapter.setOrderEntities(orderEntities);
        }
    }

    @Override
    public void look(int pos) {
        // Rows flagged ziti only get a toast about missing logistics, and no request is made.
        if (adapter.getOrderEntities().get(pos).isZiti()) {
            Toast.makeText(getActivity(), "自提商品没有物流信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only these three status texts fetch logistics. Every other status opens the return
        // progress screen with the row's tid and bn.
        if (adapter.getOrderEntities().get(pos).getStatus().equals("待收货") ||
                adapter.getOrderEntities().get(pos).getStatus().equals("已完成") ||
                adapter.getOrderEntities().get(pos).getStatus().equals("待评价")) {
            userId = SessionManager.getInstance().getUserId();
            tid = adapter.getOrderEntities().get(pos).getTid();
            // The image is taken before the request, from the nearest item row at or above pos.
            final String imgUrl = getUrl(pos);
            final OrderActivity activity = ((OrderActivity) getActivity());
            activity.showProgressDialog();
            ModelServiceFactory.get(getActivity()).getOrderService().getOrderProcess(userId, tid, new OrderService.ProgressCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    activity.dismissProgressDialog();
                }

                @Override
                public void onResponse(Progress response, int id) {//带TID
                    // The response can arrive after the fragment is detached; returning then keeps
                    // the null activity from being used as a context.
                    if (getActivity() == null) return;
                    ArrayList<Progress.Tracker> track = new ArrayList<>();
                    track = (ArrayList<Progress.Tracker>) response.getTrackers();
                    if (track == null || track.size() == 0) {
                        Toast.makeText(getActivity(), "没有物流信息", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reverses the trackers in place on the response object, so
                        // OrderProgressActivity receives them in the opposite order from how the
                        // service sent them.
                        Collections.reverse(response.getTrackers());
                        Intent go = new Intent(getActivity(), OrderProgressActivity.class);
                        go.putExtra("order", tid);
                        Log.e("传入TID",tid+"");
                        go.putExtra("pic", imgUrl);
                        go.putExtra("progress", response);
                        startActivity(go);
                    }
                    activity.dismissProgressDialog();
                }
            });
        } else {//跳转到退货进度
            String tid, bn;
            tid = adapter.getOrderEntities().get(pos).getTid();
            bn = adapter.getOrderEntities().get(pos).getBn();
            Intent intent = new Intent(getActivity(), GoodsReturnProgressActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("bn", bn);
            startActivity(intent);
        }
    }

    /**
     * Steps pos upward until it reaches a type 1 row. Example: a footer at 5 below an item at 4
     * returns row 4's image. An item row returns its own image.
     */
    public String getUrl(int pos) {
        //向上找到最近的商品项，返回其图片
        while (adapter.getOrderEntities().get(pos).getType() != 1) {//一直向上遍历直到所需位置
            pos--;
        }
        return adapter.getOrderEntities().get(pos).getResId();
    }


    @Override
    public void cencel(int pos) {
        tid = adapter.getOrderEntities().get(pos).getTid();
        final List<String> cencelStr = new ArrayList<>();
        a_2 picker = new a_2(getActivity());
        picker.a();
        cencelStr.add("不想买了");
        cencelStr.add("重复下单");
        cencelStr.add("订单商品选中有误");
        cencelStr.add("支付方式有误");
        cencelStr.add("收货信息填写有误");
        cencelStr.add("发票信息填写有误");
        cencelStr.add("无法支付订单");
        cencelStr.add("其他原因");
        picker.a(cencelStr);
        picker.a(0);
        picker.a(new b_2() {
            @Override
            public void onOptionChanged(int option1, int option2, int option3) {
                ModelServiceFactory.get(getActivity()).getOrderService().cencelOrder(tid, cencelStr.get(option1), userId, new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "取消成功", Toast.LENGTH_SHORT).show();
                        // After success, the list and its views are cleared and the empty view is
                        // shown. getOrders then reloads (hiding the empty view again), and
                        // OrderActivity is told to refresh ORDER_PAGE.
                        adapter.setOrderEntities(new ArrayList<MyOrderEntity>());
                        binding.recyclerView.removeAllViews();
                        binding.viewEmpty.setVisibility(View.VISIBLE);
                        getOrders();
                        ((OrderActivity) getActivity()).resume(ConstantUtils.ORDER_PAGE);
                    }
                });
            }
        });
        picker.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Counts the consecutive type 1 rows directly above pos. Example: rows header, item, item,
     * footer with pos 3: i=2 and i=1 are items, i=0 stops, result 2.
     */
    public int countNum(int pos) {
        int i = pos - 1;
        int num = 0;
        for (; adapter.getOrderEntities().get(i).getType() == 1; i--)
            num++;
        return num;
    }

    @Override
    public void getInfo(int pos) {
        if (mParam1 == 5) {//退货进度
            String tid, bn;
            tid = adapter.getOrderEntities().get(pos).getTid();
            bn = adapter.getOrderEntities().get(pos).getBn();
            Intent intent = new Intent(getActivity(), QuitDetailsActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("bn", bn);
            startActivity(intent);
        } else {
            // Order details receive oid, tid, the status text, and the number of item rows above
            // the clicked row as "position".
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            String oid = adapter.getOrderEntities().get(pos).getOid();
            String tid = adapter.getOrderEntities().get(pos).getTid();
            intent.putExtra("oid", oid);
            intent.putExtra("tid", tid);
            intent.putExtra("status", adapter.getOrderEntities().get(pos).getStatus());
            intent.putExtra("position", countNum(pos));
            startActivity(intent);
        }
    }


    @Override
    public void pay(final int numPos) {
        // Uses the userId stored by getOrders and the tid and oid of the clicked row. On a
        // response, the payment and gift card fee go to PayActivity with the tid as "number"; a
        // null response shows a toast instead.
        ModelServiceFactory.get(getActivity()).getOrderService()
                .getOrderInfo(userId, adapter.getOrderEntities().get(numPos).getTid(), adapter.getOrderEntities().get(numPos).getOid(), new OrderService.OrderInfoCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(getClass().getSimpleName(), "请求失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(OrderInfo response, int id) {
                        if (response != null) {
                            Intent intentPay = new Intent(getActivity(), PayActivity.class);
                            Log.e("price", response.getPayment() + "");
                            Log.e("card", response.getGiftCartFee() + "");
                            intentPay.putExtra("number", adapter.getOrderEntities().get(numPos).getTid());
                            intentPay.putExtra("price", response.getPayment());
                            intentPay.putExtra("card", response.getGiftCartFee());
                            startActivity(intentPay);
                        } else
                            Toast.makeText(getActivity(), "订单有误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void sure(int numPos) {
        String tid = adapter.getOrderEntities().get(numPos).getTid();
        // On success this refreshes the list and OrderActivity the same way as cencel; a failure
        // toasts the exception message.
        ModelServiceFactory.get(getActivity()).getOrderService().sureGetOrdrr(tid, userId, new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "确认失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "确认订单完成", Toast.LENGTH_SHORT).show();
                adapter.setOrderEntities(new ArrayList<MyOrderEntity>());
                binding.recyclerView.removeAllViews();
                binding.viewEmpty.setVisibility(View.VISIBLE);
                getOrders();
                ((OrderActivity) getActivity()).resume(ConstantUtils.ORDER_PAGE);
            }
        });
    }

    @Override
    public void delete(int numPos) {
    }

    @Override
    public void assess(int numPos) {
        ArrayList<MyOrderEntity> order;
        // getAssess gathers the item rows above the clicked row. One row opens OrderAssessActivity
        // and any other count opens AssessListActivity, both started for a result with request
        // code 145.
        order = getAssess(numPos);
        Intent intent;
        if (order.size() == 1)
            intent = new Intent(getActivity(), OrderAssessActivity.class);
        else
            intent = new Intent(getActivity(), AssessListActivity.class);
        intent.putExtra("orders", order);
        startActivityForResult(intent, 145);
    }

    @Override
    public void edit(int pos) {
        // Passes this row's address and bn, which getEntity fills in only on return order rows.
        EditLogActivity.newInstance(getActivity(), adapter.getOrderEntities().get(pos).getAddr(), adapter.getOrderEntities().get(pos).getBn());

    }

    /**
     * Walks upward from pos - 1 while rows are type 1, so the order's items come out
     * nearest-first. Example: a footer at 3 with items at 2 and 1 gives [row 2, row 1].
     */
    public ArrayList<MyOrderEntity> getAssess(int pos) {
        ArrayList<MyOrderEntity> myOrderEntities = new ArrayList<>();
        int temp = pos;
        while (adapter.getOrderEntities().get(temp - 1).getType() == 1) {//向上遍历
            myOrderEntities.add(adapter.getOrderEntities().get(temp - 1));
            temp--;
        }
        return myOrderEntities;
    }
}
