/*
 * Drives the profile tab: it shows the signed-in user's name, order-count badges and the app
 * version, and sends each button tap to another screen. onCreateView inflates the binding and
 * wires every button to this fragment as one click listener. Each onResume runs presenterStart,
 * which reads the login state from SessionManager and switches between the login button and the
 * name labels. When signed in, it loads the account (from the SessionManager cache or by request)
 * and the order counts; the async callbacks then fill the labels and badges. When signed out, it
 * hides the badges and zeroes the counters.
 */
package com.mitano.shiboat.ui.fragment;

import okhttp3.Call;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Account;
import com.mitano.shiboat.bean.OrderNumber;
import com.mitano.shiboat.databinding.FragmentProfileBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.AccountService;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.about_us.AboutUsActivity;
import com.mitano.shiboat.ui.activity.SettingActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.ui.activity.profile.FavoriteActivity;
import com.mitano.shiboat.ui.activity.profile.FeedbackActivity;
import com.mitano.shiboat.ui.activity.profile.ManagerAddressActivity;
import com.mitano.shiboat.ui.activity.profile.MyCardActivity;
import com.mitano.shiboat.ui.activity.profile.MyCouponActivity;
import com.mitano.shiboat.ui.activity.profile.MyMoneyActivity;
import com.mitano.shiboat.ui.activity.profile.OrderActivity;
import com.mitano.shiboat.ui.activity.profile.PersonalInfoActivity;
import com.mitano.shiboat.ui.cart.SimpleTicketPopWindow;
import com.mitano.shiboat.ui.order.quit.QuitActivity;
import com.mitano.shiboat.util.AppUtils;
import com.mitano.shiboat.util.ConstantUtils;
import com.mitano.shiboat.widget.BadgeView;

/**
 * One OnClickListener serves every button; onClick tells them apart by comparing the clicked view
 * with the binding's views.
 */
