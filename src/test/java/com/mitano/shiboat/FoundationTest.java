/*
 * Checks the two layers every job test builds on: the account service, whose callbacks hand back
 * either a parsed Account or the server's error text, and the generated data-binding classes,
 * which must expose their views and reject a root inflated from another layout. Both tests run
 * under Robolectric on the application from RuntimeEnvironment.
 */
package com.mitano.shiboat;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivitySplashBinding;
import com.mitano.shiboat.databinding.FragmentProfileBinding;
import com.mitano.shiboat.request.AccountService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** What every job rests on: a service call through ModelServiceFactory, and the bindings of the layouts. */
public class FoundationTest extends AppTest {
    @Test
    public void serviceCallsAnswerParsedBeansOrTheServersMessage() {
        String phone = newPhone();
        // signIn returns the numeric user id that the account lookup below asks for; the same
        // phone is reused for the login that is meant to fail.
        int userId = signIn(phone, "abc12345");
        AccountService accounts = ModelServiceFactory.get(RuntimeEnvironment.getApplication()).getAccountService();
        // Both callbacks append to this one list, and the two requests run independently, so the
        // order of their answers is not fixed.
        List<Object> answers = new ArrayList<>();
        accounts.getAccountInfo(userId, new AccountService.AccountCallback() {
            @Override
            public void onResponse(Account account, int id) {
                answers.add(account);
            }
        });
        accounts.login(phone, "wrong-password", new BaseCallback.IntegerCallback() {
            @Override
            public void onError(Call call, Exception error, int id) {
                answers.add(error.getMessage());
            }
        });
        // Completion is judged by count alone: one answer from each callback.
        waitFor(() -> answers.size() == 2);
        // The Account may sit at either index because the two responses can arrive in either
        // order.
        Account account = (Account) (answers.get(0) instanceof Account ? answers.get(0) : answers.get(1));
        assertEquals(phone, account.getAccount());
        // The failed login adds the exception's message, so this checks that the server's exact
        // error text reaches onError.
        assertTrue(answers.contains("用户名或密码错误"));
    }

    @Test
    public void bindingsFindTheirViewsAndRefuseAForeignLayout() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated with no parent and attachToRoot false, so the binding root is the layout's own
        // top view.
        FragmentProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, null);
        assertNotNull(binding.buttonLogin);
        // getRootView walks up from the button; equality with the binding root shows the button
        // lies inside this inflated tree.
        assertEquals(binding.getRoot(), binding.buttonLogin.getRootView());
        try {
            // The splash binding must refuse the profile root; the check only asks that the
            // message mentions the view tag that generated bind code matches against its layout.
            ActivitySplashBinding.bind(binding.getRoot());
            fail("bound a foreign layout");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("tag"));
        }
    }
}
