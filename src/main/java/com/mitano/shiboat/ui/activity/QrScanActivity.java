/*
 * Full-screen barcode scanner: a CaptureManager is bound to the layout's scanner view, configured
 * from the launching intent and any saved state, and started with decode. Each lifecycle callback
 * is forwarded to it so that scanning follows the activity's state.
 */
package com.mitano.shiboat.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityQrScanBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.journeyapps.barcodescanner.CaptureManager;

public class QrScanActivity extends DefaultActivity {

    private ActivityQrScanBinding binding;

    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scan);
        setSupportActionBar(binding.toolbar);
        binding.title.setText(R.string.title_activity_qr_scan);

        capture = new CaptureManager(this, binding.barcodeScanner);

        // Runs before decode so the intent's scan options and any saved state apply to the scan.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets key presses first; only keys it does not consume reach the default
        // handling.
        return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
