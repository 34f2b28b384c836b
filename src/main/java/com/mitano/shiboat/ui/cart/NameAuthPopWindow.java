/*
 * Runs as a popup-style activity that collects a name and an id number and hands them back to the
 * caller through setResult. Submit checks that both trimmed fields are non-empty, showing a toast
 * if not. Otherwise it returns them under the "name" and "id" extras with RESULT_OK. A touch
 * outside the content finishes with RESULT_CANCELED.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Intent;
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

public class NameAuthPopWindow extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_submit;
    private EditText et_name;
    private EditText et_id;
    private LinearLayout layout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_auth_submit:
                if (TextUtils.isEmpty(et_name.getText().toString().trim()) || TextUtils.isEmpty(et_id.getText().toString().trim())) {
                    Toast.makeText(this, "请填写真实姓名和身份证号", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // Values are trimmed again here, so leading and trailing spaces are never
                    // returned.
                    intent.putExtra("name", et_name.getText().toString().trim());
                    intent.putExtra("id", et_id.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_name_auth);
        tv_submit = (TextView) findViewById(R.id.name_auth_submit);
        et_name = (EditText) findViewById(R.id.name_auth_name_et);
        et_id = (EditText) findViewById(R.id.name_auth_id_et);
        layout = (LinearLayout) findViewById(R.id.pop_name_auth_layout);
        // Clicks on the content layout are consumed here with a hint toast, so they never reach
        // onTouchEvent and close the window.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
            }
        });
        tv_submit.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach here, and the first such event, even a down,
        // cancels and finishes.
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
