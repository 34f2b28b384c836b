/*
 * Shows a goods item's detail page. onCreate reads the item id from the launching intent, and
 * requestDetail fetches the details behind a cancelable loading dialog, sending the user id when
 * someone is logged in. The response callback stores the details and shop id, swaps in the
 * disabled purchase button for invalid items, sets the favorite star, and only then builds the
 * three-page pager and wires the click handlers. One onClick dispatches every tab and button by
 * comparing the clicked view. The cart badge refreshes on resume and on EventBus Integer events.
 */
package com.mitano.shiboat.ui.goods;

import okhttp3.Call;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityGoodsBinding;
import com.mitano.shiboat.entity.view.Tab;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.GoodsService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.profile.FavoriteActivity;
import com.mitano.shiboat.ui.adapter.home.GoodsPagerAdapter;
import com.mitano.shiboat.ui.search.SearchActivity;
import com.mitano.shiboat.ui.shop.ShopActivity;
import com.mitano.shiboat.util.ToastUtils;
import com.mitano.shiboat.widget.AlertDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 正品商品详情页
 */
public class GoodsActivity extends DefaultActivity implements View.OnClickListener {
    /**
     * Created in initTab, so it is null until a detail response has been handled.
     */
    private GoodsPagerAdapter adapter;
    private ActivityGoodsBinding binding;
    /**
     * Set from the detail response; favorite and showShare read it, and their buttons only get
     * listeners after that response.
     */
    private ItemDetails itemDetails;
    /**
     * Created lazily by showLoadingDialog and reused on later calls.
     */
    private AlertDialog dialog;
    /**
     * Taken from the response's shop or from setShopId; the shop button does nothing while it is
     * empty.
     */
    private String shopId;
    /**
     * Goods, detail and rate tabs; list index i matches pager page i, the same numbering onClick
     * uses.
     */
    private List<Tab> tabs;
    /**
     * Item id string from the intent extra, parsed with Integer.parseInt on every request, so a
     * non-numeric id throws NumberFormatException there.
     */
    private String id;

