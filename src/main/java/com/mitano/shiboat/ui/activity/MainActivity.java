/*
 * Hosts four main tabs (home, category, cart, profile) in a fragment tab host and gives the back
 * key a history across them. Tab indices and tags map to each other through getPage and
 * getPageIndicator. A stack of tags records visited tabs: the tab-change listener pushes each new
 * tab, and onBackPressed pops entries to return to the previous one, finishing when the stack is
 * empty. The cart badge is redrawn on each tab change and on Integer events from EventBus. The
 * toolbar buttons open search, settings or a QR scanner whose result opens in a web view.
 */
package com.mitano.shiboat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityMainBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.cart.CartFragment;
import com.mitano.shiboat.ui.category.CategoryAndBrandFragment;
import com.mitano.shiboat.ui.fragment.ProfileFragment;
import com.mitano.shiboat.ui.home.HomeItemFragment;
import com.mitano.shiboat.ui.search.SearchActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.Iterator;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends DefaultActivity implements View.OnClickListener {
    /**
     * These indices must match the order in which setupTab adds the tabs, since setCurrentTab uses
     * them as tab positions.
     */
    public static final int HOME_PAGE = 0;
    public static final int CATEGORY_PAGE = 1;
    public static final int CART_PAGE = 2;
    public static final int PROFILE_PAGE = 3;
    private static final String PAGE = "page";


    private int page = 0;
    private ActivityMainBinding binding;
    private TextView textCartLabel;
    /**
     * Holds tab tags, newest on top. push keeps each tag at most once, but onNewIntent pushes
     * directly, so a duplicate can sit on top.
     */
    private Stack<String> pageStack;
    /**
     * Set by onBackPressed so the tab-change listener does not record the switch it causes; the
     * listener clears it again.
     */
    private volatile boolean back = false;
    /**
     * Tag of the tab now shown, kept so onBackPressed can skip stack entries that point at it.
     */
    private String curPage;



    /**
     * Any tag not matched below falls back to HOME_PAGE, because result starts at 0.
     */
    private int getPage(String page) {
        int result = 0;
        switch (page) {
            case "home":
                result = HOME_PAGE;
                break;
            case "category":
                result = CATEGORY_PAGE;
                break;
            case "cart":
                result = CART_PAGE;
                break;
            case "profile":
                result = PROFILE_PAGE;
                break;
        }
        return result;
    }

    /**
     * Inverse of getPage; any index outside 0 to 3 gives "home".
     */
    private String getPageIndicator(int page) {
        String result = "home";
        switch (page) {
            case HOME_PAGE:
                result = "home";
                break;
            case CATEGORY_PAGE:
                result = "category";
                break;
            case CART_PAGE:
                result = "cart";
                break;
            case PROFILE_PAGE:
                result = "profile";
                break;
        }
        return result;
    }

    public static void goHome(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(PAGE, page);

        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the task,
     * so the user lands on the requested tab.
     */
    public static void goHomeClearTop(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PAGE, page);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; getData is the subscriber.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageStack = new Stack<>();
        page = intent.getIntExtra(PAGE, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        this.setSupportActionBar(binding.toolbar);
        this.getSupportActionBar().setTitle("");
        setupTab();
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tag is pushed straight onto the stack. If the tab actually changes, the listener's
        // push then moves it to the top without a copy; if it does not, onBackPressed drops the
        // duplicate because it equals curPage.
        page = intent.getIntExtra(PAGE, 0);
        pageStack.push(getPageIndicator(page));
        setCurrentTab(page);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Removes every earlier copy of the tag before pushing, so revisiting a tab moves it to the
     * top. For example, [home, cart, profile] followed by push("cart") gives [home, profile,
     * cart].
     */
    private void push(String page) {
        Iterator<String> iterator = pageStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(page)) {
                iterator.remove();
            }
        }

        pageStack.push(page);
    }

    private void setupTab() {
        binding.tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        View tabHome = LayoutInflater.from(this).inflate(R.layout.tab_home, null);
        binding.tabHost.addTab(binding.tabHost.newTabSpec("home").setIndicator(tabHome), HomeItemFragment.class, null);

        View tabCategory = LayoutInflater.from(this).inflate(R.layout.tab_category, null);
        binding.tabHost.addTab(binding.tabHost.newTabSpec("category").setIndicator(tabCategory), CategoryAndBrandFragment.class, null);

        View tabCart = LayoutInflater.from(this).inflate(R.layout.tab_cart, null);
        binding.tabHost.addTab(binding.tabHost.newTabSpec("cart").setIndicator(tabCart), CartFragment.class, null);
        textCartLabel = (TextView) tabCart.findViewById(R.id.label_cart_count);


        View tabProfile = LayoutInflater.from(this).inflate(R.layout.tab_profile, null);
        binding.tabHost.addTab(binding.tabHost.newTabSpec("profile").setIndicator(tabProfile), ProfileFragment.class, null);

        binding.tabHost.getTabWidget().setDividerDrawable(null);
        // Each change records the new tag unless the back key caused it. Home and category show
        // the toolbar and the home header, while cart and profile hide both; viewForCart and
        // viewForSetting are hidden in every case.
        binding.tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                curPage = tabId;
                if (!back) {
                    push(tabId);
                }
                back = false;
                switch (tabId) {
                    case "home":
                        binding.toolbar.setVisibility(View.VISIBLE);
                        binding.viewForHome.setVisibility(View.VISIBLE);
                        binding.viewForCart.setVisibility(View.GONE);
                        binding.viewForSetting.setVisibility(View.GONE);
                        break;
                    case "category":
                        binding.toolbar.setVisibility(View.VISIBLE);
                        binding.viewForHome.setVisibility(View.VISIBLE);
                        binding.viewForCart.setVisibility(View.GONE);
                        binding.viewForSetting.setVisibility(View.GONE);
                        break;
                    case "cart":
                        binding.toolbar.setVisibility(View.GONE);
                        binding.viewForHome.setVisibility(View.GONE);
                        binding.viewForCart.setVisibility(View.GONE);
                        binding.viewForSetting.setVisibility(View.GONE);
                        break;
                    case "profile":
                        binding.toolbar.setVisibility(View.GONE);
                        binding.viewForHome.setVisibility(View.GONE);
                        binding.viewForCart.setVisibility(View.GONE);
                        binding.viewForSetting.setVisibility(View.GONE);
                        break;
                    default:
                        binding.toolbar.setVisibility(View.VISIBLE);
                        binding.viewForHome.setVisibility(View.VISIBLE);
                        binding.viewForCart.setVisibility(View.GONE);
                        binding.viewForSetting.setVisibility(View.GONE);
                        break;
                }

                setupCartCount();
            }
        });

        // The starting tab is recorded here as well as by the listener, because
        // TabHost.setCurrentTab does not call the listener when that tab is already current, as
        // with page 0.
        pageStack.push(getPageIndicator(page));
        curPage = getPageIndicator(page);
        setCurrentTab(page);
        setupCartCount();
    }

    private void setupView() {
        binding.buttonSearch.setOnClickListener(this);
        binding.buttonSetting.setOnClickListener(this);
        binding.buttonEdit.setOnClickListener(this);
    }

    private void setCurrentTab(int page) {
        binding.tabHost.setCurrentTab(page);
    }

    /**
     * Pops tags until one differs from the shown tab, then switches to it with back set so the
     * switch is not pushed again. Example: with stack [home, cart, profile] on profile, the first
     * press pops profile, finds it equals curPage, recurses, pops cart and shows it, leaving
     * [home]. The next press shows home, and the press after that finds the stack empty and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        back = true;
        if (pageStack.size() == 0) {
            finish();
        } else {
            String page = pageStack.pop();
            if (page.equals(curPage)) {
                onBackPressed();
            } else {
                setCurrentTab(getPage(page));
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonSearch) {
            SearchActivity.newInstance(this);
        } else if (v == binding.buttonSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (v == binding.buttonEdit) {
            // The scan comes back to onActivityResult under IntentIntegrator's request code.
            startActivityForResult(new Intent(this, QrScanActivity.class), IntentIntegrator.REQUEST_CODE);
        }
    }

    /**
     * The badge shows the session's cart count when it is above zero and is hidden otherwise;
     * nothing happens until setupTab has found the label.
     */
    private void setupCartCount() {
        if (textCartLabel != null) {
            int cartCount = SessionManager.getInstance().getCartCount();
            if (cartCount > 0) {
                textCartLabel.setVisibility(View.VISIBLE);
                textCartLabel.setText(String.valueOf(cartCount));
            } else {
                textCartLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delivered on the main thread for each Integer posted to the default bus; the value is not
     * read and only triggers a badge refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(Integer code) {
        if (code != null) {
            setupCartCount();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("MainActivity", "requestCode = " + requestCode + ", resultCode" + resultCode);
        // parseActivityResult returns null for request codes other than IntentIntegrator's, and a
        // result with null contents when the scan yields nothing, so only scanned text is opened,
        // as a URL, in FinestWebView.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                new FinestWebView.Builder(this)
                        .show(result.getContents());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
