/*
 * Shows a shop's category tree, received through the intent, as a two-column grid. handleData
 * flattens the tree into adapter entities: one leading top entry, then each first-level category
 * followed by its children. A span lookup keyed on the adapter's view types decides which rows
 * fill the width. setupView must run before handleData, because handleData writes into the adapter
 * that setupView creates.
 */
package com.mitano.shiboat.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityShopCategoryBinding;
import com.mitano.shiboat.ui.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryActivity extends DefaultActivity{

    private static final String CATEGORY_DATA = "category_data";
    private static final String SHOP_ID = "shop_id";

    private ActivityShopCategoryBinding binding;
    private ShopCategoryAdapter adapter;
    private ArrayList<ShopCategoryNode> nodes;
    private int shopId;

    /**
     * Example: categories A (children a1, a2) and B (no children) become top, A, a1, a2, B, which
     * is five entries. A node whose children list is null would throw in the inner loop.
     * ShopActivity always sets one, empty if need be.
     */
    private void handleData(ArrayList<ShopCategoryNode> categories) {
        List<ShopCategoryAdapterEntity> entities = new ArrayList<>();
        ShopCategoryAdapterEntity entity = new ShopCategoryAdapterEntity();
        // The top entry is always first, ahead of every category.
        entity.setTop("top");
        entities.add(entity);

        for (ShopCategoryNode node : categories) {
            ShopCategoryAdapterEntity categoryAdapterEntity = new ShopCategoryAdapterEntity();
            categoryAdapterEntity.setFirst(node);
            entities.add(categoryAdapterEntity);
            List<ShopCategoryNode> secondNodes = node.getChildren();
            for (ShopCategoryNode secondNode : secondNodes) {
                categoryAdapterEntity = new ShopCategoryAdapterEntity();
                categoryAdapterEntity.setSecond(secondNode);
                entities.add(categoryAdapterEntity);
            }
        }
        adapter.setEntities(entities);
    }

    /**
     * The ArrayList travels as a Serializable extra, so every ShopCategoryNode in it must be
     * serializable.
     */
    public static void newInstance(Context context, ArrayList<ShopCategoryNode> nodes, int shopId) {
        Intent intent = new Intent(context, ShopCategoryActivity.class);
        intent.putExtra(CATEGORY_DATA, nodes);
        intent.putExtra(SHOP_ID, shopId);
        context.startActivity(intent);
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter receives the shop id, which is -1 when the extra was missing.
        adapter = new ShopCategoryAdapter(this, shopId);
        // Two spans per row, so an item given span 1 shares its row with one neighbour.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // only view type 3 takes a single column; every other row spans both
                if (adapter.getItemViewType(position) == 1 ||
                        adapter.getItemViewType(position) == 2) {
                    return 2;
                }

                if (adapter.getItemViewType(position) == 3) {
                    return 1;
                }
                return 2;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceShopCategoryDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_category);
        setSupportActionBar(binding.toolbar);
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is missing, and handleData would then
        // throw on its loop.
        nodes = (ArrayList<ShopCategoryNode>) intent.getSerializableExtra(CATEGORY_DATA);
        // Falls back to -1 when no shop id extra was passed.
        shopId = intent.getIntExtra(SHOP_ID, -1);
        setupView();
        handleData(nodes);
    }
}
