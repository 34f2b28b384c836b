/*
 * Activity styled as a pop-up that asks whether an invoice is needed and returns the trimmed title
 * to its caller with RESULT_OK in a "title" extra. The need and no-need labels and checkboxes all
 * go through onClick, which keeps the two boxes mutually exclusive. Touches that no view consumes
 * reach onTouchEvent and cancel.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.shiboat.R;

public class SelectTicketPopWindow extends AppCompatActivity implements View.OnClickListener{
    private TextView tv_noNeed;
    private TextView tv_need;
    private TextView tv_submit;
    private EditText title;
    private CheckBox cb_need;
    private CheckBox cb_noNeed;
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_ticket);

        tv_submit = (TextView)findViewById(R.id.select_ticket_submit);
        tv_noNeed = (TextView)findViewById(R.id.select_ticket_noNeed);
        tv_need = (TextView)findViewById(R.id.select_ticket_need);

        title = (EditText) findViewById(R.id.select_ticket_title_et);
        cb_need = (CheckBox)findViewById(R.id.select_ticket_need_cb);
        cb_noNeed = (CheckBox)findViewById(R.id.select_ticket_noNeed_cb);
        layout = (LinearLayout)findViewById(R.id.pop_layout);

        // The clickable body keeps taps inside the window from reaching onTouchEvent and only
        // shows a hint to tap outside.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
            }
        });
        tv_submit.setOnClickListener(this);
        tv_noNeed.setOnClickListener(this);
        tv_need.setOnClickListener(this);
        cb_need.setOnClickListener(this);
        cb_noNeed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each label shares a case with its checkbox, so tapping the text acts like tapping
            // the box; setting both boxes undoes a box's own toggle when it was already on.
            case R.id.select_ticket_noNeed_cb:
            case R.id.select_ticket_noNeed:
                cb_noNeed.setChecked(true);
                cb_need.setChecked(false);
            break;
            case R.id.select_ticket_need:
            case  R.id.select_ticket_need_cb:
                cb_noNeed.setChecked(false);
                cb_need.setChecked(true);
            break;
            case R.id.select_ticket_submit:
                // Only a ticked need box can return a title: with no-need ticked or neither box
                // ticked, submit returns RESULT_CANCELED without data. The text is trimmed, so
                // spaces alone are rejected with a toast and the window stays open; "  ABC " is
                // returned as "ABC".
                if(cb_need.isChecked()){
                    if(TextUtils.isEmpty(title.getText().toString().trim())){
                        Toast.makeText(this,"请填写发票抬头",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("title",title.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        //关闭掉这个Activity
                        finish();
                    }
                 }else{
                    setResult(RESULT_CANCELED);
                    finish();
                }

            break;
            default:
                //关闭掉这个Activity
                finish();
                break;

        }
    }
    /**
     * 判断触碰事件，点击窗口外部，关闭窗口，点击窗口内部，不触发事件
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The caller receives RESULT_CANCELED with no data for any touch that gets here.
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }

}
