/*
 * Drives the account screens end to end in Robolectric, starting each job from MainActivity's
 * profile tab and checking both the UI and what the server then holds. Helpers set up server-side
 * accounts through `call`, reach profile-tab views through the fragment tagged "profile", and
 * bring a paused screen back to the front with `returnTo`. Robolectric records a started activity
 * but does not launch it, so each step reads the started intent with `next` or
 * `getNextStartedActivity` and builds the next screen itself. For results, the test passes the
 * child's result code back with `receiveResult`. Async work is awaited with `waitFor` and `settle`
 * before asserting, and `SessionManager`'s singleton session is shared between the screens and the
 * assertions.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.account.RetrievePasswordActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SettingActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.ui.activity.SignUpActivity;
import com.mitano.shiboat.ui.activity.personalinfo.BindPhoneActivity;
import com.mitano.shiboat.ui.activity.personalinfo.ModifyNicknameActivity;
import com.mitano.shiboat.ui.activity.personalinfo.ModifyPasswordActivity;
import com.mitano.shiboat.ui.activity.profile.PayPasswordActivity;
import com.mitano.shiboat.ui.activity.profile.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs (sign in, register, retrieve password, sign out, personal info and its editors,
 * payment password), each driven from the profile tab against the stand-in server, and the refusals
 * these screens make.
 */
public class AccountJobsTest extends AppTest {

    /**
     * Password used both to register accounts and to sign in with them, so login checks can
     * compare against it.
     */
    private static final String PASSWORD = "abc12345";

    // ------------------------------------------------------------------ helpers

    /** MainActivity on its profile tab, kept as a controller so the test can return to it. */
    private static ActivityController<MainActivity> profileTab() {
        // The "page" extra 3 makes MainActivity open on the profile tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 3);
        // `setup()` runs create, start and resume, so the tab's fragment exists before `settle`
        // runs its pending work.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return main;
    }

    private static View profile(ActivityController<MainActivity> main, int id) {
        // Looks the view up inside the fragment tagged "profile"; this only works while that tab's
        // fragment is added and has a view.
        return main.get().getSupportFragmentManager().findFragmentByTag("profile").getView().findViewById(id);
    }