public class ProfileFragment extends DefaultFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every method that touches views relies on it, so they must run after
     * the view is created.
     */
    private FragmentProfileBinding binding;

    BadgeView bv_dispay;//待支付
    BadgeView bv_disAssess;//待评论
    BadgeView bv_disSend;//待发货
    BadgeView bv_disReceive;//待收货
    BadgeView bv_cancel;//已取消
    BadgeView bv_sum;
    /**
     * Order counters written by setCount from the server reply, each clamped to zero or more, and
     * reset to zero by presenterStart when signed out.
     */
    private int disPay=0;
    private int disSend=0;
    private int disAssess=0;
    private int disReceive=0;
    private int cancel=0;
    /**
     * Total of the five counters, recomputed in setCount; counts 2, 0, 1, 3, 0 give 6.
     */
    private int sum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Listeners and the version label are set once per view creation, while user data is
        // refreshed separately on each resume.
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the screen pick up a login or account change made in an
        // activity opened from here.
        presenterStart();
    }

    /**
     * The username gets the label prefix and the nickname is shown as is; string concatenation
     * turns a null username into the text "null".
     */
    private void bindUsername(String userName, String nickname) {
        String name = "用户名：" + userName;
        binding.textUserName.setText(name);
        binding.textNickName.setText(nickname);
    }

    /**
     * Uses the cached account when SessionManager holds one, so a request is sent only when the
     * cache is empty.
     */
    private void fetchAccount() {
        Account account = SessionManager.getInstance().getAccount();
        if (account != null) {
            updateAccount(account);
        } else {
            int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(getActivity().getApplicationContext()).getAccountService()
                    .getAccountInfo(userId, new AccountService.AccountCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The callback can arrive after the fragment has left its activity, so
                            // a null activity ends the handling; otherwise the host must be a
                            // DefaultActivity for the cast to succeed.
                            Log.e("ProfileFragment", "", e);
                            if (getActivity() == null) return;
                            ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage
                                    ());
                        }

                        @Override
                        public void onResponse(Account response, int id) {
                            // Caching the response first means later resumes take the cached
                            // branch and skip the request.
                            SessionManager.getInstance().setAccount(response);
                            updateAccount(response);
                        }
                    });
        }

    }

    /**
     * 登录或退出切换View
     *
     * @param isLoggedIn
     */
    private void initLoggedInStateView(boolean isLoggedIn) {
        // The login button and the two name labels are mutually exclusive: exactly one side is
        // visible.
        if (isLoggedIn) {
            binding.buttonLogin.setVisibility(View.GONE);
            binding.textUserName.setVisibility(View.VISIBLE);
            binding.textNickName.setVisibility(View.VISIBLE);
        } else {
            binding.buttonLogin.setVisibility(View.VISIBLE);
            binding.textUserName.setVisibility(View.GONE);
            binding.textNickName.setVisibility(View.GONE);
        }
    }

    private void presenterStart() {
        boolean isLoggedIn = SessionManager.getInstance().isLoggedIn();
        initLoggedInStateView(isLoggedIn);
        // The account and order-count requests run independently, and their callbacks may finish
        // in either order.
        if (isLoggedIn) {
            fetchAccount();
            getCount();//获取订单数量
        } else {
            // Hiding the badges and zeroing the counters ensures no counts from an earlier session
            // are still shown after signing out.
            binding.tvWait4pay.setVisibility(View.GONE);
            binding.tvWait4comment.setVisibility(View.GONE);
            binding.tvWait4deliver.setVisibility(View.GONE);
            binding.tvWait4receiver.setVisibility(View.GONE);
            binding.tvWait4refund.setVisibility(View.GONE);
            disPay = disAssess = disReceive = disSend = cancel = 0;
        }
    }

    private void setupView() {
        binding.buttonAboutUs.setOnClickListener(this);
        binding.buttonContactCustomerService.setOnClickListener(this);
        binding.buttonCoupon.setOnClickListener(this);
        binding.buttonFavoriteGoods.setOnClickListener(this);
        binding.buttonFavoriteShop.setOnClickListener(this);
        binding.buttonFeedback.setOnClickListener(this);
        binding.buttonInviteFriend.setOnClickListener(this);
        binding.buttonUser.setOnClickListener(this);
        binding.buttonLogin.setOnClickListener(this);
        binding.buttonMyAddress.setOnClickListener(this);
        binding.buttonContactCustomerService.setOnClickListener(this);
        binding.buttonScore.setOnClickListener(this);
        binding.buttonViewAllOrder.setOnClickListener(this);
        binding.buttonFeedback.setOnClickListener(this);
        binding.buttonWait4comment.setOnClickListener(this);
        binding.buttonWait4deliver.setOnClickListener(this);
        binding.buttonWait4pay.setOnClickListener(this);
        binding.buttonWait4receiver.setOnClickListener(this);
        binding.buttonWait4refund.setOnClickListener(this);
        binding.buttonSetting.setOnClickListener(this);
        binding.buttonCard.setOnClickListener(this);
        binding.buttonMoney.setOnClickListener(this);
        // The displayed text is the app's version name with a "V" prefix, so "1.2.0" becomes
        // "V1.2.0".
        String versionCode = AppUtils.getAppInfo(getContext()).getVersionName();
        String versionNmae = "V" + versionCode;
        binding.textVersion.setText(versionNmae);
    }

    /**
     * Picks the display name in this order: account, then phone, then nickname. The nickname label
     * falls back to that name. For example, with account and nickname null and phone set, both
     * labels show the phone; if all three are null, the username stays null.
     */
    private void updateAccount(Account msg) {
        String username = null;
        if (msg.getAccount() != null) {
            username = msg.getAccount();
        } else if (msg.getPhone() != null) {
            username = msg.getPhone();
        } else if (msg.getNickname() != null) {
            username = msg.getNickname();
        }

        String nickname = username;
        if (msg.getNickname() != null) {
            nickname = msg.getNickname();
        }

        // Stores the chosen name in the static ConstantUtils.USER_NAME so it outlives this
        // fragment's view.
        ConstantUtils.USER_NAME = username;
        bindUsername(username, nickname);
    }

    /**
     * Calls getActivity() without a null check, so it must be called while the fragment is
     * attached.
     */
    public void getCount() {
        int userId = SessionManager.getInstance().getUserId();
        ModelServiceFactory.get(getActivity().getApplicationContext())
                .getOrderService().getOrdersNum(userId, new OrderService.OrdersNumberCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("ProfileFragment", "", e);
                if (getActivity() == null) return;
                ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(OrderNumber response, int id) {
                // The reply goes straight to setCount, which rebuilds every badge from it.
                setCount(response);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views that match no branch fall through, and nothing happens.
        if (v == binding.buttonAboutUs) {
            AboutUsActivity.newInstance(getContext());
        } else if (v == binding.buttonFeedback) {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        } else if (v == binding.buttonContactCustomerService) {
            // The dialog shows the service number from a string resource.
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setMessage(R.string.label_400_phone_num);
            dialog.setPositiveButton(R.string.label_call, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; the tel: URI uses the same resource as the dialog message.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + getString(R.string.label_400_phone_num));
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (v == binding.buttonMyAddress) {
            startActivity(new Intent(getContext(), ManagerAddressActivity.class));
        } else if (v == binding.buttonViewAllOrder) {
            // The "pos" extra selects the starting tab in OrderActivity.
            Intent order = new Intent(getContext(), OrderActivity.class);
            //0为全部订单 1待付款 2待发货 3待收货 4待评价
            order.putExtra("pos", 0);
            startActivity(order);
        } else if (v == binding.buttonWait4pay) {
            Intent order = new Intent(getContext(), OrderActivity.class);
            order.putExtra("pos", 1);
            startActivity(order);
        } else if (v == binding.buttonWait4deliver) {
            Intent order = new Intent(getContext(), OrderActivity.class);
            order.putExtra("pos", 2);
            startActivity(order);
        } else if (v == binding.buttonWait4receiver) {
            Intent order = new Intent(getContext(), OrderActivity.class);
            order.putExtra("pos", 3);
            startActivity(order);
        } else if (v == binding.buttonWait4comment) {
            Intent order = new Intent(getContext(), OrderActivity.class);
            order.putExtra("pos", 4);
            startActivity(order);
        } else if (v == binding.buttonWait4refund) {//退货单据
            // The refund entry opens QuitActivity on its first position, while its badge shows the
            // canceled-order count set in setCount.
            Intent order = new Intent(getContext(), QuitActivity.class);
            order.putExtra("pos", 0);
            startActivity(order);
        } else if (v == binding.buttonFavoriteGoods) {
            //0为商品 1为店铺
            Intent favGoods = new Intent(getContext(), FavoriteActivity.class);
            // The same FavoriteActivity serves both buttons; "pos" picks the goods or shops tab.
            favGoods.putExtra("pos", 0);
            startActivity(favGoods);
        } else if (v == binding.buttonFavoriteShop) {
            Intent favShop = new Intent(getContext(), FavoriteActivity.class);
            favShop.putExtra("pos", 1);
            startActivity(favShop);
        } else if (v == binding.buttonCoupon) {
            startActivity(new Intent(getContext(), MyCouponActivity.class));
        } else if (v == binding.buttonLogin) {
            startActivity(new Intent(getContext(), SignInActivity.class));
        } else if (v == binding.buttonUser) {
            startActivity(new Intent(getContext(), PersonalInfoActivity.class));
        } else if (v == binding.buttonScore) {
            // SimpleTicketPopWindow is launched through an Intent like the other screens.
            startActivity(new Intent(getContext(), SimpleTicketPopWindow.class));
        } else if (v == binding.buttonSetting) {
            SettingActivity.newInstance(getContext());
        } else if (v == binding.buttonCard) {
            startActivity(new Intent(getContext(), MyCardActivity.class));
        } else if (v == binding.buttonMoney) {
            startActivity(new Intent(getContext(), MyMoneyActivity.class));

        }

    }

    /**
     * A null reply changes nothing, so the previous badges stay as they were. Each count is
     * clamped at zero before use. Every badge then follows one rule: zero hides it, 1 to 99 shows
     * the number, and above 99 shows "99+". For example, getNuPay() of 150 shows "99+", and -3
     * becomes 0, which hides the badge.
     */
    public void setCount(OrderNumber datas) {
        if (datas != null) {
            disPay = datas.getNuPay() > 0 ? datas.getNuPay() : 0;
            disAssess = datas.getUnRate() > 0 ? datas.getUnRate() : 0;
            disSend = datas.getNuDelivery() > 0 ? datas.getNuDelivery() : 0;
            disReceive = datas.getNuConfirm() > 0 ? datas.getNuConfirm() : 0;
            cancel = datas.getCanceled() > 0 ? datas.getCanceled() : 0;
            sum = disPay + disReceive + disSend + disAssess + cancel;
            // The same three-way visibility rule is repeated for each of the five badges; a change
            // to the rule must be made in all five blocks.
            if (disPay == 0) {
                binding.tvWait4pay.setVisibility(View.GONE);
            } else if (disPay > 99) {
                binding.tvWait4pay.setText("99+");
                binding.tvWait4pay.setVisibility(View.VISIBLE);
            } else {
                // Appending an empty string converts the count to text; passing the bare int to
                // setText would be treated as a resource id.
                binding.tvWait4pay.setText(disPay + "");
                binding.tvWait4pay.setVisibility(View.VISIBLE);
            }

            if (disAssess == 0) {
                binding.tvWait4comment.setVisibility(View.GONE);
            } else if (disAssess > 99) {
                binding.tvWait4comment.setText("99+");
                binding.tvWait4comment.setVisibility(View.VISIBLE);
            } else {
                binding.tvWait4comment.setText(disAssess + "");
                binding.tvWait4comment.setVisibility(View.VISIBLE);
            }


            if (disSend == 0) {
                binding.tvWait4deliver.setVisibility(View.GONE);
            } else if (disSend > 99) {
                binding.tvWait4deliver.setText("99+");
                binding.tvWait4deliver.setVisibility(View.VISIBLE);
            } else {
                binding.tvWait4deliver.setText(disSend + "");
                binding.tvWait4deliver.setVisibility(View.VISIBLE);
            }

            if (disReceive == 0) {
                binding.tvWait4receiver.setVisibility(View.GONE);
            } else if (disReceive > 99) {
                binding.tvWait4receiver.setText("99+");
                binding.tvWait4receiver.setVisibility(View.VISIBLE);
            } else {
                binding.tvWait4receiver.setText(disReceive + "");
                binding.tvWait4receiver.setVisibility(View.VISIBLE);
            }

            // The badge named for refunds displays the canceled-order count.
            if (cancel == 0) {
                binding.tvWait4refund.setVisibility(View.GONE);
            } else if (cancel > 99) {
                binding.tvWait4refund.setText("99+");
                binding.tvWait4refund.setVisibility(View.VISIBLE);
            } else {
                binding.tvWait4refund.setText(cancel + "");
                binding.tvWait4refund.setVisibility(View.VISIBLE);
            }

        }
    }
}
