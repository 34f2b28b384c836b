/*
 * Shows one tab of the after-sales list, choosing which orders to load from the tab index passed
 * to newInstance. onCreate reads that index, onCreateView inflates the layout and wires the
 * adapter, and onResume calls getData on every resume. getData clears the list, shows the host's
 * progress dialog, and requests either return-and-refund orders (index 0) or cancel-style orders
 * with one of two string keys (index 1 or any other value). Results go through OrderUtils into
 * MyOrderEntity rows. Row clicks come back through OrderClickListener, and getInfo and look branch
 * on the row's cancel type to pick the next screen.
 */
package com.mitano.shiboat.ui.order.quit;

import okhttp3.Call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.CencelOrder;
import com.mitano.shiboat.bean.QuitOrder;
import com.mitano.shiboat.databinding.FragmentQuitBinding;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.listener.OrderClickListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.activity.profile.OrderDetailsActivity;
import com.mitano.shiboat.ui.order.EditLogActivity;
import com.mitano.shiboat.ui.order.GoodsReturnProgressActivity;
import com.mitano.shiboat.util.OrderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的售后页面的子碎片
 * 显示用户的售后申请
 */
public class QuitFragment extends DefaultFragment implements OrderClickListener {

    /**
     * Bundle key under which newInstance stores the tab index and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param";

    /**
     * Tab index: 0 loads the return-and-refund list, 1 and every other value load cancel orders.
     * It stays 0 when no arguments were set.
     */
    private int mParam;

    private FragmentQuitBinding binding;

    private QuitAdapter adapter;

    private int userId;
    private int type;

    public QuitFragment() {
    }


    /**
     * Passing the index through the arguments bundle lets it survive when the system recreates the
     * fragment, which a constructor parameter would not.
     */
    public static QuitFragment newInstance(int param1) {
        QuitFragment fragment = new QuitFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding to be inflated already, so it is called from onCreateView and not from
     * onCreate.
     */
    private void setupView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new QuitAdapter(getContext());

        // The fragment itself receives the adapter's row actions (edit, getInfo, look and the
        // empty handlers below).
        adapter.setListener(this);

        binding.recyclerView.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();

        //每次获取焦点都会刷新列表 , 当创建时也会被调用
        getData();


    }

