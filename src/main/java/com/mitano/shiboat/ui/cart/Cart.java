/*
 * Builds a three-level tree from a ShoppingCarResult: Cart holds ShopNode children, each ShopNode
 * holds GoodsNode children, and every node keeps a checked flag and a link to its parent. Check
 * changes flow down from the cart or a shop to all descendants. They flow up from a goods or shop
 * through onChildCheckedStateChanged, where the parent recomputes its flag as the AND of its
 * children's flags. Deletes start at a GoodsNode and climb, so a shop left without goods removes
 * itself from the cart. Money, tax and transport totals are sums over goods nodes, and
 * getCartEntities flattens the tree into list rows.
 */
package com.mitano.shiboat.ui.cart;

import com.mitano.shiboat.bean.ShoppingCarResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Cart implements Serializable {

    /**
     * True only when every shop is checked. calChildChecked yields true for an empty list, so a
     * cart with no shops starts checked.
     */
    private boolean checked = false;
    private List<ShopNode> childs;

    public Cart(ShoppingCarResult result) {

        // addFirst reverses the map's iteration order: shops met as A, B, C end up in childs as C,
        // B, A.
        LinkedList<ShopNode> shopNodes = new LinkedList<>();
        for (Map.Entry<String, ShoppingCarResult.Shop> shopEntry : result.getShops().entrySet()) {
            shopNodes.addFirst(new ShopNode(shopEntry.getValue(), this));
        }
        childs = shopNodes;
        // This is computed only after childs is assigned, because calChildChecked iterates it.
        checked = calChildChecked();
    }

    private boolean calChildChecked() {
        boolean parentChecked = true;
        for (ShopNode shopNode : this.childs) {
            parentChecked = parentChecked
                    && shopNode.isChecked();
        }

        return parentChecked;
    }

    // View types: 1 top, 2 body, 3 body edit, 4 bottom, 5 hint, 6 invalid body, 7 invalid body edit
    public List<CartEntity> getCartEntities(boolean isEdit) {

        // Rows come out as a top row, one body row per goods, then a bottom row before the next
        // shop's top row. The last shop's trailing bottom row is replaced by the optional hint row
        // and one final bottom row. Example: shops S1 (g1) and S2 (g2, g3 invalid), not editing,
        // checked total 2500, give types 1, 2, 4, 1, 2, 6, 5, 4.
        List<CartEntity> entities = new ArrayList<>();

        CartEntity entity = null;

        for (ShopNode shopNode : childs) {

            // The pending bottom row of the previous shop is added here, so it lands between
            // shops. On the first shop, entity is still null.
            if (entity != null) {
                entities.add(entity);
            }

            entity = new CartEntity();
            entity.setShopNode(shopNode);
            entity.setType(1);
            entities.add(entity);

            for (GoodsNode goodsNode : shopNode.getChilds()) {
                entity = new CartEntity();

                // Edit mode picks type 3 or 7 and normal mode picks 2 or 6, depending on whether
                // the goods is valid.
                if (isEdit) {
                    if (goodsNode.getGoods().isValid()) {
                        entity.setType(3);
                    } else {
                        entity.setType(7);
                    }
                } else {
                    if (goodsNode.getGoods().isValid()) {
                        entity.setType(2);
                    } else {
                        entity.setType(6);
                    }
                }

                entity.setGoodsNode(goodsNode);
                entities.add(entity);
            }

            // This bottom row is held as pending and is added only if another shop follows.
            entity = new CartEntity();
            entity.setType(4);
        }

        // The hint row appears only outside edit mode and when checked goods total more than 2000.
        // An empty cart totals 0, so it yields a single bottom row.
        if (!isEdit && getCheckedTotalMoney() > 2000) {
            entity = new CartEntity();
            entity.setType(5);
            entities.add(entity);
        }


        entity = new CartEntity();
        entity.setType(4);

        entities.add(entity);

        return entities;
    }

    /**
     * Collects checked goods shop by shop, keeping the order of childs.
     */
    public List<GoodsNode> getCheckedGoodsNodes() {
        List<GoodsNode> goodsNodes = new ArrayList<>();
        for (ShopNode shopNode : this.childs) {
            goodsNodes.addAll(shopNode.getCheckedGoodsNodes());
        }

        return goodsNodes;
    }

    /**
     * Invalid goods add 0 even when checked, because GoodsNode.getMoney returns 0 for them.
     */
    public float getCheckedTotalMoney() {

        float totalMoney = 0f;
        for (ShopNode shopNode : childs) {
            totalMoney += shopNode.getCheckedTotalMoney();
        }
        return totalMoney;
    }

    public float getCheckedTotalTax() {
        float totalTax = 0;
        for (ShopNode shopNode : childs) {
            totalTax += shopNode.getCheckedTotalTax();
        }
        return totalTax;
    }

    /**
     * The fee is taken once per checked goods node and is not multiplied by its count.
     */
    public float getCheckedTransportFee() {

        float transportFee = 0;

        for (ShopNode shopNode : childs) {
            transportFee += shopNode.getCheckedTransportFee();
        }

        return transportFee;
    }

    public List<ShopNode> getChilds() {
        return childs;
    }

    /**
     * Counts checked goods nodes, invalid ones included, since ShopNode.getTotalChecked tests only
     * the flag.
     */
    public int getTotalChecked() {
        int totalChecked = 0;
        for (ShopNode shopNode : childs) {
            totalChecked += shopNode.getTotalChecked();
        }
        return totalChecked;
    }

    /**
     * Sums all goods whatever their checked state; invalid goods still give 0.
     */
    public float getTotalMoney() {

        float totalMoney = 0f;
        for (ShopNode shopNode : childs) {
            totalMoney += shopNode.getTotalMoney();
        }
        return totalMoney;
    }

    public float getTotalTax() {
        float totalTax = 0;
        for (ShopNode shopNode : childs) {
            totalTax += shopNode.getTotalTax();
        }
        return totalTax;
    }


    public boolean isChecked() {
        return checked;
    }

    /**
     * Passes fromChild true so the shops do not call back into this cart; the cart then sets its
     * own flag directly.
     */
    public void onCheckedStateChanged(boolean isChecked) {
        for (ShopNode shopNode : this.childs) {
            shopNode.onCheckedStateChanged(true, isChecked);
        }

        this.checked = isChecked;
    }

    /**
     * Recomputes the flag from the shops' flags, and leaves it untouched when the result is the
     * same.
     */
    public void onChildCheckedStateChanged(boolean isChecked) {

        boolean originChecked = this.checked;
        boolean newChecked = calChildChecked();

        if (originChecked == newChecked) {
            return;
        }

        this.checked = newChecked;
    }

    /**
     * Removes by identity (==), stopping at the first match; a node that is not in the list leaves
     * the list unchanged.
     */
    public void onChildDelete(ShopNode shopNode) {
        Iterator<ShopNode> shopNodeIterator = this.childs.iterator();

        while (shopNodeIterator.hasNext()) {
            ShopNode r = shopNodeIterator.next();
            if (r == shopNode) {
                shopNodeIterator.remove();
                break;
            }
        }

        if (childs.size() == 0) {
            onDelete();
        }
    }

    /**
     * Each shop is told the delete comes from its parent, so no shop calls back into onChildDelete
     * while this loop iterates.
     */
    public void onDelete() {
        for (ShopNode shopNode : this.childs) {
            shopNode.onDelete(true);
        }
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChilds(List<ShopNode> childs) {
        this.childs = childs;
    }

    public static class GoodsNode implements Serializable {
        private boolean checked = false;
        private ShoppingCarResult.Goods goods;
        private ShopNode parent;

        public GoodsNode(ShoppingCarResult.Goods goods, ShopNode shopNode) {
            this.parent = shopNode;
            this.goods = goods;
            // Any nonzero checked value from the result counts as checked.
            this.checked = goods.getChecked() != 0;

            if (this.goods.getPromotions() != null && this.goods.getPromotions().getDetails() == null) {
            }

        }


        private ShoppingCarResult.Promotions fakePromotion() {

            ShoppingCarResult.Promotions promotions = new ShoppingCarResult.Promotions();

            LinkedHashMap<String, ShoppingCarResult.Promotion> promotionLinkedHashMap = new LinkedHashMap<String, ShoppingCarResult.Promotion>();
            ShoppingCarResult.Promotion promotion = new ShoppingCarResult.Promotion();

            promotion.setId(1);
            promotion.setName("hello kitty部分商品满99元95折，满199元9折");
            promotion.setTag("满折");

            promotionLinkedHashMap.put("1", promotion);
            promotions.setDefaultPromotion(promotion);
            promotions.setDetails(promotionLinkedHashMap);

            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(2);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("2", promotion);


            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(3);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("3", promotion);

            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(4);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("4", promotion);

            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(5);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("5", promotion);

            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(6);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("6", promotion);

            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(7);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("7", promotion);

            promotion = new ShoppingCarResult.Promotion();
            promotion.setId(8);
            promotion.setName("满99减5，满199减15");
            promotion.setTag("满减");

            promotionLinkedHashMap.put("8", promotion);



            return promotions;

        }

        public ShoppingCarResult.Goods getGoods() {
            return goods;
        }

        /**
         * Example: count 3 and price 12.5 give 37.5; invalid goods give 0.
         */
        public float getMoney() {
            return goods.isValid() ? goods.getCount() * goods.getPrice() : 0f;
        }

        /**
         * Per-unit tax, charged only for valid goods whose isDutyFree is exactly "0": allRate 10
         * and price 50 give 0.1 × 50 = 5.
         */
        public float getSingleTax() {

            return goods.isValid() &&
                    goods.getIsDutyFree() != null &&
                    goods.getIsDutyFree().equals("0") ? goods.getAllRate() / 100f * goods.getPrice() : 0f;
        }

        /**
         * Same rule as getSingleTax multiplied by count, but without the validity test, which
         * getTotalTax adds. Example: allRate 10, price 50, count 2 give 10.
         */
        public float getTax() {

            return goods.getIsDutyFree() != null &&
                    goods.getIsDutyFree().equals("0") ? goods.getAllRate() / 100f *
                    goods.getPrice() * goods.getCount() : 0f;
        }

        public float getTotalTax() {
            return goods.isValid() ? getTax() : 0f;
        }

        public float getTransportFee() {
            return goods.isValid()?goods.getTransportFee():0;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * fromChild true means ShopNode is pushing a state down, so the parent is not notified.
         * false sends the change up for the shop to recompute.
         */
        public void onCheckedStateChanged(boolean fromChild, boolean isChecked) {

            this.checked = isChecked;

            if (!fromChild) {
                this.parent.onChildCheckedStateChanged(isChecked);
            }
        }

        /**
         * Zero or negative counts are ignored, so this path never sets a count below 1.
         */
        public void onCountChange(int count) {
            if (count > 0) {
                goods.setCount(count);
            }
        }

        /**
         * Only a delete started here (fromParent false) reaches the shop; a call from a parent
         * does nothing at this level.
         */
        public void onDelete(boolean fromParent) {

            if (!fromParent) {
                parent.onChildDelete(this);
            }

        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setGoods(ShoppingCarResult.Goods goods) {
            this.goods = goods;
        }
    }

    public static class ShopNode implements Serializable {
        private boolean checked = false;
        private ShoppingCarResult.Shop shop;
        private List<GoodsNode> childs;
        private Cart parent;

        public ShopNode(ShoppingCarResult.Shop shop,Cart shopCar) {
            this.parent=shopCar;
            this.shop = shop;

            // addFirst reverses the goods map's order, in the same way as Cart does for shops.
            LinkedList<GoodsNode> goodsNodes = new LinkedList<>();

            for (Map.Entry<String, ShoppingCarResult.Goods> entry : shop.getGoodses().entrySet()) {
                goodsNodes.addFirst(new GoodsNode(entry.getValue(), this));
            }

            this.childs = goodsNodes;

            // An empty goods map leaves childs empty, and the shop then starts checked.
            this.checked = calChildChecked();
        }

        private boolean calChildChecked() {
            boolean parentChecked = true;
            for (GoodsNode goodsNode : this.childs) {
                parentChecked = parentChecked
                        && goodsNode.isChecked();
            }

            return parentChecked;
        }

        public List<GoodsNode> getCheckedGoodsNodes() {
            List<GoodsNode> checkedGoodsNodes = new ArrayList<>();
            for (GoodsNode goodsNode : childs) {
                if (goodsNode.checked) {
                    checkedGoodsNodes.add(goodsNode);
                }
            }

            return checkedGoodsNodes;
        }

        public float getCheckedTotalMoney() {
            float totalMoney = 0f;
            for (GoodsNode goodsNode : childs) {
                totalMoney = goodsNode.checked ? totalMoney + goodsNode.getMoney() : totalMoney;
            }
            return totalMoney;
        }

        public float getCheckedTotalTax() {

            float totalTax = 0f;
            for (GoodsNode goodsNode : childs) {
                totalTax = goodsNode.checked ? totalTax + goodsNode.getTotalTax() : totalTax;
            }

            return totalTax;
        }

        public float getCheckedTransportFee() {
            float transportFee = 0f;

            for (GoodsNode goodsNode : childs) {
                transportFee = goodsNode.isChecked() ? transportFee + goodsNode.getTransportFee() : transportFee;
            }

            return transportFee;

        }

        public List<GoodsNode> getChilds() {
            return childs;
        }

        public ShoppingCarResult.Shop getShop() {
            return shop;
        }

        public int getTotalChecked() {
            int totalChecked = 0;
            for (GoodsNode goodsNode : childs) {
                totalChecked = goodsNode.checked ? totalChecked + 1 : totalChecked;
            }
            return totalChecked;
        }

        public float getTotalMoney() {
            float totalMoney = 0f;
            for (GoodsNode goodsNode : childs) {
                totalMoney += goodsNode.getMoney();
            }
            return totalMoney;
        }

        public float getTotalTax() {
            float totalTax = 0f;
            for (GoodsNode goodsNode : childs) {
                totalTax += goodsNode.getTotalTax();
            }
            return totalTax;
        }

        public boolean isChecked() {
            return checked;
        }


        /**
         * Pushes the state to every goods with fromChild true so they do not call back here. The
         * cart is notified only when the change began at this shop.
         */
        public void onCheckedStateChanged(boolean fromChild, boolean isChecked) {
            for (GoodsNode goodsNode : this.childs) {
                goodsNode.onCheckedStateChanged(true, isChecked);
            }

            this.checked = isChecked;

            if (!fromChild) {
                parent.onChildCheckedStateChanged(this.checked);
            }
        }

        /**
         * The change walks up only when the shop's flag actually flips. Example: with goods [on,
         * off, off], unchecking the first keeps the shop off and the cart is not touched, while
         * checking the last unchecked goods turns the shop on and notifies the cart.
         */
        public void onChildCheckedStateChanged(boolean isChecked) {

            boolean originChecked = this.checked;
            boolean newChecked = calChildChecked();

            if (originChecked == newChecked) {
                return;
            }

            this.checked = newChecked;
            parent.onChildCheckedStateChanged(this.checked);
        }

        /**
         * Removes the first identical node; a shop emptied this way then deletes itself from the
         * cart through onDelete(false).
         */
        public void onChildDelete(GoodsNode goodsNode) {
            Iterator<GoodsNode> GoodsNodeIterator = this.childs.iterator();

            while (GoodsNodeIterator.hasNext()) {
                GoodsNode r = GoodsNodeIterator.next();
                if (r == goodsNode) {
                    GoodsNodeIterator.remove();
                    break;
                }
            }

            if (childs.size() == 0) {
                onDelete(false);
            }
        }

        /**
         * With fromParent false, each goods gets onDelete(true), which does nothing at its level,
         * and the cart then removes this shop. With true, nothing happens here.
         */
        public void onDelete(boolean fromParent) {
            if (!fromParent) {
                for (GoodsNode goodsNode : this.childs) {
                    goodsNode.onDelete(true);
                }

                parent.onChildDelete(this);
            }


        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setChilds(List<GoodsNode> childs) {
            this.childs = childs;
        }

        public void setShop(ShoppingCarResult.Shop shop) {
            this.shop = shop;
        }
    }

}
