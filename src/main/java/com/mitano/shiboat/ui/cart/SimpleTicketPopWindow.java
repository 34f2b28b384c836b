/*
 * Shows a coupon picker as a popup activity and returns the chosen coupon's amount to the activity
 * that launched it. onCreate wires the views and adapter, reads the incoming "position" extra,
 * then init fills the adapter with three hard-coded coupons. Tapping a row calls back into
 * onItemClick, which keeps a single coupon checked and records its amount in price. The submit
 * button returns position and price with RESULT_OK, while any other exit closes without a result.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.TicketEntity;

import java.util.ArrayList;
import java.util.List;

public class SimpleTicketPopWindow extends AppCompatActivity implements View.OnClickListener, SelectCouponAdapter.OnCouponSelectListener {
    private TextView tv_submit;//提交按钮
    private RecyclerView recyclerView;
    private SelectCouponAdapter adapter;
    private LinearLayout layout;//弹窗的根视图
    private List<TicketEntity> entities;//数据集合
    /**
     * Comes from the launching Intent's "position" extra (default 0) and is sent back unchanged on
     * submit; selecting a coupon does not update it.
     */
    private int position= 0;
    /**
     * Amount of the last checked coupon; it stays 0 until a row is tapped, so submitting with
     * nothing checked returns 0.
     */
    private float price = 0 ;
    private TextView tv_add;
    /**
     * Builds three unchecked sample coupons and hands the list to the adapter; it must run after
     * the adapter is created in onCreate, because adapter is dereferenced at the end.
     */
    public void init() {
        entities = new ArrayList<>();
        TicketEntity entity = new TicketEntity();
        entity.setCheck(false);
        entity.setNumber(99);
        entity.setDate("2016-10-31至2016-11-01");
        entity.setType("平台券");
        entity.setDesc("订单满500减99");
        entities.add(entity);
        TicketEntity entity1 = new TicketEntity();
        entity1.setCheck(false);
        entity1.setNumber(19);
        entity1.setDate("2016-10-01至2016-11-11");
        entity1.setType("平台券");
        entity1.setDesc("订单满200减19");
        entities.add(entity1);
        TicketEntity entity2 = new TicketEntity();
        entity2.setCheck(false);
        entity2.setNumber(29);
        entity2.setDate("2016-09-31至2016-11-21");
        entity2.setType("平台券");
        entity2.setDesc("订单满300减29");
        entities.add(entity2);
        adapter.setEntities(entities);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button sets a result; the other registered view, tv_add, just finishes,
        // so the caller sees the default RESULT_CANCELED.
        switch (v.getId()){
            case R.id.select_coupon_submit:
                Log.e(this.getClass().getSimpleName(),"点击事件处理");
                Intent intent = new Intent();
                Log.e("position&price",position+"&"+price);
                intent.putExtra("position",position);
                intent.putExtra("price",price);
                this.setResult(RESULT_OK,intent);
                this.finish();
                break;
            default:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_coupon);
        tv_submit = (TextView) findViewById(R.id.select_coupon_submit);
        tv_add = (TextView) findViewById(R.id.select_coupon_add);
        recyclerView = (RecyclerView) findViewById(R.id.select_coupon_rl);
        layout = (LinearLayout) findViewById(R.id.pop_layout);
        adapter = new SelectCouponAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Read before init and before the listener is attached, so the value is in place before
        // any callback can fire.
        position = getIntent().getIntExtra("position",0);
        init();
        adapter.setOnCouponListener(this);
        // A click listener makes the root view clickable, so touches inside the popup are consumed
        // here instead of reaching onTouchEvent and closing the window.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT)
                        .show();
            }
        });


        tv_submit.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public void onItemClick(int posi) {
        // Enforces single selection: clear every check, then check posi. Tapping index 1 sets
        // price to 19 and leaves only that entry checked.
        List<TicketEntity> entities = adapter.getEntities();
        Log.e(this.getClass().getSimpleName(),""+entities.size());
        for (TicketEntity e:entities){
            e.setCheck(false);
        }
        this.price = entities.get(posi).getNumber();
        entities.get(posi).setCheck(true);
        // A full refresh is needed so the previously checked row is redrawn as unchecked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only by touches no view consumed; they cancel the picker and finish.
        this.setResult(RESULT_CANCELED);
        this.finish();
        return true;
    }
}