    public void getData() {

        // When checkLogin reports no login, nothing is cleared or requested and the list keeps its
        // previous rows.
        if (!SessionManager.getInstance().checkLogin(this)) {
            return;
        }
        userId = SessionManager.getInstance().getUserId();
        // Emptying the adapter and hiding the empty view first keeps old rows from showing while
        // the new request runs.
        adapter.setOrderEntities(new ArrayList<MyOrderEntity>());
        binding.viewEmpty.setVisibility(View.GONE);

        // The cast requires the host activity to be a QuitActivity; any other host throws
        // ClassCastException here. Every callback below hides the dialog it opens.
        final QuitActivity activity = (QuitActivity) getActivity();
        activity.showProgressDialog();

        userId = SessionManager.getInstance().getUserId();

        if (mParam == 0) {
            // The value 5 is passed through unchanged. On error the message is shown as a toast
            // and the empty view appears.
            ModelServiceFactory.get(getActivity()).getOrderService().getQuitOrders(userId, 5, new OrderService.QuitOrdersCallBack() {
                @Override
                public void onError(Call call, Exception e, int i) {

                    activity.dismissProgressDialog();

                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(List<QuitOrder> list, int i) {

                    activity.dismissProgressDialog();


                    // An empty list shows the empty view directly. A non-empty one is converted,
                    // and the converter's result decides again.
                    if (list.size() > 0) {
                        getEntity(list);
                    } else {
                        binding.viewEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else if(mParam == 1){
            // Index 1 passes "than" and the else branch passes "sthan". Both otherwise share the
            // same callback handling.
            ModelServiceFactory.get(getActivity()).getOrderService().getCencelOrders(userId, "than", new OrderService.CencelCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                    activity.dismissProgressDialog();

                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(List<CencelOrder> list, int i) {

                    activity.dismissProgressDialog();

                    if (list.size() > 0) {

                        // mParam goes along as the type so the converter knows whether the rows
                        // belong to the refund-only tab (1) or the cancelled-orders tab (2).
                        getEntity(list, mParam);
                    } else {

                        binding.viewEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            ModelServiceFactory.get(getActivity()).getOrderService().getCencelOrders(userId, "sthan", new OrderService.CencelCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                    activity.dismissProgressDialog();

                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(List<CencelOrder> list, int i) {

                    activity.dismissProgressDialog();

                    if (list.size() > 0) {

                        getEntity(list, mParam);
                    } else {

                        binding.viewEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    //退货退款商品详情
    public void getEntity(List<QuitOrder> List) {

        List<MyOrderEntity> lists = new ArrayList<MyOrderEntity>();

        // The converter's result replaces the empty list created above. The adapter gets that
        // returned list as-is.
        lists = OrderUtils.getMyOrderEntitys(List);

        // The server can return orders while the converted list is still null or empty. In that
        // case the empty view is shown here as well.
        if (lists == null || lists.size() == 0) {

            binding.viewEmpty.setVisibility(View.VISIBLE);
        } else {

            binding.viewEmpty.setVisibility(View.GONE);
        }

        adapter.setOrderEntities(lists);
    }

    //仅退款与取消订单的商品详情处理
    public void getEntity(List<CencelOrder> list, int type) {

        List<MyOrderEntity> lists = new ArrayList<MyOrderEntity>();

        lists = OrderUtils.getMyOrderEntitys(list, type);

        if (lists == null || lists.size() == 0) {

            binding.viewEmpty.setVisibility(View.VISIBLE);
        } else {

            binding.viewEmpty.setVisibility(View.GONE);
        }

        adapter.setOrderEntities(lists);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentQuitBinding.inflate(inflater, container, false);

        setupView();


        return binding.getRoot();
    }

    @Override
    public void cencel(int position) {

    }

    @Override
    public void delete(int position) {

    }

    @Override
    public void edit(int position) {
        // Opens the log editor for the tapped row, passing that row's address and bn.
        EditLogActivity.newInstance( getActivity(),adapter.getOrderEntities().get(position).getAddr(),adapter.getOrderEntities().get(position).getBn());
    }

    //Item的单击事件
    @Override
    public void getInfo(int position) {

        // A cancel type above 0 opens OrderDetailsActivity with oid, tid and status. A type of 0
        // or below opens QuitDetailsActivity keyed by tid and bn.
        if (adapter.getOrderEntities().get(position).getCencelType() > 0) {

            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);

            String oid = adapter.getOrderEntities().get(position).getOid();

            String tid = adapter.getOrderEntities().get(position).getTid();
            intent.putExtra("oid", oid);
            intent.putExtra("tid", tid);
            intent.putExtra("status",adapter.getOrderEntities().get(position).getStatus());
            startActivity(intent);

        } else {

            String tid = adapter.getOrderEntities().get(position).getTid();

            String bn = adapter.getOrderEntities().get(position).getBn();

            Intent intent = new Intent(getActivity(), QuitDetailsActivity.class);

            intent.putExtra("tid", tid);

            intent.putExtra("bn", bn);

            startActivity(intent);

        }
    }

    @Override
    public void assess(int position) {

    }

    @Override
    public void look(int position) {

        // This uses the same split as getInfo. A positive cancel type shows QuitProgressActivity,
        // which needs only tid, and any other value shows GoodsReturnProgressActivity with tid and
        // bn.
        if (adapter.getOrderEntities().get(position).getCencelType() > 0) {

            String tid = adapter.getOrderEntities().get(position).getTid();

            Intent intent = new Intent(getActivity(), QuitProgressActivity.class);

            intent.putExtra("tid", tid);

            startActivity(intent);

        } else {

            String tid = adapter.getOrderEntities().get(position).getTid();

            String bn = adapter.getOrderEntities().get(position).getBn();

            Intent intent = new Intent(getActivity(), GoodsReturnProgressActivity.class);

            intent.putExtra("tid", tid);

            intent.putExtra("bn", bn);

            startActivity(intent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam keeps its default of 0, so the fragment behaves as the
        // return-and-refund tab.
        if (getArguments() != null) {
            mParam = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void pay(int position) {

    }

    @Override
    public void sure(int position) {

    }
}
