/*
 * Shows the signed-in user's shopping cart in a RecyclerView and keeps the server in step with the
 * edits made in it. When the session check passes, each resume fetches the cart and wraps the
 * response in a Cart tree of shop and goods nodes. onRefreshData then flattens that tree into
 * CartAdapter entities and recomputes the bottom-bar totals. The adapter reports count, check and
 * promotion changes back through the listener methods: the local nodes change first, and per-node
 * tasks held in two maps push each change to the server. The edit button's label holds the current
 * mode and decides whether the bottom button checks out or deletes the checked goods.
 */
package com.mitano.shiboat.ui.cart;

import okhttp3.Call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentCartBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.TransactionService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.settlement.ConfirmOrderActivity;
import com.mitano.shiboat.ui.settlement.SelectedGoods;
import com.mitano.shiboat.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartFragment extends DefaultFragment
        implements View.OnClickListener, CartAdapter.OnAdapterViewChangeListener {

    /**
     * Holds at most one count task per goods node, so repeated quantity changes on the same row
     * feed the running task through setUpdateCount instead of starting another request.
     */
    private Map<Cart.GoodsNode, GoodsCountUpdateTask> countUpdateTaskMap = new HashMap<>();
    /**
     * Check-state tasks per goods node, reused the same way; both maps are emptied whenever a new
     * Cart replaces the old one and when the view is destroyed.
     */
    private Map<Cart.GoodsNode, GoodsCheckStateUpdateTask> checkUpdateTaskMap = new HashMap<>();
    private FragmentCartBinding binding;
    private CartAdapter adapter;
    private Cart cart;
    /**
     * Read from the session on each cart fetch and handed to every task and to the delete call
     * made afterwards.
     */
    private int userId;

    /**
     * Stops every task and then clears each map, so the next change on a node builds a fresh task
     * bound to the current Cart.
     */
    private void destroyTaskMap() {
        if (countUpdateTaskMap != null) {
            for (Map.Entry<Cart.GoodsNode, GoodsCountUpdateTask> entry : countUpdateTaskMap.entrySet()) {
                GoodsCountUpdateTask task = entry.getValue();
                task.destroy();
            }
            countUpdateTaskMap.clear();
        }
        if (checkUpdateTaskMap != null) {
            for (Map.Entry<Cart.GoodsNode, GoodsCheckStateUpdateTask> entry : checkUpdateTaskMap.entrySet()) {
                GoodsCheckStateUpdateTask task = entry.getValue();
                task.destroy();
            }
            checkUpdateTaskMap.clear();
        }
    }

    /**
     * The cast requires the host activity to be a DefaultActivity.
     */
    private void progressStart() {
        ((DefaultActivity) getActivity()).showProgressDialog();
    }

    private void progressEnd() {
        // Network callbacks can arrive after the fragment has left its activity; returning here
        // skips the dismiss in that case.
        if (getActivity() == null) return;
        ((DefaultActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Only the exact label 编辑 counts as select mode; any other text, such as 完成 set by the edit
     * toggle, means edit mode.
     */
    private boolean isEdit() {
        return !TextUtils.equals("编辑", binding.cartButtonEdit.getText());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container, false);
        // setupView leaves the edit button GONE, and only refreshView shows it, which happens once
        // a Cart exists, so the button cannot reach onRefreshData while cart is still null.
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        adapter = new CartAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.cartNullImg.setOnClickListener(this);
        binding.cartButtonEdit.setOnClickListener(this);
        binding.checkAll.setOnClickListener(this);
        binding.buttonCheckout.setOnClickListener(this);
        binding.cartButtonEdit.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Fetching on every resume reloads the cart after returning from checkout or from another
        // screen.
        requestCartData();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        Log.e("CartFragment", "onDestroyView");
        destroyTaskMap();
        super.onDestroyView();
    }

    private void requestCartData() {
        // No request is made when the login check fails.
        if (SessionManager.getInstance().checkLogin(this)) {
            userId = SessionManager.getInstance().getUserId();
            progressStart();
            ModelServiceFactory.get(getContext()).getTransactionService().getCartData(userId, new TransactionService.ShoppingCarResultCallback() {
                @Override
                public void onAfter(int id) {
                    progressEnd();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed fetch shows the empty layout and resets the shared cart badge count
                    // to 0.
                    e.printStackTrace();
                    setupEmptyView();
                    SessionManager.getInstance().setCartCount(0);
                }

                @Override
                public void onResponse(ShoppingCarResult response, int id) {
                    // Tasks keyed by nodes of the previous Cart are stopped before that Cart is
                    // replaced below.
                    destroyTaskMap();
                    // A null response, null shops or zero shops are all handled as an empty cart.
                    if (response == null || response.getShops() == null || response.getShops().size() == 0) {
                        setupEmptyView();
                        SessionManager.getInstance().setCartCount(0);
                    } else {
                        SessionManager.getInstance().setCartCount(response.getCount());
                        binding.cartNoLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // linearLayout is the bottom bar with totals and the checkout button;
                        // setupEmptyView hides it again.
                        binding.linearLayout.setVisibility(View.VISIBLE);
                        cart = new Cart(response);
                        onRefreshData();
                    }

                }
            });
        }
    }

    /**
     * The reverse of the non-empty branch in requestCartData: hides the list and bottom bar and
     * shows the empty-cart layout.
     */
    public void setupEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.cartNoLayout.setVisibility(View.VISIBLE);
        binding.linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        System.out.println("onClick");
        if (view == binding.buttonCheckout) {
            // In select mode the button checks out; in edit mode the same button deletes whatever
            // is checked.
            if (binding.cartButtonEdit.getText().toString().equals("编辑")) {
                // Checkout needs at least one checked goods; with zero a snackbar is shown and no
                // screen opens.
                if (cart.getTotalChecked() == 0) {
                    Snackbar.make(binding.getRoot(), "没有勾选商品", Snackbar.LENGTH_SHORT).show();
                } else {
                    SelectedGoods selectedGoods = new SelectedGoods(cart);
                    ConfirmOrderActivity.newInstance(getContext(), selectedGoods);
                }
            } else {
                List<Cart.GoodsNode> goodsNodeList = cart.getCheckedGoodsNodes();
                // With nothing checked in edit mode the tap does nothing; otherwise
                // onGoodsNodeDelete asks for confirmation first.
                if (goodsNodeList.size() > 0) {
                    onGoodsNodeDelete(goodsNodeList);
                }
            }
        } else if (view == binding.cartButtonEdit) {
            binding.cartButtonEdit.setEnabled(false);
            // Toggles the mode by swapping the label, then rebuilds the list so the adapter gets
            // entities for the new mode.
            if (TextUtils.equals("编辑", binding.cartButtonEdit.getText())) {
                binding.cartButtonEdit.setText("完成");
                setupEditView();
            } else {
                binding.cartButtonEdit.setText("编辑");
                setupSelectView();
            }
            onRefreshData();
            binding.cartButtonEdit.setEnabled(true);
        } else if (view == binding.cartNoLayout) {
            Toast.makeText(getActivity(), "点击购物车", Toast.LENGTH_SHORT).show();
        } else if (view == binding.checkAll) {
            checkAll();
        }
    }

    private void goCheckout() {
        if (SessionManager.getInstance().checkLogin(this)) {
            userId = SessionManager.getInstance().getUserId();
            progressStart();
            // Same fetch as requestCartData, but after a non-empty response it goes straight on to
            // checkout using the freshly loaded checked total. Unlike requestCartData, an error
            // here leaves the badge count unchanged.
            ModelServiceFactory.get(getContext()).getTransactionService().getCartData(userId, new TransactionService.ShoppingCarResultCallback() {
                @Override
                public void onAfter(int id) {
                    progressEnd();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    setupEmptyView();
                }

                @Override
                public void onResponse(ShoppingCarResult response, int id) {
                    destroyTaskMap();
                    if (response == null || response.getShops() == null || response.getShops().size() == 0) {
                        setupEmptyView();
                        SessionManager.getInstance().setCartCount(0);
                    } else {
                        SessionManager.getInstance().setCartCount(response.getCount());
                        binding.cartNoLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.linearLayout.setVisibility(View.VISIBLE);
                        cart = new Cart(response);
                        onRefreshData();
                        if (cart.getTotalChecked() == 0) {
                            Snackbar.make(binding.getRoot(), "没有勾选商品", Snackbar.LENGTH_SHORT).show();
                        } else {
                            SelectedGoods selectedGoods = new SelectedGoods(cart);
                            ConfirmOrderActivity.newInstance(getContext(), selectedGoods);
                        }


                    }

                }
            });
        }
    }

    private void checkAll() {
        // The checkbox has already toggled itself when onClick runs, so its state is the one the
        // user asked for.
        boolean check = binding.checkAll.isChecked();
        cart.onCheckedStateChanged(check);
        // Every goods node in every shop gets a check-state sync task, since the whole cart
        // changed at once.
        for (Cart.ShopNode shopNode : cart.getChilds()) {
            for (Cart.GoodsNode goodsNode : shopNode.getChilds()) {
                startCheckStateUpdateTask(goodsNode);
            }
        }
        onRefreshData();
    }

    @Override
    public void onGoodsCountUpdate(final int position, final Cart.GoodsNode item, final int count) {
        if (item != null) {
            // If a task is already running for this node, only its pending count is replaced;
            // otherwise a new task is registered, given the count and started.
            if (countUpdateTaskMap.containsKey(item)) {
                GoodsCountUpdateTask task = countUpdateTaskMap.get(item);
                task.setUpdateCount(count);
            } else {
                GoodsCountUpdateTask task = new GoodsCountUpdateTask(getContext(), userId, item) {
                    @Override
                    public void onAfter() {
                        // Recomputes the bottom-bar totals once the server has answered.
                        refreshView();
                    }

                    @Override
                    public void onFailed() {
                        // Rebinds the row only if the adapter position still holds the same node,
                        // because deletes or a refresh may have moved rows since the change was
                        // made.
                        CartEntity entity = adapter.getCartEntity(position);
                        if (entity != null) {
                            if (entity.getGoodsNode() == item) {
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                };
                countUpdateTaskMap.put(item, task);
                task.setUpdateCount(count);
                task.startTask();
            }
        }
    }

    @Override
    public void onShopCheckStateUpdate(int position, Cart.ShopNode shop, boolean nowChecked) {
        if (shop != null) {
            // The local tree and the screen change first, then each goods in the shop gets its own
            // server sync.
            shop.onCheckedStateChanged(false, nowChecked);
            onRefreshData();
            for (Cart.GoodsNode goodsNode : shop.getChilds()) {
                startCheckStateUpdateTask(goodsNode);
            }
        }
    }

    @Override
    public void onGoodsCheckStateUpdate(int position, Cart.GoodsNode item, boolean nowChecked) {
        if (item != null) {
            // Same optimistic order as the shop case: local state and UI first, then one sync task
            // for this node.
            item.onCheckedStateChanged(false, nowChecked);
            onRefreshData();
            startCheckStateUpdateTask(item);
        }
    }

    private void startCheckStateUpdateTask(Cart.GoodsNode goodsNode) {
        // update() is called before startTask() for a new task, and alone for an existing one, so
        // each call sends the node's current check state.
        if (checkUpdateTaskMap.containsKey(goodsNode)) {
            GoodsCheckStateUpdateTask task = checkUpdateTaskMap.get(goodsNode);
            task.update();
        } else {
            GoodsCheckStateUpdateTask task = new GoodsCheckStateUpdateTask(getContext(), userId, goodsNode) {
                // The callbacks are empty because the UI was already refreshed before the task
                // started.
                @Override
                public void onAfter() {

                }

                @Override
                public void onFailed() {

                }
            };
            checkUpdateTaskMap.put(goodsNode, task);
            task.update();
            task.startTask();
        }
    }

    @Override
    public void onSelectGoodsPromotion(Cart.GoodsNode goodsNode) {
        ArrayList<PromotionItem> promotionItemList = new ArrayList<PromotionItem>();
        final ShoppingCarResult.Goods goods = goodsNode.getGoods();
        final ShoppingCarResult.Promotions promotions = goods.getPromotions();
        // With no promotions object the method does nothing and no picker opens.
        if (promotions != null) {
            final ShoppingCarResult.Promotion defaultPromotion = promotions.getDefaultPromotion();
            // The first entry stands for no promotion and is selected when the goods has no
            // default promotion.
            promotionItemList.add(PromotionItem.NULL);
            // PromotionItem.NULL is a shared instance, so its selected flag is set on every call.
            PromotionItem.NULL.setSelected(defaultPromotion == null);
            final LinkedHashMap<String, ShoppingCarResult.Promotion> details = promotions.getDetails();
            if (details != null) {
                for (Map.Entry<String, ShoppingCarResult.Promotion> entry : details.entrySet()) {
                    // Marks selected the detail whose id matches the default; for example, with
                    // default id 5 only the entry with id 5 is added as selected.
                    if (defaultPromotion == null) {
                        promotionItemList.add(new PromotionItem(entry.getValue().getId(), entry.getValue().getName(), false));
                    } else {
                        if (entry.getValue().getId() == defaultPromotion.getId()) {
                            promotionItemList.add(new PromotionItem(entry.getValue().getId(), entry.getValue().getName(), true));
                        } else {
                            promotionItemList.add(new PromotionItem(entry.getValue().getId(), entry.getValue().getName(), false));
                        }
                    }
                }
            }
            SelectPromotionFragment fragment = SelectPromotionFragment.newInstance(promotionItemList, new SelectPromotionFragment.ConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(final PromotionItem promotionItem) {
                    progressStart();
                    int userId = SessionManager.getInstance().getUserId();
                    String promotionId = String.valueOf(promotionItem.getId());
                    // Choosing the no-promotion entry sends an empty promotion id instead of the
                    // entry's id.
                    if (promotionItem == PromotionItem.NULL) {
                        promotionId = "";
                    }
                    ModelServiceFactory.get(getContext()).getTransactionService().updateItemPromotionSelectInCar(userId, goods.getCartId(), promotionId, new BaseCallback.VoidCallback() {
                        @Override
                        public void onAfter(int id) {
                            progressEnd();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DefaultActivity activity = (DefaultActivity) getActivity();
                            activity.handleHttpRequestError(e.getMessage());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // Compares against the default captured when the picker opened and
                            // changes the local model only when the choice differs. For example,
                            // with default 5, picking 5 changes nothing, picking 7 sets the
                            // default to details.get("7"), and picking the empty entry clears it.
                            // The lookup expects details to be keyed by the promotion id as a
                            // string.
                            if (defaultPromotion == null) {
                                if (promotionItem != PromotionItem.NULL) {
                                    promotions.setDefaultPromotion(details.get(String.valueOf(promotionItem.getId())));
                                    onRefreshData();
                                }
                            } else {
                                if (promotionItem == PromotionItem.NULL) {
                                    promotions.setDefaultPromotion(null);
                                    onRefreshData();
                                } else {
                                    if (promotionItem.getId() != defaultPromotion.getId()) {
                                        promotions.setDefaultPromotion(details.get(String.valueOf(promotionItem.getId())));
                                        onRefreshData();
                                    }
                                }
                            }
                        }
                    });
                }
            });
            DefaultActivity activity = (DefaultActivity) getActivity();
            activity.showDialogFragment(fragment);

        }
    }

    @Override
    public void onGoodsNodeDelete(final List<Cart.GoodsNode> goodsNodes) {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                progressStart();
                // Each goods is sent as its goods id with its SKU id, and the quantities are
                // summed so the badge can drop by that amount; nodes with counts 2 and 3 give a
                // finalCount of 5.
                List<TransactionService.SkuInfo> skuInfos = new ArrayList<>();
                int count = 0;
                for (Cart.GoodsNode node : goodsNodes) {
                    skuInfos.add(new TransactionService.SkuInfo(node.getGoods().getId(), node.getGoods().getSkuId()));
                    count += node.getGoods().getCount();
                }
                final int finalCount = count;
                ModelServiceFactory.get(getContext().getApplicationContext()).getTransactionService().delItemFromCar(userId, skuInfos, new BaseCallback.VoidCallback() {
                    @Override
                    public void onAfter(int id) {
                        progressEnd();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Nodes are removed locally only after the server confirms the delete; on
                        // error the list is left unchanged and a toast shows the message.
                        SessionManager.getInstance().addCartCount(0 - finalCount);
                        for (Cart.GoodsNode node : goodsNodes) {
                            node.onDelete(false);
                        }
                        // Closes any swiped-open row menu before the list is rebuilt without the
                        // deleted rows.
                        adapter.closeMenu();
                        onRefreshData();
                    }
                });
            }
        });
        DefaultActivity activity = (DefaultActivity) getActivity();
        activity.showDialogFragment(fragment);

    }

    @Override
    public void onRefreshData() {
        // The entities depend on the mode, so they are rebuilt after every mode switch as well as
        // after data changes.
        List<CartEntity> cartEntities = cart.getCartEntities(isEdit());
        adapter.setEntities(cartEntities);
        // Keeps the check-all box in step with the cart's aggregate checked state.
        binding.checkAll.setChecked(cart.isChecked());
        refreshView();
    }

    private void refreshView() {
        binding.cartButtonEdit.setVisibility(View.VISIBLE);
        if (isEdit()) {
            setupEditView();
        } else {
            setupSelectView();
        }
    }

    private void setupEditView() {
        // Total is checked goods money plus checked tax; for example 100.0 plus 9.5 shows 109.5
        // through the label_rmb format.
        float totalAmount = cart.getCheckedTotalMoney();
        float tex = cart.getCheckedTotalTax();
        float total = totalAmount + tex;
        int count = cart.getTotalChecked();
        // The two setup methods fill the same totals and differ only in the checkout button's
        // label resource.
        binding.textTotalFee.setText(getString(R.string.label_rmb, total));
        binding.textTax.setText(getString(R.string.label_contain_tax_default, tex));
        binding.buttonCheckout.setText(getString(R.string.label_checkout_edit_count, count));
    }

    private void setupSelectView() {
        float totalAmount = cart.getCheckedTotalMoney();
        float tex = cart.getCheckedTotalTax();
        float total = totalAmount + tex;
        int count = cart.getTotalChecked();
        binding.textTotalFee.setText(getString(R.string.label_rmb, total));
        binding.textTax.setText(getString(R.string.label_contain_tax_default, tex));
        // Uses the checkout label with the checked count, where edit mode uses the delete-style
        // count label.
        binding.buttonCheckout.setText(getString(R.string.label_checkout_with_count, count));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("CartFragment", "requestCode  = " + requestCode + " resultCode =" + resultCode);
        // For request code 1001, any result other than RESULT_OK, including a cancel, triggers the
        // activity's back handling.
        if (requestCode == 1001 && resultCode != Activity.RESULT_OK) {
            this.getActivity().onBackPressed();
        }
    }
}
