/*
 * Shows one shop. The shop id arrives as an intent extra, and each onResume requests shop info,
 * passing the user id when logged in. The response fills the header and rebuilds a four-page
 * ViewPager. The fetched ShopInfoResult is kept as shared state that the favorite, share, search
 * and category buttons read, and its favorite flag is updated locally after a favorite request
 * returns. A single click listener dispatches every header button by comparing view identity. The
 * menu button opens a popup with shortcuts to other screens, and child fragments reach the scroll
 * listener and shop info through the public getters.
 */
package com.mitano.shiboat.ui.shop;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityShopBinding;
import com.mitano.shiboat.listener.HidingScrollListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.ShopService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.profile.FavoriteActivity;
import com.mitano.shiboat.ui.adapter.home.ShopPagerAdapter;
import com.mitano.shiboat.ui.fragment.MenuDialogFragment;
import com.mitano.shiboat.ui.search.SearchActivity;
import com.mitano.shiboat.ui.search.SearchResultActivity;
import com.mitano.shiboat.util.CommonUtils;
import com.mitano.shiboat.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Intent extra key for the shop id. newInstance writes it and onCreate reads it. The value
     * must parse as an int wherever Integer.parseInt is applied to it, or NumberFormatException is
     * thrown.
     */
    public static final String ARGS_SHOP_ID = "shopId";

    private ActivityShopBinding binding;
    private MenuDialogFragment menuDialogFragment;
    private String shopId;
    /**
     * Null until the first shop-info response arrives. The favorite, share, search and category
     * paths each check for that case before reading it.
     */
    private ShopInfoResult shopInfoResult;
    private ShopPagerAdapter adapter;
    private List<Fragment> fragments;
    private float ViewTopHeight;


    /**
     * One shared instance, handed to child fragments through getHidingScrollListener so that all
     * their lists report to the same object.
     */
    private HidingScrollListener hidingScrollListener = new HidingScrollListener() {

        @Override
        public void onMoved(int distance) {

        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }
    };

    /**
     * Shared by both getShopInfo overloads in requestShopInfo.
     */
    ShopService.ShopInfoCallback callback = new ShopService.ShopInfoCallback() {

        // Closes the progress dialog that requestShopInfo opened before sending the request.
        @Override
        public void onAfter(int id) {
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            handleHttpRequestError(e.getMessage());
        }

        @Override
        public void onResponse(ShopInfoResult response, int id) {
            // Any exception while filling the header or building the pages, such as a null shop in
            // the response, is treated as the shop no longer existing: a toast says so and the
            // screen closes.
            try {
                shopInfoResult = response;
                setupShopInfoView(response);
                // Runs on every response, so each onResume refetch builds new fragments and a new
                // pager adapter.
                setupViewPager();
            } catch (Exception e) {
                ToastUtils.showToast(ShopActivity.this, "该店铺已经不存在");
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shopId = getIntent().getStringExtra(ARGS_SHOP_ID);
        // finish only schedules the close, so the rest of onCreate still runs after it.
        if (TextUtils.isEmpty(shopId)) {
            finish();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop);
        setSupportActionBar(binding.toolbar);

        // Keeps the soft keyboard hidden when the screen opens, even though the header contains a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ViewTopHeight = CommonUtils.getShopTopHeight();
        setupView();
    }

    /**
     * Builds a new popup on each call and wires five shortcuts. Cart and profile open MainActivity
     * through goHome with 2 and 3, and home uses goHomeClearTop with 0. Search and favorites start
     * their own screens. The KITKAT requirement comes from the showAsDropDown overload that takes
     * a gravity.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void displayPopupWindow(View anchorView) {

        PopupWindow popup = new PopupWindow(ShopActivity.this);
        // Colour 0 gives a fully transparent background. Together with outsideTouchable and
        // focusable set below, this lets a touch outside the popup or the back key dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        popup.setBackgroundDrawable(dw);

        // Inflated with a null parent, so the root layout params in the XML are ignored and the
        // size comes only from the dimens set below.
        View layout = getLayoutInflater().inflate(R.layout.fragment_dialog_menu, null);
        LinearLayout buttonHome = (LinearLayout) layout.findViewById(R.id.button_go_home);
        LinearLayout buttonSearch = (LinearLayout) layout.findViewById(R.id.button_go_search);
        LinearLayout buttonFavorite = (LinearLayout) layout.findViewById(R.id.button_go_collect);
        LinearLayout buttonCart = (LinearLayout) layout.findViewById(R.id.button_go_cart);
        LinearLayout buttonProfile = (LinearLayout) layout.findViewById(R.id.button_go_profile);


        buttonCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goHome(ShopActivity.this, 2);
            }
        });

        buttonProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goHome(ShopActivity.this, 3);
            }
        });

        buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goHomeClearTop(ShopActivity.this, 0);
            }
        });

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.newInstance(ShopActivity.this);

            }
        });

        buttonFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteActivity.newInstance(ShopActivity.this);
            }
        });

        popup.setContentView(layout);

        popup.setHeight(getResources().getDimensionPixelSize(R.dimen.menu_height));
        popup.setWidth(getResources().getDimensionPixelSize(R.dimen.menu_width));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Raw pixel offsets, not dp: the popup moves 20 px left and 14 px up from its
        // bottom-right-aligned drop-down position.
        int offsetX = -20;
        int offsetY = -14;
        popup.showAsDropDown(anchorView, offsetX, offsetY, Gravity.BOTTOM | Gravity.RIGHT);


    }

    /**
     * Toggles the favorite state on the server, choosing add or delete from the cached isFavorite
     * flag. It returns quietly if checkLogin fails or shop info has not loaded. The button stays
     * disabled until that request's onAfter re-enables it, which stops repeated taps from sending
     * overlapping requests.
     */
    private void favoriteShop() {
        if (!SessionManager.getInstance().checkLogin(this)) {
            return;
        }

        if (shopInfoResult == null || shopInfoResult.getShop() == null) {
            return;
        }

        int userId = SessionManager.getInstance().getUserId();


        binding.buttonFavorite.setEnabled(false);

        if (!shopInfoResult.getShop().isFavorite()) {

            // Integer.parseInt throws NumberFormatException if shopId is not numeric.
            ModelServiceFactory.get(getApplicationContext()).getUserDataManagementService().addShop(userId, Integer.parseInt(shopId), new BaseCallback.BooleanCallback() {
                @Override
                public void onAfter(int id) {
                    binding.buttonFavorite.setEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    handleHttpRequestError(e.getMessage());
                }

                @Override
                public void onResponse(Boolean response, int id) {
                    // Both true and false leave the shop marked as favorited in the UI and in the
                    // cached flag. The Boolean only chooses which toast is shown.
                    setupButtonFavoriteShop(true);
                    shopInfoResult.getShop().setFavorite(true);
                    if (response) {
                        ToastUtils.showToast(ShopActivity.this, "收藏店铺成功");
                    } else {
                        ToastUtils.showToast(ShopActivity.this, "已成功收藏店铺");
                    }
                }
            });

            return;
        }

        // Reached only when the cached flag says the shop is already a favorite. It mirrors the
        // add branch and unmarks the shop whatever the Boolean result.
        ModelServiceFactory.get(getApplicationContext()).getUserDataManagementService().deleteShop(userId, Integer.parseInt(shopId), new BaseCallback.BooleanCallback() {
            @Override
            public void onAfter(int id) {
                binding.buttonFavorite.setEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(Boolean response, int id) {
                setupButtonFavoriteShop(false);
                shopInfoResult.getShop().setFavorite(false);
                if (response) {
                    ToastUtils.showToast(ShopActivity.this, "取消收藏成功");
                } else {
                    ToastUtils.showToast(ShopActivity.this, "已取消收藏店铺");
                }
            }
        });

    }

    /**
     * Starts this screen for the given id. No FLAG_ACTIVITY_NEW_TASK is added, so the context
     * should be an activity.
     */
    public static void newInstance(Context context, String shopId) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra(ARGS_SHOP_ID, shopId);
        context.startActivity(intent);
    }

    /**
     * Shows the progress dialog before sending. Logged-in users get the overload that also takes
     * their user id, and both calls report to the same callback.
     */
    private void requestShopInfo() {

        Log.e("执行","请求数据");
        this.showProgressDialog();
        if (SessionManager.getInstance().isLoggedIn()) {
            int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(getApplicationContext()).getShopService().getShopInfo(Integer.parseInt(shopId), userId, callback);
        } else {
            ModelServiceFactory.get(getApplicationContext()).getShopService().getShopInfo(Integer.parseInt(shopId), callback);
        }
    }

    /**
     * Changes only the icon and label. Callers update the cached favorite flag themselves.
     */
    private void setupButtonFavoriteShop(boolean favorite) {
        Log.e("执行","是否收藏");
        if (favorite) {
            binding.imageLabelFavorite.setImageResource(R.mipmap.ic_favorite_red);
            binding.textLabelFavorite.setText("已收藏");
        } else {
            binding.imageLabelFavorite.setImageResource(R.mipmap.ic_favorite_white);
            binding.textLabelFavorite.setText("收藏");
        }
    }

    /**
     * Throws if info.getShop() is null, and onResponse catches that and closes the screen. The
     * logo load is tied to AppController.getInstance(), while the background load is tied to this
     * activity.
     */
    private void setupShopInfoView(ShopInfoResult info) {
        Log.e("执行","适配数据");
        Glide.with(AppController.getInstance()).load(info.getShop().getLogo()).into(binding.imageViewShopLogo);
        binding.textViewShopName.setText(info.getShop().getName());
        // getCollect is inserted as the string argument of label_count_favorite.
        binding.textViewFavoriteCount.setText(getString(R.string.label_count_favorite, String.valueOf(info.getCollect())));
        Glide.with(this).load(info.getShop().getBackground()).into(binding.imageViewShopBg);

        setupButtonFavoriteShop(info.getShop().isFavorite());
    }

    /**
     * Sends every header button to this activity's onClick.
     */
    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonFavorite.setOnClickListener(this);
        binding.buttonSearch.setOnClickListener(this);
        binding.buttonCategory.setOnClickListener(this);
        binding.buttonShopInfo.setOnClickListener(this);
        binding.buttonMenu.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        menuDialogFragment = MenuDialogFragment.newInstance();

    }

    /**
     * Builds four pages in a fixed order: home, goods, new goods, recommend, each given the shop
     * id. The custom tab views below are matched to pages only by index, so reordering either list
     * changes which tab sits over which page.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(ShopHomeFragment.newInstance(shopId));
        fragments.add(ShopGoodsFragment.newInstance(shopId));
        fragments.add(ShopNewGoodsFragment.newInstance(shopId));
        fragments.add(ShopRecommendFragment.newInstance(shopId));
        adapter = new ShopPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt null checks only
        // matter if fewer pages are added.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        View view1 = LayoutInflater.from(this).inflate(R.layout.tab_shop_home, binding.tabLayout, false);
        if (binding.tabLayout.getTabAt(0) != null) {
            binding.tabLayout.getTabAt(0).setCustomView(view1);
        }

        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_shop_goods, binding.tabLayout, false);
        if (binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).setCustomView(view2);
        }

        View view3 = LayoutInflater.from(this).inflate(R.layout.tab_shop_recommend, binding.tabLayout, false);
        if (binding.tabLayout.getTabAt(2) != null) {
            binding.tabLayout.getTabAt(2).setCustomView(view3);
        }


        View view4 = LayoutInflater.from(this).inflate(R.layout.tab_shop_activity, binding.tabLayout, false);
        if (binding.tabLayout.getTabAt(3) != null) {
            binding.tabLayout.getTabAt(3).setCustomView(view4);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shares the shop name, a fixed description and a link that carries the loaded shop's id.
     * Before shop info arrives it only shows a toast.
     */
    private void showShare() {

        if (shopInfoResult == null) {
            Toast.makeText(this, "无法分享", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shopInfoResult.getShop().getName();
        String url = "http://shop.example/wap/shopcenter.html?shop_id=" + shopInfoResult.getShop().getId();
        String desc = "给你推荐一个好店，看看有没有你喜欢的东西，快去看看吧~";
        AppController.getInstance().showShare(title, url, desc);
    }

    /**
     * Child fragments attach this shared listener to their own RecyclerViews.
     */
    public HidingScrollListener getHidingScrollListener() {
        return hidingScrollListener;
    }

    /**
     * Null until the first shop-info response has been handled.
     */
    public ShopInfoResult getShopInfoResult() {
        return shopInfoResult;
    }

    /**
     * Each branch compares the clicked view with a binding field and returns, so only one action
     * runs per click. The KITKAT requirement follows from displayPopupWindow.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
            return;
        }

        if (v == binding.buttonFavorite) {
            favoriteShop();
            return;
        }

        if (v == binding.buttonSearch) {
            // An empty keyword shows a snackbar and stays on this screen.
            String keyword = binding.searchEditText.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                Snackbar.make(binding.mainView, getString(R.string.tip_empty_edit_text), Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Uses the loaded shop's id, or the id this screen was opened with while shop info has
            // not arrived yet.
            SearchResultActivity.newInstance(this, keyword,
                    shopInfoResult == null ? shopId : String.valueOf(shopInfoResult.getShop().getId()), null);
            return;
        }

        if (v == binding.buttonCategory) {
            // Flattens the two-level category maps into ShopCategoryNode lists that can travel in
            // the intent. Order follows the maps' iteration order, and with no shop info loaded an
            // empty list is sent.
            ArrayList<ShopCategoryNode> nodes = new ArrayList<>();
            if (shopInfoResult != null && shopInfoResult.getShopCategories() != null) {
                for (Map.Entry<String, ShopInfoResult.ShopCategory> entry : shopInfoResult.getShopCategories().entrySet()) {

                    ShopCategoryNode node = new ShopCategoryNode();
                    node.setId(entry.getValue().getId());
                    node.setName(entry.getValue().getName());

                    // Set even when the source has no children, so ShopCategoryActivity.handleData
                    // can loop over every node's children without a null check.
                    ArrayList<ShopCategoryNode> children = new ArrayList<>();
                    node.setChildren(children);
                    if (entry.getValue().getChildren() != null) {
                        for (Map.Entry<String, ShopInfoResult.ShopCategory> childEntry : entry.getValue().getChildren().entrySet()) {

                            ShopCategoryNode childNode = new ShopCategoryNode();
                            childNode.setId(childEntry.getValue().getId());
                            childNode.setName(childEntry.getValue().getName());

                            children.add(childNode);
                        }
                    }
                    nodes.add(node);
                }

            }

            // Passes the id this screen was opened with, not the loaded shop's id.
            ShopCategoryActivity.newInstance(this, nodes, Integer.parseInt(shopId));
            return;
        }

        if (v == binding.buttonShopInfo) {
            ShopInfoActivity.newInstance(this, Integer.parseInt(shopId));
            return;
        }

        if (v == binding.buttonMenu) {
            displayPopupWindow(binding.buttonMenu);
            return;
        }

        if (v == binding.buttonShare) {
            showShare();
            return;
        }
    }

    @Override
    protected void onResume() {
        // Refetches every time the screen returns to the front, so the header, favorite state and
        // pages are rebuilt from the latest response.
        super.onResume();
        requestShopInfo();
    }
}
