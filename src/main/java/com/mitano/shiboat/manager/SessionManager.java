/*
 * Keeps the signed-in user's session in one process-wide instance. init builds it once from values
 * saved in shared preferences, and signs out a saved session older than thirty days; after that,
 * getInstance returns it. loginSuccess sets the user id, account name and sign-in time, and saves
 * them only when asked to remember. logoutUser clears them, the cookies and the cart count, then
 * starts MainActivity. Cart count changes are posted as an Integer on the default EventBus.
 * checkLogin sends signed-out users to SignInActivity for a result.
 */
package com.mitano.shiboat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.util.ConstantUtils;
import com.mitano.shiboat.util.DateUtils;
import com.mitano.shiboat.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class SessionManager {

    public final static String SIGN_IN_ACCOUNT = "session_sign_in_account";
    public final static String USER_ID = "session_user_id";
    public final static String SIGN_IN_TIME = "session_sign_in_time";
    public final static String CLEAN_SESSION = "session_clean_session";
    public final static String CART_COUNT = "cart_count";
    public final static int LOGIN_REQUEST = 1001;
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the L makes the product a long, since this
     * value is larger than the int maximum.
     */
    public final static long THIRTY_DAYS_TIMESTAMP = 30L * 24 * 60 * 60 * 1000;

    /**
     * remember account for convience
     */
    private String signInAccount;
    private long signInTime;
    /**
     * -1 marks signed out; isLoggedIn tests only this field, not the account or sign-in time.
     */
    private int userId = -1;
    /**
     * account information
     */
    private Account account = null;
    private Context _context;
    /**
     * Null until init runs, so getInstance called earlier returns null.
     */
    private static SessionManager instance;
    private int cartCount = 0;

    private SessionManager(Context context) {
        _context = context;

        signInAccount = SharedPreferencesUtil.readString(_context, SIGN_IN_ACCOUNT);
        userId = SharedPreferencesUtil.readInt(_context, USER_ID, -1);
        signInTime = SharedPreferencesUtil.readLong(_context, SIGN_IN_TIME, -1);
        cartCount = SharedPreferencesUtil.readInt(_context, CART_COUNT, 0);
        // Example: a remembered sign-in at time T, opened at T plus 31 days, exceeds the limit, so
        // logoutUser runs here and also starts MainActivity from the given context.
        if (isLoggedIn() && DateUtils.currentTimeMillis() - getSignInTime() > THIRTY_DAYS_TIMESTAMP) {
            logoutUser();
        }
    }

    public static SessionManager getInstance() {
        return SessionManager.instance;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context stays in use for preferences and for
        // starting activities.
        if (instance == null)
            instance = new SessionManager(context);
    }

    public void addCartCount(int num) {
        this.cartCount += num;
        // Unlike setCartCount, the new total is not saved to preferences and is posted even when
        // signed out.
        EventBus.getDefault().post(cartCount);
    }

    /**
     * check if account information exists, if not, redirects to sign in.
     * it is similar to the function isLoggedIn but sign in automatically.
     *
     * @param activity where it will redirect to sign in activity.
     */
    public boolean checkLogin(Activity activity) {
        if (!isLoggedIn()) {
            Intent i = new Intent(activity, SignInActivity.class);
            // The result comes back to the activity's onActivityResult with request code
            // LOGIN_REQUEST (1001).
            activity.startActivityForResult(i, LOGIN_REQUEST);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkLogin(Fragment fragment) {
        if (!isLoggedIn()) {
            Intent i = new Intent(fragment.getContext(), SignInActivity.class);
            fragment.startActivityForResult(i, LOGIN_REQUEST);
            return false;
        } else {
            return true;
        }
    }

    public Account getAccount() {
        return account;
    }

    public int getCartCount() {
        return cartCount;
    }

    public String getSignInAccount() {
        return signInAccount;
    }

    public long getSignInTime() {
        return signInTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * check if user has logged in.
     *
     * @return login or not
     */
    public boolean isLoggedIn() {
        return getUserId() != -1;
    }

    public void loginSuccess(int userId, String account, boolean rememberSignIn) {
        this.userId = userId;
        this.signInAccount = account;
        this.signInTime = DateUtils.currentTimeMillis();
        // Without remembering, the values live only in memory, so the next process start reads
        // userId -1 and is signed out.
        if (rememberSignIn) {
            SharedPreferencesUtil.write(_context, SIGN_IN_ACCOUNT, account);
            SharedPreferencesUtil.writeInt(_context, USER_ID, userId);
            SharedPreferencesUtil.writeLong(_context, SIGN_IN_TIME, signInTime);
        }
    }

    public void logoutUser() {
        userId = -1;
        signInTime = -1;
        account = null;
        AppController.getInstance().clearCookies();
        // Clear session data from Shared Preferences
        SharedPreferencesUtil.remove(_context, USER_ID);
        SharedPreferencesUtil.remove(_context, SIGN_IN_TIME);
        // The stored and in-memory cart counts are cleared; the stored sign-in account keeps its
        // value.
        SharedPreferencesUtil.remove(_context, CART_COUNT);
        cartCount = 0;
        ConstantUtils.USER_NAME = "";
        // Starting Main Activity
        Intent i = new Intent(_context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed because _context may not be an Activity, and Android requires it when
        // starting an activity from a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        _context.startActivity(i);
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setCartCount(int cartCount) {
        // An unchanged value causes no write and no event, so subscribers are not notified twice;
        // while signed out, the call is ignored.
        if (cartCount != this.cartCount && isLoggedIn()) {
            this.cartCount = cartCount;
            SharedPreferencesUtil.writeInt(_context, CART_COUNT, cartCount);
            EventBus.getDefault().post(this.cartCount);
        }
    }

    public void setSignInAccount(String signInAccount) {
        this.signInAccount = signInAccount;
    }
}