    /** The screen comes to the front again after the one it started has finished. */
    private static void returnTo(ActivityController<?> controller) {
        // Runs the lifecycle a screen goes through when the screen above it closes, so work the
        // screen does on restart or resume (refreshing the user name, nickname or phone) runs
        // again before the caller asserts.
        controller.pause().stop().restart().start().resume();
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** An account on the server only (not signed in); returns its phone. */
    private static String registered() {
        // The SMS code must be requested before registering, because registration sends the code
        // the server last recorded for this phone.
        String phone = newPhone();
        call("set.phone.very", "phone", phone, "type", "0");
        call("user.get.userRegister", "phone", phone, "password", PASSWORD, "verifyCode", server.lastSmsCode(phone));
        return phone;
    }

    private static boolean canLogIn(String phone, String password) {
        // Checks the raw login response for a quoted "success" rather than parsing it, so any
        // response containing that token counts as a successful login.
        return call("user.login", "user_name", phone, "password", password).contains("\"success\"");
    }

    private static String info(int userId) {
        return call("user.get.info", "user_id", String.valueOf(userId));
    }

    /** Signed in, the profile tab shown and its "personal info" row clicked. */
    private static ActivityController<PersonalInfoActivity> personalInfo(ActivityController<MainActivity> main) {
        click(profile(main, R.id.button_user));
        // Robolectric only records the intent, so the test checks its target and then builds
        // PersonalInfoActivity from that same intent.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup();
        // Waits until the session's account is loaded, because the info screen fills its rows from
        // it.
        waitFor(() -> SessionManager.getInstance().getAccount() != null);
        settle();
        return info;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void signInWithPhoneAndPassword() {
        String phone = registered();
        ActivityController<MainActivity> main = profileTab();
        click(profile(main, R.id.button_login));
        // `next` checks that the sign-in screen was the activity started from the profile tab, and
        // returns it.
        SignInActivity signIn = next(main.get(), SignInActivity.class);
        type(signIn, R.id.editText_username, phone);
        type(signIn, R.id.editText_password, PASSWORD);
        ((CheckBox) signIn.findViewById(R.id.checkBox_auto_sign_in)).setChecked(true);
        click(signIn.findViewById(R.id.button_login));
        // Sign-in finishes the screen only after the server answers, so the toast and result code
        // are read after this wait.
        waitFor(signIn::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        // The profile tab refreshes only when it comes back to the front, so the name check waits
        // after `returnTo`.
        returnTo(main);
        waitFor(() -> ((TextView) profile(main, R.id.text_user_name)).getText().toString().contains(phone));
        assertEquals(View.GONE, profile(main, R.id.button_login).getVisibility());
    }

    @Test
    public void register() {
        String phone = newPhone();
        ActivityController<MainActivity> main = profileTab();
        click(profile(main, R.id.button_login));
        SignInActivity signIn = next(main.get(), SignInActivity.class);
        click(signIn.findViewById(R.id.button_register));
        SignUpActivity signUp = next(signIn, SignUpActivity.class);
        // Register stays disabled until the phone, code and password fields are filled.
        assertFalse(signUp.findViewById(R.id.button_register).isEnabled());
        type(signUp, R.id.et_phone_account, phone);
        click(signUp.findViewById(R.id.button_get_verify_code));
        waitFor(() -> server.lastSmsCode(phone) != null);
        settle();
        // the 120 s resend cooldown counts down on the button
        assertFalse(signUp.findViewById(R.id.button_get_verify_code).isEnabled());
        // Accepts 110 to 129 seconds, so a 120 s countdown that has already ticked a few times
        // still matches; the button text is the assertion message.
        assertTrue(text(signUp, R.id.button_get_verify_code), text(signUp, R.id.button_get_verify_code).matches("1[12]\\d秒后重发"));
        type(signUp, R.id.et_verify_code, server.lastSmsCode(phone));
        type(signUp, R.id.et_password, PASSWORD);
        click(signUp.findViewById(R.id.button_register));
        // Registration signs the new account in, so the test waits on the session instead of on
        // the screen closing.
        waitFor(() -> SessionManager.getInstance().isLoggedIn());
        settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SessionManager.getInstance().getSignInAccount());
        // After registering, the sign-up screen goes straight to MainActivity rather than back to
        // sign-in.
        next(signUp, MainActivity.class);
        // Confirms on the server side that the new account accepts the password it was registered
        // with.
        assertTrue(canLogIn(phone, PASSWORD));
    }

    @Test
    public void retrievePassword() {
        String phone = registered();
        ActivityController<MainActivity> main = profileTab();
        click(profile(main, R.id.button_login));
        SignInActivity signIn = next(main.get(), SignInActivity.class);
        click(signIn.findViewById(R.id.button_retrieve_password));
        RetrievePasswordActivity retrieve = next(signIn, RetrievePasswordActivity.class);
        // The retrieve screen is a sequence of steps that reuse the same view ids; the first
        // step's next button is disabled until a phone is typed.
        assertFalse(retrieve.findViewById(R.id.next_button).isEnabled());
        type(retrieve, R.id.et_phone_account, phone);
        click(retrieve.findViewById(R.id.next_button));
        click(retrieve.findViewById(R.id.button_get_verify_code));
        // Sending the code reveals the code step's own next button, which stays disabled until a
        // code is typed.
        waitFor(() -> retrieve.findViewById(R.id.button_next).isShown());
        assertFalse(retrieve.findViewById(R.id.button_get_verify_code).isEnabled());
        assertFalse(retrieve.findViewById(R.id.button_next).isEnabled());
        type(retrieve, R.id.et_verify_code, server.lastSmsCode(phone));
        click(retrieve.findViewById(R.id.button_next));
        // On the password step, `next_button` is the step's submit button and stays disabled until
        // a new password is typed.
        assertFalse(retrieve.findViewById(R.id.next_button).isEnabled());
        type(retrieve, R.id.et_new_password, "new54321");
        click(retrieve.findViewById(R.id.next_button));
        // The final step is recognised by the `tv_jump_to_login` view being in the hierarchy,
        // because `findViewById` returns null for views of steps not yet shown.
        waitFor(() -> retrieve.findViewById(R.id.tv_jump_to_login) != null);
        settle();
        click(retrieve.findViewById(R.id.button_login));
        next(retrieve, SignInActivity.class);
        // Both checks are needed: the new password must work, and the old one must no longer log
        // in.
        assertTrue(canLogIn(phone, "new54321"));
        assertFalse(canLogIn(phone, PASSWORD));
    }

    @Test
    public void signOut() {
        signIn();
        ActivityController<MainActivity> main = profileTab();
        // A cart count of 3 makes the home screen show the cart badge, so the test can later check
        // that signing out clears it.
        SessionManager.getInstance().setCartCount(3);
        settle();
        View badge = main.get().findViewById(R.id.label_cart_count);
        assertTrue(badge.isShown());
        click(profile(main, R.id.button_setting));
        SettingActivity setting = next(main.get(), SettingActivity.class);
        click(setting.findViewById(R.id.button_sign_out));
        // Signing out asks first, and the confirmation is found by its fragment tag.
        DialogFragment confirm = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        click(confirm.getDialog().findViewById(R.id.button_confirm));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(setting.isFinishing());
        // MainActivity is started from the application's context rather than from the settings
        // screen, so the intent is read from the application's shadow.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        returnTo(main);
        assertEquals(View.VISIBLE, profile(main, R.id.button_login).getVisibility());
        // the restarted home screen shows no cart badge
        main.newIntent(home);
        settle();
        assertFalse(badge.isShown());
    }

    @Test
    public void showPersonalInfo() {
        String phone = newPhone();
        signIn(phone, PASSWORD);
        PersonalInfoActivity info = personalInfo(profileTab()).get();
        assertEquals(phone, text(info, R.id.tv_bind_phone));
        assertEquals(phone, text(info, R.id.tv_login_account));
        // The default nickname is "用户" followed by the phone from index 7 on; for an 11-digit
        // phone that is its last four digits.
        assertEquals("用户" + phone.substring(7), text(info, R.id.tv_nick_name));
    }

    @Test
    public void modifyNickname() {
        int userId = signIn();
        ActivityController<PersonalInfoActivity> info = personalInfo(profileTab());
        click(info.get().findViewById(R.id.button_modify_nickname));
        ModifyNicknameActivity modify = next(info.get(), ModifyNicknameActivity.class);
        type(modify, R.id.et_nickname, "小船");
        click(modify.findViewById(R.id.button_submit));
        waitFor(modify::isFinishing);
        // The nickname is checked on the server before the info screen refreshes, so the test
        // covers both the save and the redisplay.
        assertTrue(info(userId).contains("\"nickname\":\"小船\""));
        returnTo(info);
        assertEquals("小船", text(info.get(), R.id.tv_nick_name));
    }

    @Test
    public void modifyGender() {
        int userId = signIn();
        ActivityController<PersonalInfoActivity> controller = personalInfo(profileTab());
        PersonalInfoActivity info = controller.get();
        // "未设置" means "not set", the label a fresh account shows for gender.
        assertEquals("未设置", text(info, R.id.tv_gender));
        click(info.findViewById(R.id.button_modify_gender));
        DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("SelectGenderDialogFragment");
        click(dialog.getDialog().findViewById(R.id.button_pick_male));
        waitFor(() -> "男".equals(text(info, R.id.tv_gender)));
        // The male choice is stored on the server as sex "1".
        assertTrue(info(userId).contains("\"sex\":\"1\""));
        // Picking a gender dismisses the picker, so its fragment tag is gone from the manager.
        assertNull(info.getSupportFragmentManager().findFragmentByTag("SelectGenderDialogFragment"));

        // the screen goes while the save is under way: the saved choice still reaches the account
        click(info.findViewById(R.id.button_modify_gender));
        dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("SelectGenderDialogFragment");
        // The save is started and the screen is destroyed right after, before the request
        // completes; the session account's sex must still become "0", the value this test expects
        // for the female choice.
        dialog.getDialog().findViewById(R.id.button_pick_female).performClick();
        controller.pause().stop().destroy();
        waitFor(() -> "0".equals(SessionManager.getInstance().getAccount().getSex()));
    }

    @Test
    public void modifyPassword() {
        String phone = newPhone();
        signIn(phone, PASSWORD);
        PersonalInfoActivity info = personalInfo(profileTab()).get();
        click(info.findViewById(R.id.button_modify_password));
        ModifyPasswordActivity modify = next(info, ModifyPasswordActivity.class);
        assertFalse(modify.findViewById(R.id.button_confirm).isEnabled());
        type(modify, R.id.et_old_password, PASSWORD);
        type(modify, R.id.et_new_password, "new54321");
        type(modify, R.id.et_new_password_again, "new54321");
        click(modify.findViewById(R.id.button_confirm));
        waitFor(modify::isFinishing);
        assertTrue(canLogIn(phone, "new54321"));
    }

    @Test
    public void bindPhone() {
        int userId = signIn();
        String phone = newPhone();
        ActivityController<PersonalInfoActivity> info = personalInfo(profileTab());
        click(info.get().findViewById(R.id.button_modify_bind_phone));
        BindPhoneActivity bind = next(info.get(), BindPhoneActivity.class);
        assertFalse(bind.findViewById(R.id.button_bind_phone).isEnabled());
        type(bind, R.id.et_phone_number, phone);
        click(bind.findViewById(R.id.button_send_sms_verify_code));
        waitFor(() -> server.lastSmsCode(phone) != null);
        settle();
        assertFalse(bind.findViewById(R.id.button_send_sms_verify_code).isEnabled());
        type(bind, R.id.et_sms_verify_code, server.lastSmsCode(phone));
        click(bind.findViewById(R.id.button_bind_phone));
        waitFor(bind::isFinishing);
        assertTrue(info(userId).contains("\"mobile\":\"" + phone + "\""));
        returnTo(info);
        assertEquals(phone, text(info.get(), R.id.tv_bind_phone));
    }

    @Test
    public void payPassword() {
        int userId = signIn();
        // A deposit password is set on the server first, so the pay-password screen opens in its
        // state that offers edit and forget actions.
        call("user.deposit.password.set", "user_id", String.valueOf(userId), "password", "123456");
        PersonalInfoActivity info = personalInfo(profileTab()).get();
        click(info.findViewById(R.id.button_pay_password));
        PayPasswordActivity pay = next(info, PayPasswordActivity.class);
        // The edit row gets its click listener only after the screen has loaded, so the test waits
        // for it before checking the forget row.
        waitFor(() -> pay.findViewById(R.id.pay_password_edit).hasOnClickListeners());
        assertTrue(pay.findViewById(R.id.pay_password_forget).hasOnClickListeners());
    }

    // ------------------------------------------------------------------ refusals and the login gate

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() {
        String phone = registered();
        ActivityController<MainActivity> main = profileTab();
        click(profile(main, R.id.button_login));
        SignInActivity signIn = next(main.get(), SignInActivity.class);
        click(signIn.findViewById(R.id.button_login));
        // With both fields empty, only the username error is shown; the password check is reached
        // once a username is typed.
        assertTrue(screen(signIn).contains("您没有输入用户名"));
        type(signIn, R.id.editText_username, phone);
        click(signIn.findViewById(R.id.button_login));
        assertTrue(screen(signIn).contains("您没有输入密码"));
        type(signIn, R.id.editText_password, "wrong999");
        click(signIn.findViewById(R.id.button_login));
        // A wrong password leaves the screen open and the session signed out.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        click(signIn.findViewById(R.id.button_back));
        // Backing out reports RESULT_CANCELED, which the login gate uses to close the screen that
        // asked for sign-in.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).getResultCode());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void registerRefusesMalformedPhoneAndWrongCodeAndKeepsCooldown() {
        String phone = newPhone();
        SignUpActivity signUp = start(SignUpActivity.class);
        type(signUp, R.id.et_phone_account, "12345");
        click(signUp.findViewById(R.id.button_get_verify_code));
        // A malformed phone is rejected locally with an error on the field; no code is requested.
        assertEquals("手机号码格式不正确", ((EditText) signUp.findViewById(R.id.et_phone_account)).getError().toString());
        type(signUp, R.id.et_phone_account, phone);
        click(signUp.findViewById(R.id.button_get_verify_code));
        waitFor(() -> server.lastSmsCode(phone) != null);
        settle();
        // the cooldown is kept in prefs: a reopened screen may not send again yet
        SignUpActivity again = start(SignUpActivity.class);
        // A second sign-up screen opened while the first one's countdown runs starts with the send
        // button disabled.
        assertFalse(again.findViewById(R.id.button_get_verify_code).isEnabled());
        // Picks a code that differs from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000", so the code is always wrong.
        type(signUp, R.id.et_verify_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        // Register stays disabled while the password field is empty.
        assertFalse(signUp.findViewById(R.id.button_register).isEnabled());
        type(signUp, R.id.et_password, PASSWORD);
        click(signUp.findViewById(R.id.button_register));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // A rejected code keeps the user on the sign-up screen with its register button still
        // shown.
        assertTrue(signUp.findViewById(R.id.button_register).isShown());
    }

    @Test
    public void retrieveRefusesMalformedPhoneAndWrongCodeAndStepsBack() {
        String phone = registered();
        RetrievePasswordActivity retrieve = start(RetrievePasswordActivity.class);
        type(retrieve, R.id.et_phone_account, "139123");
        click(retrieve.findViewById(R.id.next_button));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The short phone is refused with a toast, and the code step is not reached, so its button
        // is not in the hierarchy.
        assertTrue(retrieve.findViewById(R.id.button_get_verify_code) == null);
        type(retrieve, R.id.et_phone_account, phone);
        click(retrieve.findViewById(R.id.next_button));
        // No code was requested for this phone here, so "000000" is only checked when the final
        // step is submitted.
        type(retrieve, R.id.et_verify_code, "000000");
        click(retrieve.findViewById(R.id.button_next));
        type(retrieve, R.id.et_new_password, "new54321");
        click(retrieve.findViewById(R.id.next_button));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // A rejected code keeps the new-password step on screen, and the old password still works
        // on the server.
        assertTrue(retrieve.findViewById(R.id.et_new_password).isShown());
        assertTrue(canLogIn(phone, PASSWORD));
        // back one step, where a new code is sent and its cooldown counts down
        click(retrieve.findViewById(R.id.button_back));
        click(retrieve.findViewById(R.id.button_get_verify_code));
        waitFor(() -> text(retrieve, R.id.button_get_verify_code).matches("1[12]\\d秒后重发"));
    }

    @Test
    public void personalInfoEditorsRefuseBadInput() {
        String phone = newPhone();
        signIn(phone, PASSWORD);
        PersonalInfoActivity info = personalInfo(profileTab()).get();
        click(info.findViewById(R.id.button_modify_nickname));
        ModifyNicknameActivity nickname = next(info, ModifyNicknameActivity.class);
        // Clears the prefilled nickname so the empty-name check can run.
        click(nickname.findViewById(R.id.buttonClear));
        click(nickname.findViewById(R.id.button_submit));
        assertTrue(screen(nickname).contains("昵称不能为空"));
        assertFalse(nickname.isFinishing());

        click(info.findViewById(R.id.button_modify_password));
        ModifyPasswordActivity password = next(info, ModifyPasswordActivity.class);
        type(password, R.id.et_old_password, PASSWORD);
        type(password, R.id.et_new_password, "new54321");
        type(password, R.id.et_new_password_again, "new54322");
        click(password.findViewById(R.id.button_confirm));
        // Mismatched new passwords are refused on the screen before any server call.
        assertTrue(screen(password).contains("输入的密码不一致!"));
        type(password, R.id.et_old_password, "wrong999");
        type(password, R.id.et_new_password_again, "new54321");
        click(password.findViewById(R.id.button_confirm));
        // With matching new passwords but a wrong old one, the server refuses; the screen stays
        // open and the old password still logs in.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());
        assertTrue(canLogIn(phone, PASSWORD));

        click(info.findViewById(R.id.button_modify_bind_phone));
        BindPhoneActivity bind = next(info, BindPhoneActivity.class);
        type(bind, R.id.et_phone_number, "2345");
        click(bind.findViewById(R.id.button_send_sms_verify_code));
        // The bind screen refuses a malformed phone with a field error, like the sign-up screen.
        assertEquals("手机号码格式不正确", ((EditText) bind.findViewById(R.id.et_phone_number)).getError().toString());
    }

    @Test
    public void loginGateClosesOnCancelAndGoesOnOnceSignedIn() {
        String phone = registered();
        ActivityController<MainActivity> main = profileTab();
        // The account from `registered()` is not signed in, so opening personal info asks for
        // sign-in first.
        click(profile(main, R.id.button_user));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<PersonalInfoActivity> cancelled = Robolectric.buildActivity(PersonalInfoActivity.class, open).setup();
        // The info screen starts sign-in for a result with `SessionManager.LOGIN_REQUEST`; the
        // test later feeds the sign-in result back under that intent.
        ShadowActivity.IntentForResult gate = shadowOf(cancelled.get()).getNextStartedActivityForResult();
        assertEquals(SessionManager.LOGIN_REQUEST, gate.requestCode);
        SignInActivity signIn = start(SignInActivity.class, gate.intent);
        click(signIn.findViewById(R.id.button_back));
        // Passes the cancelled sign-in's result code back to the info screen, which then finishes
        // itself.
        shadowOf(cancelled.get()).receiveResult(gate.intent, shadowOf(signIn).getResultCode(), null);
        assertTrue(cancelled.get().isFinishing());

        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class, open).setup();
        gate = shadowOf(info.get()).getNextStartedActivityForResult();
        // The info screen is stopped while sign-in is in front, and restarted after the result, as
        // in a real return.
        info.pause().stop();
        signIn = start(SignInActivity.class, gate.intent);
        type(signIn, R.id.editText_username, phone);
        type(signIn, R.id.editText_password, PASSWORD);
        click(signIn.findViewById(R.id.button_login));
        waitFor(signIn::isFinishing);
        shadowOf(info.get()).receiveResult(gate.intent, shadowOf(signIn).getResultCode(), null);
        info.restart().start().resume();
        // Once signed in, the reopened screen loads the account and shows its bound phone instead
        // of closing.
        waitFor(() -> phone.equals(text(info.get(), R.id.tv_bind_phone)));
        assertFalse(info.get().isFinishing());
    }
}
