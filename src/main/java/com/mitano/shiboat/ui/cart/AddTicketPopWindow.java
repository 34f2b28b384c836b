/*
 * Activity shown as a popup panel for entering a code. Submitting non-blank text closes it, blank
 * text shows a toast, and any touch that no child view consumes closes it as cancelled. A click on
 * the panel layout itself only shows a hint toast.
 */
package com.mitano.shiboat.ui.cart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitano.shiboat.R;

public class AddTicketPopWindow extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_submit;
    private EditText et;
    private LinearLayout layout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_ticket_submit:
                // Input is trimmed first, so text made only of spaces counts as empty and leads to
                // the toast.
                if (!TextUtils.isEmpty(et.getText().toString().trim())) {

                    finish();
                } else {
                    Toast.makeText(this, "请输入有效的兑换码", Toast.LENGTH_SHORT).show();
                }
                break;
            // Listing this id makes a tap on the input field match a case, so it does not fall
            // through to the closing default branch.
            case R.id.add_ticket_et:
                break;
            // Any other click closes the window as cancelled.
            default:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_add_ticket);

        tv_submit = (TextView) findViewById(R.id.add_ticket_submit);
        et = (EditText) findViewById(R.id.add_ticket_et);
        layout = (LinearLayout) findViewById(R.id.pop_add_ticket_layout);

        // Because the panel has its own click listener, taps inside it are consumed, and only taps
        // outside the panel reach onTouchEvent.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
            }
        });

        tv_submit.setOnClickListener(this);
        et.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch not consumed by a child view, such as outside the panel, closes the window as
        // cancelled.
        setResult(RESULT_CANCELED);
        // The action is not checked, so the first unconsumed down event is already enough to close
        // the window.
        finish();
        return true;
    }


}
