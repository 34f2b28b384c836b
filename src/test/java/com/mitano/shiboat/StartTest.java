/*
 * Checks the app's start path: the splash finishing into MainActivity with the home page, tab
 * switching and back navigation through the tab history, the toolbar's search and settings
 * buttons, and the cart badge following SessionManager's cart count. Each check reads the fragment
 * shown in the tab content area, views found by id, or the activity that next finds started.
 */
package com.mitano.shiboat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SettingActivity;
import com.mitano.shiboat.ui.activity.SplashActivity;
import com.mitano.shiboat.ui.cart.CartFragment;
import com.mitano.shiboat.ui.category.CategoryAndBrandFragment;
import com.mitano.shiboat.ui.fragment.ProfileFragment;
import com.mitano.shiboat.ui.home.HomeItemFragment;
import com.mitano.shiboat.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: splash to MainActivity, its four tabs, the toolbar's buttons, back through the tabs, the badge. */
public class StartTest extends AppTest {
    /**
     * settle runs before the lookup, so the fragment found is the one the latest tab switch put in
     * place.
     */
    private static Fragment current(MainActivity main) {
        settle();
        return main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
    }

    @Test
    public void splashHandsOverToMainActivityShowingTheHomePage() {
        SplashActivity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(current(main) instanceof HomeItemFragment);
        // The home page's text can show up after the fragment does, so this waits for it rather
        // than asserting at once.
        waitFor(() -> screen(main).contains("每日上新"));
    }

    @Test
    public void tabsOpenAndBackReturnsThroughThem() {
        MainActivity main = start(MainActivity.class);
        FragmentTabHost tabs = main.findViewById(R.id.tabHost);
        View[] indicators = new View[4];
        // Going by the assertions below, indicators 0 to 3 open home, category and brand, cart,
        // and profile.
        for (int i = 0; i < 4; i++) {
            indicators[i] = tabs.getTabWidget().getChildTabViewAt(i);
        }
        click(indicators[1]);
        assertTrue(current(main) instanceof CategoryAndBrandFragment);
        click(indicators[2]);
        assertTrue(current(main) instanceof CartFragment);
        click(indicators[3]);
        assertTrue(current(main) instanceof ProfileFragment);
        // The profile tab is the one checked for a hidden toolbar.
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());

        // Back undoes one tab switch at a time in reverse order, and a fourth back on the home tab
        // finishes the activity instead.
        main.onBackPressed();
        assertTrue(current(main) instanceof CartFragment);
        main.onBackPressed();
        assertTrue(current(main) instanceof CategoryAndBrandFragment);
        main.onBackPressed();
        assertTrue(current(main) instanceof HomeItemFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarOpensSearchAndSettings() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.button_search));
        // next is called on main after each click, so each button must start its activity from
        // MainActivity itself.
        next(main, SearchActivity.class);
        click(main.findViewById(R.id.button_setting));
        next(main, SettingActivity.class);
    }

    @Test
    public void cartBadgeFollowsTheCartCount() {
        // signIn comes before the activity starts, so MainActivity begins with a session whose
        // cart count the badge can follow.
        signIn();
        MainActivity main = start(MainActivity.class);
        View badge = main.findViewById(R.id.label_cart_count);
        // Before any count is set, the badge is not shown.
        assertFalse(badge.isShown());
        SessionManager.getInstance().setCartCount(3);
        // settle lets the count change reach the badge before its text and visibility are read.
        settle();
        assertEquals("3", ((android.widget.TextView) badge).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
