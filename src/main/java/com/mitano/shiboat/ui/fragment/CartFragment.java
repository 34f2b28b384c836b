/*
 * Shows a shopping cart as one flat list of typed rows and switches between a checkout mode and an
 * edit mode for deleting. Rows of type 0 are shop headers, type 1 are goods, type 2 are shop
 * footers that hold sums, and initFake adds one final type 3 row. The same entities move between
 * CartAdapter, used for checkout, and CartDemoAdapter, used for editing. Each adapter reports its
 * selection through OnSumChange or OnEditChange, and these keep the select-all box and the bottom
 * button in step. The isOpenChecked and isOpenEditChecked flags stop the select-all listener from
 * calling checkAll again when code, not the user, changes the box.
 */
package com.mitano.shiboat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.b.a_2;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.URLConfig;
import com.mitano.shiboat.databinding.FragmentCartBinding;
import com.mitano.shiboat.entity.item.CartEntity;
import com.mitano.shiboat.listener.OnEditChange;
import com.mitano.shiboat.listener.OnSumChange;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.adapter.cart.CartAdapter;
import com.mitano.shiboat.ui.adapter.cart.CartDemoAdapter;
import com.mitano.shiboat.ui.settlement.ConfirmOrderActivity;
import com.mitano.shiboat.util.CommonUtils;
import com.mitano.shiboat.widget.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartFragment extends DefaultFragment implements View.OnClickListener,CartDemoAdapter.IonSlidingViewClickListener {

    private FragmentCartBinding binding;
    private CartAdapter adapter;
    private CartDemoAdapter editAdapter;

    private OnSumChange onSumChange;
    private OnEditChange onEditChange;
    /**
     * These are the sample rows built by initFake and given to the checkout adapter.
     */
    private List<CartEntity> entities = new ArrayList<>();
    /**
     * Holds the list of whichever adapter is being left, so it can be handed to the other adapter
     * when the mode switches.
     */
    private List<CartEntity> entities_tem = new ArrayList<>();
    /**
     * True while CartDemoAdapter is installed. The select-all listener and both change callbacks
     * use it to pick their mode's branch.
     */
    private boolean isEdit = false;
    //用于判断是全选事件执行完checkbox状态改变后，再次被对应的条目事件所改变
    private boolean isOpenChecked = true;
    //用于判断是全选事件执行完checkbox状态改变后，再次被对应的条目事件所改变
    private boolean isOpenEditChecked = true;
    /**
     * initDialog creates a new dialog before each delete prompt, so the buttons always belong to
     * the current request.
     */
    ConfirmDialog dialog;

    public CartFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CartAdapter(getContext());
        editAdapter = new CartDemoAdapter(getContext());
        // Item clicks and delete-button clicks from the edit adapter come back to this fragment.
        editAdapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        // initChange must run before setupView, because setupView hands onSumChange and
        // onEditChange to the adapters; in the other order they would receive null.
        initChange();
        setupView();
        initFake();
        return binding.getRoot();
    }

    /**
     * 购物车和编辑状态的列表切换
     */
    private void changeRecycleView() {
        // The edit button's label acts as the mode flag. "完成" is shown while editing, so this
        // branch goes back to checkout mode.
        if (binding.cartButtonEdit.getText().toString().equals("完成")) {
            binding.cartButtonEdit.setText("编辑");
            binding.cartCheck.setVisibility(View.VISIBLE);
            isEdit = false;
            binding.cartPrice.setVisibility(View.VISIBLE);
            binding.buttonCheckout.setText("去结算");
            // The list is taken from the edit adapter, so rows deleted while editing are also gone
            // from checkout.
            entities_tem = editAdapter.getEntities();
            // While the flag is false, a select-all change fired by setChecked(false) skips
            // checkAll. The listener and the following assignment both set the flag back to true.
            isOpenChecked = false;
            for (CartEntity entity : entities_tem) {
                entity.setCheck(false);
            }
            binding.checkAll.setChecked(false);
            isOpenChecked = true;
            adapter.setOnSumChange(onSumChange);
            binding.recyclerView.setAdapter(adapter);
            // The totals are reset by hand because the rows were unchecked directly, without the
            // adapter reporting a new sum.
            binding.textTotalFee.setText(getString(R.string.label_rmb, 0.0f));
            binding.textTax.setText(getString(R.string.label_contain_tax_default, 0.0f, 0.0f));
            adapter.setEntities(entities_tem);
        } else {
            binding.cartButtonEdit.setText("完成");
            // isEdit is set first so that the select-all listener, if setChecked(false) fires it,
            // takes the edit branch.
            isEdit = true;
            binding.cartPrice.setVisibility(View.INVISIBLE);
            binding.buttonCheckout.setText("删  除");
            // Every row from the checkout list is unchecked here, so no checkout selection turns
            // into a delete selection.
            entities_tem = adapter.getEntities();
            isOpenEditChecked = false;
            for (CartEntity entity : entities_tem) {
                entity.setCheck(false);
            }
            editAdapter.setOnEditChange(onEditChange);
            binding.recyclerView.setAdapter(editAdapter);
            editAdapter.setEntities(entities_tem);
            binding.checkAll.setChecked(false);
            isOpenEditChecked = true;
        }
    }

    public void initChange() {
        onSumChange = new OnSumChange() {
            @Override
            public void sumPrice(int count, float price, float discount, float tax) {
                // Keeps select-all in step with the count. If getCartNum returns 3, a count of 0,
                // 1 or 2 unchecks the box and a count of 3 checks it. Each change is wrapped by
                // isOpenChecked so the listener does not push checkAll back onto the rows.
                if (!isEdit) {
                    if (count < adapter.getCartNum() && count >= 0) {
                        isOpenChecked = false;
                        binding.checkAll.setChecked(false);
                        isOpenChecked = true;
                    } else if (count == adapter.getCartNum() && count > 0) {
                        isOpenChecked = false;
                        Log.e(this.getClass().getSimpleName(), "全选按钮变为true 此时count为" + count);
                        binding.checkAll.setChecked(true);
                        isOpenChecked = true;
                    }
                }

        // This part sits outside the isEdit check, so it runs in both modes. The total shown is
        // price plus discount, and the tax line is given discount and tax.
        binding.buttonCheckout.setText(getString(R.string.label_checkout_with_count,count));
        binding.textTotalFee.setText(getString(R.string.label_rmb,price+discount));
        binding.textTax.setText(getString(R.string.label_contain_tax_default,discount,tax));
    }
};

        onEditChange = new OnEditChange() {
            @Override
            public void editSum(int count) {
                // Only acts in edit mode, where the bottom button shows how many rows are chosen
                // for deletion.
                if (isEdit) {
                    if (count < editAdapter.getCartNum() && count >= 0) {
                        isOpenEditChecked = false;
                        binding.checkAll.setChecked(false);
                        isOpenEditChecked = true;
                    } else if (count == editAdapter.getCartNum() && count > 0) {
                        isOpenEditChecked = false;
                        Log.e(this.getClass().getSimpleName(), "全选按钮变为true 此时count为" + count);
                        binding.checkAll.setChecked(true);
                        isOpenEditChecked = true;
                    }
                    binding.buttonCheckout.setText(getString(R.string.label_checkout_edit_count, count));
                }
            }
        };
    }

    public void initDialog() {
        dialog = new ConfirmDialog(getActivity());
        dialog.setMsgText("确定要删除吗？");
        dialog.setBtnCount(2);
    }

    //判断是否数据为空
    public void isNodataShow() {
        // Counts only type 1 rows in the edit adapter, so shop headers, footers or the final row
        // that remain do not stop the empty layout from showing. When no goods remain, select-all
        // is cleared without calling checkAll and the button goes back to its delete label.
        boolean have = false;
        for (CartEntity entity : editAdapter.getEntities()) {
            if (entity.getType() == 1) {
                have = true;
                break;
            }
        }
        if (!have) {
            binding.cartNoLayout.setVisibility(View.VISIBLE);
            isOpenEditChecked = false;
            binding.checkAll.setChecked(false);
            isOpenEditChecked = true;
            binding.buttonCheckout.setText("删  除");
        }
    }

    /**
     * 初始化控件事件
     */
    private void setupView() {
        binding.cartNullImg.setOnClickListener(this);
        binding.cartButtonEdit.setOnClickListener(this);
        // A false flag for the current mode means code changed the box, so checkAll is skipped.
        // Either way the flag is set back to true, ready for the next tap by the user.
        binding.checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e(this.getClass().getSimpleName(), "执行全选 " + isChecked);
                if (isEdit) {
                    if (isOpenEditChecked) {
                        editAdapter.checkAll(isChecked);
                    }
                    isOpenEditChecked = true;
                } else {
                    if (isOpenChecked) {
                        adapter.checkAll(isChecked);
                    }
                    isOpenChecked = true;
                }
            }
        });
        // isEdit is still false here, so if this fires the listener it calls
        // adapter.checkAll(false).
        binding.checkAll.setChecked(false);
        adapter.setOnSumChange(onSumChange);
        editAdapter.setOnEditChange(onEditChange);
        binding.buttonCheckout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        System.out.println("onClick");
        if(view == binding.buttonCheckout){
            // The mode is read from the edit button's label. "编辑" means checkout mode, which
            // passes the checkout list to ConfirmOrderActivity under "cartEntities". Otherwise a
            // confirm dialog deletes the chosen rows.
            if(binding.cartButtonEdit.getText().toString().equals("编辑")){
                System.out.println("buttonCheckout");
                Intent intent = new Intent(getContext(),ConfirmOrderActivity.class);
                intent.putExtra("cartEntities",(Serializable)adapter.getEntities());
                startActivity(intent);
            }else{
                initDialog();
                dialog.setNegativeBtn("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editAdapter.closeMenu();
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveBtn("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After the chosen rows are removed, isNodataShow checks whether any goods
                        // are left.
                        editAdapter.removeDatas();
                        dialog.dismiss();
                        isNodataShow();
                    }
                });
                dialog.show();
            }
        } else if (view == binding.cartButtonEdit) {
            changeRecycleView();
        } else if (view == binding.cartNoLayout) {
            Toast.makeText(getActivity(), "点击购物车", Toast.LENGTH_SHORT).show();
        }
    }

    private void getCart() {
        if(AppController.getInstance().getUserStatus().isLogin()){
            // The sign is computed over the map as it stands, so it must be added last, after the
            // timestamp.
            Map<String,String> params = new HashMap<>();
            params.put("method", "shopping.car");
            params.put("format", "json");
            params.put("v", "v1");
            params.put("user_id", "4");
            params.put("sign_type", "MD5");
            params.put("timestamp", CommonUtils.getTimestamp());
            params.put("sign", CommonUtils.genSign(params));

            CommonUtils.printParams(params);

            // The response's "result" object goes to handleResult; the error listener does
            // nothing.
            com.android.volley.a.a_2.a().a(new a_2(Request.Method.POST, URLConfig.domain, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    handleResult(response.optJSONObject("result"));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, params));
        }
    }

    /**
     * Turns the result into rows. For each shop it adds a type 0 header, one type 1 row per goods
     * item, and then a type 2 footer with that shop's summed price, preference and tax. If a
     * "shops", "activity" or "goods" array is missing, optJSONArray returns null and the next
     * length() call throws. The catch prints the exception, and the adapter keeps what it was
     * given after the last complete shop.
     */
    private void handleResult(JSONObject result){
        try{
            List<CartEntity> entities = new ArrayList<>();
            //shop
            JSONArray shops = result.optJSONArray("shops");

            for(int i=0;i<shops.length();i++) {
                JSONObject shop = shops.optJSONObject(i);
                CartEntity head = new CartEntity();
                head.setType(0);
                head.setName(shop.optString("shop_name"));

                //activity
                JSONArray activity = shop.optJSONArray("activity");

                // Only the first activity entry of a shop is used.
                if (activity.length() > 0) {
                    head.setActivity(activity.optJSONObject(0).optString("activity_name"));
                    head.setSummary("，");
                    head.setActionName(activity.optJSONObject(0).optString("activity_tag"));
                    head.setActivityUrl(shop.optString("activityUrl"));
                }

                entities.add(head);

                JSONArray goods = shop.optJSONArray("goods");
                float price = 0.0f;
                float prefer = 0.0f;
                float tax = 0.0f;
                //商品详细信息
                for(int j=0;j<goods.length();j++){
                    JSONObject goodsItem = goods.optJSONObject(j);
                    CartEntity item = new CartEntity();
                    item.setType(1);
                    item.setResId(R.mipmap.panda2);
                    item.setGoodsName(goodsItem.optString("title"));
                    item.setGoodsId(goodsItem.optString("item_id"));
                    // Price and tax are parsed only when the string is not empty. An empty string
                    // leaves the entity's default, while text that is not a number throws
                    // NumberFormatException and ends the whole parse.
                    if(!TextUtils.isEmpty(goodsItem.optString("price")))
                        item.setPrice(Float.parseFloat(goodsItem.optString("price")));
                    if(!TextUtils.isEmpty(goodsItem.optString("tax")))
                        item.setTax(Float.parseFloat(goodsItem.optString("tax")));
                    entities.add(item);

                    // For example, goods priced 10.5 and 20 with tax 1 and 2 give a footer with a
                    // price of 30.5 and tax of 3. The preference comes from getPreferential, which
                    // is never set here.
                    tax += item.getTax();
                    price += item.getPrice();
                    prefer += item.getPreferential();
                }

                CartEntity foot = new CartEntity();
                foot.setType(2);
                foot.setSumPrice(price);
                foot.setSumPreferential(prefer);
                foot.setSumTax(tax);
                entities.add(foot);

                // This runs after every shop with the growing list, so the adapter is refreshed
                // once per shop.
                adapter.setEntities(entities);
            }

        }catch(Exception e){
            e.printStackTrace();
            System.out.println(e.toString());
        }
    }

    private void initFake() {
        //初始化假数据
        entities.clear();
        // Six shops, each with 1 header, 3 goods and 1 footer, make 30 rows; the final type 3 row
        // brings the total to 31. The footers here hold no sums.
        for(int i=0;i<6;i++){
            CartEntity entity = new CartEntity();
            entity.setType(0);
            entity.setName("示例旗舰店" + i);
            entity.setActivity("满减");
            entity.setSummary("还差200元即可享受满减，");
            entity.setActionName("去凑单");
            entity.setShopId("01");
            entities.add(entity);
            for(int j=0;j<3;j++){
                //商品详细信息
                CartEntity entity1 = new CartEntity();
                entity1.setType(1);

                entity1.setShopId("02");
                entity1.setResId(R.mipmap.cart_item_default1);
                entity1.setGoodsName("示例熊猫公仔");
                entity1.setGoodsId("123");
                entity1.setPrice(123.0f);
                entity1.setCount(1);
                entity1.setTaxRate(11);
                entity1.setTax(12);
                entities.add(entity1);
            }
            CartEntity entity2 = new CartEntity();
            entity2.setType(2);
            entities.add(entity2);
        }
        CartEntity entity3 = new CartEntity();
        entity3.setType(3);
        entities.add(entity3);

        adapter.setEntities(entities);
    }

    @Override
    public void onItemClick(View v, int position) {
    }


    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        initDialog();
        dialog.setNegativeBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editAdapter.closeMenu();
                dialog.dismiss();
            }
        });
        dialog.setPositiveBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editAdapter.removeData(position);
                dialog.dismiss();
                isNodataShow();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        Log.e(this.getClass().getSimpleName(), "onDestroyView");
        // Puts the fragment back in checkout mode before the view is destroyed. In edit mode, the
        // edit list moves back into the checkout adapter. In both modes only header and goods rows
        // are unchecked. isEdit is reset because the field outlives the view.
        if (isEdit) {
            binding.recyclerView.setAdapter(adapter);
            entities_tem = editAdapter.getEntities();
            for (CartEntity entity : entities_tem) {
                if (entity.getType() == 1 || entity.getType() == 0) {
                    Log.e("编辑状态", "设置为false");
                    entity.setCheck(false);
                }
            }
            adapter.setEntities(entities_tem);
            isEdit = false;
        } else {
            for (CartEntity entity : adapter.getEntities()) {
                if (entity.getType() == 1 || entity.getType() == 0) {
                    Log.e("非编辑状态", "设置为false");
                    entity.setCheck(false);
                }
            }
        }
        // With isEdit now false, clearing select-all can fire the listener, which then calls
        // adapter.checkAll(false).
        binding.checkAll.setChecked(false);
        binding.buttonCheckout.setText(getString(R.string.label_checkout_with_count,0));
        super.onDestroyView();
    }
}
