/*
 * Hosts a WebView under a toolbar and is opened through newInstance with a URL extra. The page
 * title reported by the WebView becomes the toolbar title, and back steps through the page history
 * before closing.
 */
package com.mitano.shiboat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityWebBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.widget.WebViewUtils;

public class WebActivity extends DefaultActivity implements View.OnClickListener {
	private static final String URL = "url";

	private ActivityWebBinding binding;
	private WebView webView;

	/**
	 * Does not load the page itself; when WebViewUtils.shouldOverrideUrlLoading returns true, the
	 * activity finishes.
	 */
	private void loadUrl(String url) {
		if (WebViewUtils.shouldOverrideUrlLoading(webView, url, this)) {
			finish();
		}
	}

	public static void newInstance(Context ctx, String url) {
		// A null or blank URL starts nothing.
		if (url == null || url.trim().length() == 0) {
			return;
		}
		
		Intent intent = new Intent(ctx, WebActivity.class);
		intent.putExtra(URL, url);
		ctx.startActivity(intent);
	}

	private void setupView() {
		// Built from the application instance rather than this activity and added to the container
		// in code, so onDestroy destroys it explicitly.
		webView = new WebView(AppController.getInstance());

		WebViewUtils.initWebView(webView, this);

		binding.container.addView(webView);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				binding.title.setText(title);
			}
		});

		binding.buttonBack.setOnClickListener(this);
	}

	/**
	 * Goes back in the page history while there is any, and only then closes.
	 */
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == binding.buttonBack) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

		setSupportActionBar(binding.toolbar);

		setupView();

		loadUrl(getIntent().getStringExtra(URL));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		webView.destroy();
	}

}
