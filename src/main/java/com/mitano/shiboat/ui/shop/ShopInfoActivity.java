/*
 * Shows a shop's detail page and lets the user add or remove it as a favorite. onCreate reads the
 * shop id from the intent, wires the back and favorite buttons, then requests the detail, sending
 * the user id only when logged in. The shared callback fills images, name, three score/degree
 * pairs, summary and location, and sets the favorite state. isAdd carries that state between
 * calls: a favorite tap deletes when it is true and adds when false, and each successful add or
 * delete response resets it through setupFavoriteShopButton.
 */
package com.mitano.shiboat.ui.shop;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShopDetailResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityShopInfoBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.ShopService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.util.ToastUtils;

//店铺信息
public class ShopInfoActivity extends DefaultActivity implements View.OnClickListener {

	/**
	 * Intent extra key written by newInstance and read in onCreate, where a missing extra gives 0.
	 */
	private static final String SHOP_ID = "shop_id";
	private ActivityShopInfoBinding binding;
	private int shopId;
	/**
	 * Changed only by setupFavoriteShopButton, so it always matches the star icon shown; onClick
	 * reads it to choose add or delete.
	 */
	private boolean isAdd=false;

	/**
	 * Detail request callback: errors do nothing beyond the progress dialog being closed in
	 * onAfter, so a failed load leaves the page unfilled.
	 */
	ShopService.ShopDetailResultCallback callback = new ShopService.ShopDetailResultCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {

		}

		@Override
		public void onAfter(int id) {
			super.onAfter(id);
			dismissProgressDialog();
		}

		@Override
		public void onResponse(ShopDetailResult response, int id) {
			handleData(response);
		}
	};

	//取消店铺收藏
	private void deleteShop(){
		// If checkLogin fails no request is sent and the button stays enabled. Otherwise it stays
		// disabled until onAfter, which blocks repeat taps while the request runs.
		if (SessionManager.getInstance().checkLogin(ShopInfoActivity.this)) {
			binding.buttonFavoriteShop.setEnabled(false);
			int userId = SessionManager.getInstance().getUserId();
			ModelServiceFactory.get(getApplicationContext()).getUserDataManagementService().deleteShop(userId,shopId, new BaseCallback.BooleanCallback() {

				@Override
				public void onAfter(int id) {
					binding.buttonFavoriteShop.setEnabled(true);
				}

				@Override
				public void onError(Call call, Exception e, int id) {
					handleHttpRequestError(e.getMessage());
				}

				@Override
				public void onResponse(Boolean response, int id) {
					// The button switches to not-favorite whichever boolean comes back; the
					// boolean only chooses which toast text is shown.
					setupFavoriteShopButton(false);
					if (response) {
						ToastUtils.showToast(ShopInfoActivity.this, "取消收藏成功");
					} else {
						ToastUtils.showToast(ShopInfoActivity.this, "已成功取消收藏");
					}
				}
			});
		}
	}

	//收藏店铺
	private void favoriteShop() {
		// Same login gate and disable-until-onAfter pattern as deleteShop, to block repeat taps
		// while the request runs.
		if (SessionManager.getInstance().checkLogin(ShopInfoActivity.this)) {
			binding.buttonFavoriteShop.setEnabled(false);
			int userId = SessionManager.getInstance().getUserId();
			ModelServiceFactory.get(getApplicationContext()).getUserDataManagementService().addShop(userId, shopId, new BaseCallback.BooleanCallback() {

				@Override
				public void onAfter(int id) {
					binding.buttonFavoriteShop.setEnabled(true);
				}

				@Override
				public void onError(Call call, Exception e, int id) {
					handleHttpRequestError(e.getMessage());
				}

				@Override
				public void onResponse(Boolean response, int id) {
					// As with delete, the icon becomes favorite for both true and false responses;
					// only the toast differs.
					setupFavoriteShopButton(true);
					if (response) {
						ToastUtils.showToast(ShopInfoActivity.this, "收藏店铺成功");
					} else {
						ToastUtils.showToast(ShopInfoActivity.this, "已成功收藏店铺");
					}
				}
			});
		}
	}

	/**
	 * descript, seller and logistics are dereferenced directly, so a response missing any of them
	 * throws here. Each score and degree is formatted through the score and degree_percent string
	 * resources.
	 */
	private void handleData(ShopDetailResult result) {
		Glide.with(ShopInfoActivity.this).load(result.getBackground()).into(binding.imageShopBackground);
		Glide.with(ShopInfoActivity.this).load(result.getLogo()).into(binding.imageShopBanner);
		binding.textShopName.setText(result.getName());
		setupFavoriteShopButton(result.isFavorite());
		binding.textRealityScore.setText(getString(R.string.score, result.getDescript().getScore()));
		binding.textRealityDegree.setText(getString(R.string.degree_percent, result.getDescript().getDegree()));
		binding.textAttitudeScore.setText(getString(R.string.score, result.getSeller().getScore()));
		binding.textAttitudeDegree.setText(getString(R.string.degree_percent, result.getSeller().getDegree()));
		binding.textLogisticsScore.setText(getString(R.string.score, result.getLogistics().getScore()));
		binding.textLogisticsDegree.setText(getString(R.string.degree_percent, result.getLogistics().getDegree()));
		binding.textShopInfo.setText(result.getSummary());
		binding.textShopAddress.setText(result.getLocation());
	}

	/**
	 * Starts the activity directly from the given context; nothing is returned.
	 */
	public static void newInstance(Context context, int shopId) {
		Intent intent = new Intent(context, ShopInfoActivity.class);
		intent.putExtra(SHOP_ID, shopId);
		context.startActivity(intent);
	}

	//店铺详情
	private void requestShopDetail() {
		// The dialog opened here is closed by the callback's onAfter.
		showProgressDialog();
		// Logged-in users send their user id with the shop id; otherwise the shop-only overload is
		// called.
		if (SessionManager.getInstance().isLoggedIn()) {
			int userId = SessionManager.getInstance().getUserId();
			ModelServiceFactory.get(getApplicationContext()).getShopService().getShopDetail(shopId, userId, callback);
		} else {
			ModelServiceFactory.get(getApplicationContext()).getShopService().getShopDetail(shopId, callback);
		}
	}

	//根据收藏状态设置按钮图标
	private void setupFavoriteShopButton(boolean favorite) {
		// isAdd is set before the icon so that the next tap routes to the matching add or delete
		// call.
		isAdd = favorite;
		if (favorite) {
			Drawable d = getResources().getDrawable(R.mipmap.ic_star_black_collected);
			d.setBounds(0, 0, 40, 40);
			binding.buttonFavoriteShop.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
		} else {
			Drawable d = getResources().getDrawable(R.mipmap.ic_star_red);
			d.setBounds(0, 0, 40, 40);
			binding.buttonFavoriteShop.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
		}
	}

	private void setupView() {
		binding.buttonBack.setOnClickListener(this);
		binding.buttonFavoriteShop.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by reference against the bound views.
		if (v == binding.buttonBack) {
			finish();
		} else if (v == binding.buttonFavoriteShop) {
			if(isAdd){
				deleteShop();
			}else{
				favoriteShop();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_info);
		setSupportActionBar(binding.toolbar);
		// Without the extra, shop id 0 is still used in the detail and favorite requests.
		shopId = getIntent().getIntExtra(SHOP_ID, 0);
		setupView();
		requestShopDetail();
	}
}