    private ViewPager.OnPageChangeListener tabChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position < tabs.size()) {
                for (int i = 0; i < tabs.size(); i++) {
                    if (i == position) {
                        tabs.get(i).getIndicator().setVisibility(View.VISIBLE);
                        tabs.get(i).getTextView().setTextColor(Color.parseColor("#e70012"));
                    } else {
                        tabs.get(i).getIndicator().setVisibility(View.INVISIBLE);
                        tabs.get(i).getTextView().setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * Replaces the buy and add-to-cart buttons with the disabled button; no code in this class
     * switches them back.
     */
    private void disablePurchase() {
        binding.buttonPurchase.setVisibility(View.GONE);
        binding.buttonAddCart.setVisibility(View.GONE);
        binding.buttonDisable.setVisibility(View.VISIBLE);
    }

    private void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a fresh popup menu on every call. Outside-touchable together with focusable lets a
     * tap outside or the back key dismiss it. The gravity overload of showAsDropDown needs API 19,
     * hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void displayPopupWindow(View anchorView) {
        final PopupWindow popup = new PopupWindow(this);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout = getLayoutInflater().inflate(R.layout.fragment_dialog_menu, null);

        LinearLayout buttonGoHome = (LinearLayout) layout.findViewById(R.id.button_go_home);
        LinearLayout buttonGoSearch = (LinearLayout) layout.findViewById(R.id.button_go_search);
        LinearLayout buttonGoCollect = (LinearLayout) layout.findViewById(R.id.button_go_collect);
        LinearLayout buttonGoCart = (LinearLayout) layout.findViewById(R.id.button_go_cart);
        LinearLayout buttonGoProfile = (LinearLayout) layout.findViewById(R.id.button_go_profile);

        buttonGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with index 2, the same call the cart button makes in onClick.
                MainActivity.goHome(GoodsActivity.this, 2);
            }
        });
        buttonGoProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goHome(GoodsActivity.this, 3);
            }
        });

        buttonGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other entries, goes home through the clear-top variant with index 0.
                MainActivity.goHomeClearTop(GoodsActivity.this, 0);
            }
        });
        buttonGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.newInstance(GoodsActivity.this);
            }
        });
        buttonGoCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteActivity.newInstance(GoodsActivity.this);
            }
        });

        popup.setContentView(layout);
        popup.setHeight(getResources().getDimensionPixelSize(R.dimen.menu_height));
        popup.setWidth(getResources().getDimensionPixelSize(R.dimen.menu_width));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // The offsets -20 and -14 are pixels, shifting the popup left and up from its
        // gravity-aligned spot below the anchor.
        popup.showAsDropDown(anchorView, -20, -14, Gravity.BOTTOM | Gravity.RIGHT);
    }

    /**
     * Shared by both request variants in requestDetail.
     */
    private GoodsService.ItemDetailsCallback callback = new GoodsService.ItemDetailsCallback() {
        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Closes the loading dialog once the request finishes.
            dismissLoadingDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request reports the error, then replaces this screen with the invalid-goods
            // screen.
            handleHttpRequestError(e.getMessage());
            finish();
            InvalidGoodsActivity.newInstance(GoodsActivity.this);
        }

        @Override
        public void onResponse(ItemDetails response, int id) {
            // Any exception while reading the response, such as a null shop, is treated like a
            // failed request and leads to the invalid-goods screen.
            try {
                itemDetails = response;
                shopId = String.valueOf(response.getShop().getId());
                if (!response.isValid()) {
                    disablePurchase();
                }
                setupGoodsFavoriteButton(response.isFavorite());
                // initTab runs only here, so the tabs, the pager and most click listeners exist
                // only after a response is read without error.
                initTab();
            } catch (Exception ex) {
                finish();
                InvalidGoodsActivity.newInstance(GoodsActivity.this);
            }
        }
    };

    /**
     * Does nothing unless checkLogin passes. The star stays disabled until the request's onAfter
     * re-enables it, which blocks a second toggle while one is in flight. The current favorite
     * flag in itemDetails picks remove or add.
     */
    private void favorite() {
        if (SessionManager.getInstance().checkLogin(this)) {
            binding.buttonFavoriteGoods.setEnabled(false);
            int userId = SessionManager.getInstance().getUserId();
            if (itemDetails.isFavorite()) {
                ModelServiceFactory.get(getApplicationContext()).getUserDataManagementService().deleteItem(userId, Integer.parseInt(id), new BaseCallback.BooleanCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        binding.buttonFavoriteGoods.setEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Boolean response, int id) {
                        // Local state and the star are cleared whatever Boolean comes back; the
                        // response only chooses which of two toasts appears.
                        itemDetails.setFavorite(false);
                        setupGoodsFavoriteButton(false);
                        if (response) {
                            ToastUtils.showToast(GoodsActivity.this, "取消成功");
                        } else {
                            ToastUtils.showToast(GoodsActivity.this, "已成功取消商品");
                        }
                    }
                });
            } else {
                ModelServiceFactory.get(getApplicationContext()).getUserDataManagementService().addItem(userId, Integer.parseInt(id), new BaseCallback.BooleanCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        binding.buttonFavoriteGoods.setEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Boolean response, int id) {
                        // Mirrors the remove branch: the flag and the star turn to favorite
                        // whatever Boolean comes back.
                        itemDetails.setFavorite(true);
                        setupGoodsFavoriteButton(true);
                        if (response) {
                            ToastUtils.showToast(GoodsActivity.this, "收藏商品成功");
                        } else {
                            ToastUtils.showToast(GoodsActivity.this, "已成功收藏商品");
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the pager adapter, then the tab list in page order, then the listeners that onClick
     * dispatches on. The page-change listener replaces any listener set on the pager before.
     */
    private void initTab() {
        adapter = new GoodsPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.buttonBack.setOnClickListener(this);
        binding.buttonCart.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        binding.viewPager.setOnPageChangeListener(tabChangeListener);
        tabs = new ArrayList<>();
        Tab tab = new Tab();
        tab.setClickView(binding.tabGoods);
        tab.setIndicator(binding.tabIndicatorGoods);
        tab.setTextView(binding.textTabGoods);
        tabs.add(tab);
        Tab tab2 = new Tab();
        tab2.setClickView(binding.tabDetail);
        tab2.setIndicator(binding.tabIndicatorDetail);
        tab2.setTextView(binding.textTabDetail);
        tabs.add(tab2);
        Tab tab3 = new Tab();
        tab3.setClickView(binding.tabRate);
        tab3.setIndicator(binding.tabIndicatorRate);
        tab3.setTextView(binding.textTabRate);
        tabs.add(tab3);

        binding.tabDetail.setOnClickListener(this);
        binding.tabGoods.setOnClickListener(this);
        binding.tabRate.setOnClickListener(this);
        binding.buttonToShop2.setOnClickListener(this);
        binding.buttonFavoriteGoods.setOnClickListener(this);
        binding.buttonAddCart.setOnClickListener(this);
        binding.buttonPurchase.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);
        binding.buttonMenu.setOnClickListener(this);
    }

    /**
     * Starts the screen with the goods id under the "id" extra that onCreate reads; an empty id
     * makes the screen close at once.
     */
    public static void newInstance(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    private void requestDetail() {
        // Cancelling the dialog finishes the activity, so backing out of a slow load leaves the
        // page.
        showLoadingDialog();
        if (SessionManager.getInstance().isLoggedIn()) {
            int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(AppController.getContext()).getGoodsService().getGoodDetail(Integer.parseInt(id), userId, callback);
        } else {
            ModelServiceFactory.get(AppController.getContext()).getGoodsService().getGoodDetail(Integer.parseInt(id), callback);
        }
    }

    private void setupCartCount() {
        // Shows the badge only for a positive session cart count; zero or below hides it.
        if (SessionManager.getInstance().getCartCount() > 0) {
            binding.labelCartCount.setVisibility(View.VISIBLE);
            binding.labelCartCount.setText(String.valueOf(SessionManager.getInstance().getCartCount()));
        } else {
            binding.labelCartCount.setVisibility(View.GONE);
        }
    }

    private void setupGoodsFavoriteButton(boolean isCollect) {
        if (isCollect) {
            binding.iconButtonFavoriteGoods.setImageResource(R.mipmap.ic_star_black_collected);
        } else {
            binding.iconButtonFavoriteGoods.setImageResource(R.mipmap.ic_star_black);
        }
    }

    /**
     * The first call creates the dialog with a cancel listener that finishes the activity; later
     * calls only show it again.
     */
    private void showLoadingDialog() {
        if (dialog == null) {
            dialog = AlertDialogUtils.createCancelableProgressDialog(this, R.string.label_progress_loading);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        AlertDialogUtils.showProgressDialog(dialog);
    }

    private void showShare() {

        // Reads itemDetails, which exists by the time the share button gets its listener; the link
        // is a fixed page address with the item id appended.
        String title = itemDetails.getItem().getTitle();
        String url = "http://mall.example/wap/item.html?item_id=" + itemDetails.getItem().getId();
        AppController.getInstance().showShare(title, url, "刚刚在示例商城看到了一个不错的东东，正品海外商品，快去看看~");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(Integer num) {
        // Any non-null, non-zero Integer posted on the EventBus refreshes the badge from the
        // session's count, not from the posted number.
        if (num != null && num != 0) {
            setupCartCount();
        }
    }

    public String getId() {
        return id;
    }

    public ItemDetails getItemDetails() {
        return itemDetails;
    }

    /**
     * Page 2 is the rate tab in the order initTab builds.
     */
    public void goToRate() {
        binding.viewPager.setCurrentItem(2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        // Views are compared by identity with the binding's fields; the three tabs map to pages 0,
        // 1 and 2.
        if (v == binding.tabGoods) {
            binding.viewPager.setCurrentItem(0);
        } else if (v == binding.tabDetail) {
            binding.viewPager.setCurrentItem(1);
        } else if (v == binding.tabRate) {
            binding.viewPager.setCurrentItem(2);
        } else if (v == binding.buttonBack) {
            finish();
        } else if (binding.buttonToShop2 == v) {
            if (!TextUtils.isEmpty(shopId)) {
                ShopActivity.newInstance(this, shopId);
            }
        } else if (binding.buttonFavoriteGoods == v) {
            favorite();
        } else if (binding.buttonAddCart == v || v == binding.buttonPurchase) {
            // Both buttons open the same selection dialog fragment.
            showDialogFragment(SelectGoodsClassFragment.newInstance());
        } else if (binding.buttonGoTop == v) {
            Log.e("GoodsActivity", "binding.buttonGoTop");
            // Exceptions from the fragment calls are printed and swallowed, so the go-top button
            // still hides afterwards.
            try {
                binding.viewPager.setCurrentItem(0);
                adapter.getGoodsInfoFragment().scrollToTop();
                adapter.getGoodsDetailFragment().scrollToTop();
                adapter.getGoodsCommentFragment().scrollToTop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.buttonGoTop.hide();
        } else if (v == binding.buttonCart) {
            MainActivity.goHome(this, 2);
        } else if (v == binding.buttonMenu) {
            displayPopupWindow(binding.buttonMenu);
        } else if (v == binding.buttonShare) {
            showShare();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the id check, so even the early-finish path registers;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        // Without an id there is nothing to load, so the screen closes before setting its layout
        // or sending the request.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods);
        requestDetail();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every return to this screen, which covers cart changes made while
        // it was hidden.
        setupCartCount();
    }

    /**
     * Replaces the shop id that the shop button opens; a later detail response overwrites it
     * again.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
