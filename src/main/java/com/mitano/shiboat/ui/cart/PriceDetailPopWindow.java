/*
 * Shows a price breakdown in an activity styled as a pop-up and returns RESULT_OK to the caller
 * only after the agreement checkbox is ticked and submit is tapped. onCreate looks up the views
 * and sends clicks from submit, the title bar and the checkbox into onClick, while touches that no
 * view consumes reach onTouchEvent. A title-bar tap and any such touch both finish with
 * RESULT_CANCELED.
 */
package com.mitano.shiboat.ui.cart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.shiboat.R;

public class PriceDetailPopWindow extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_submit;
    private TextView tv_sum;
    private TextView tv_result;
    private TextView tv_simple;
    private TextView tv_tax;
    private TextView tv_transport;
    private LinearLayout layout;
    private LinearLayout layout_title;
    private CheckBox cb_agree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_price_detail);

        // The five price text views are looked up, but this class never sets their text, so what
        // they show comes from the layout.
        tv_submit = (TextView)findViewById(R.id.price_detail_submit);
        tv_sum = (TextView)findViewById(R.id.price_detail_sum_tv);
        tv_result = (TextView)findViewById(R.id.price_detail_result_tv);
        tv_simple = (TextView)findViewById(R.id.price_detail_simple_tv);
        tv_tax = (TextView)findViewById(R.id.price_detail_tax_tv);
        tv_transport = (TextView)findViewById(R.id.price_detail_transport_tv);

        layout_title = (LinearLayout)findViewById(R.id.price_detail_title) ;
        cb_agree = (CheckBox)findViewById(R.id.price_detail_agree_cb);
        layout = (LinearLayout)findViewById(R.id.pop_price_detail_layout);




        // The clickable body consumes taps inside the window, so they never reach onTouchEvent and
        // close it; it only shows a hint to tap outside.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
            }
        });
        tv_submit.setOnClickListener(this);
        layout_title.setOnClickListener(this);
        cb_agree.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.price_detail_submit:
                // Without the tick, submit leaves the window open and shows a toast asking the
                // user to accept the terms.
                if(cb_agree.isChecked()){
                    setResult(RESULT_OK);
                    //关闭PopWindow
                    finish();
                }else {
                    Toast.makeText(this,"请同意委托与协议,完成订单",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.price_detail_agree_cb:
                // The checkbox toggles its own state; nothing else to do here.
                break;
            // The title bar also lands here, so tapping it closes the window as cancelled.
            default:
                //RESULT_CANCELED在源码里是0
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }



    /**
     * 判断触碰事件，点击窗口外部，关闭窗口，点击窗口内部，不触发事件
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Any event that arrives here, including the first press, cancels, because neither the
        // action nor the position is checked.
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
