/*
 * Shows the splash layout after the b_2 setup calls, then after two seconds opens the home screen
 * through MainActivity.goHome and finishes.
 */
package com.mitano.shiboat.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultActivity;
import com.d.a.b_2;

public class SplashActivity extends DefaultActivity {
    /**
     * Finishing here keeps the splash out of the back stack.
     */
    private void enterHomeActivity() {
        MainActivity.goHome(this, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // library setup before the layout is shown
        b_2.b(false);
        b_2.a(false);
        b_2.a(this, b_2.a_2.E_UM_NORMAL);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enterHomeActivity();
            }
        }, 2000);
    }
}
