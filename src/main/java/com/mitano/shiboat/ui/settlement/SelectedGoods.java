/*
 * Builds, from a Cart, the checked goods grouped by shop for submitting an order. Shops with no
 * checked goods are left out. Promotion details and the shop's goods list are emptied before
 * storing. It is Serializable, so Shop and Goods must be serializable too.
 */
package com.mitano.shiboat.ui.settlement;

import com.mitano.shiboat.bean.ShoppingCarResult.Goods;
import com.mitano.shiboat.bean.ShoppingCarResult.Shop;
import com.mitano.shiboat.ui.cart.Cart;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态提交的商品
 */
public class SelectedGoods implements Serializable {
  private ArrayList<ShopEntity> shopEntities = new ArrayList<>();

  /**
   * newInstance returns null for shops with nothing checked, and those are skipped, so the list
   * may end up empty.
   */
  public SelectedGoods(Cart cart) {
    for (Cart.ShopNode node : cart.getChilds()) {
      ShopEntity shopEntity = ShopEntity.newInstance(node);
      if (shopEntity != null) {
        shopEntities.add(shopEntity);
      }
    }
  }

  public ArrayList<ShopEntity> getShopEntities() {
    return shopEntities;
  }

  public void setShopEntities(ArrayList<ShopEntity> shopEntities) {
    this.shopEntities = shopEntities;
  }

  public static class ShopEntity implements Serializable {
    private Shop shop;
    private ArrayList<Goods> goodses;

    public ShopEntity(Shop shop, ArrayList<Goods> goodses) {
      this.shop = shop;
      this.goodses = goodses;
    }

    public static ShopEntity newInstance(Cart.ShopNode node) {//clean
      Shop shop = node.getShop();
      // Empties the shop's goods list; the selected goods are kept separately in goodses.
      shop.setGoodses(null);
      ArrayList<Goods> selectedGoodses = new ArrayList<>();
      for (Cart.GoodsNode goodsNode : node.getChilds()) {
        if (goodsNode.isChecked()) {
          Goods goods = goodsNode.getGoods();//商品

          // Clears promotion details only when a promotion is present.
          if(goods.getPromotions()!=null){
            if(goods.getPromotions().getDetails()!=null){
              goods.getPromotions().setDetails(null);
            }
          }

          selectedGoodses.add(goods);//存入
        }
      }
      // Null rather than an empty entity, so the constructor can leave shops with nothing selected
      // out of the list.
      return selectedGoodses.size() > 0 ? new ShopEntity(shop, selectedGoodses) : null;
    }

    public ArrayList<Goods> getGoodses() {
      return goodses;
    }

    public Shop getShop() {
      return shop;
    }

    public void setGoodses(ArrayList<Goods> goodses) {
      this.goodses = goodses;
    }

    public void setShop(Shop shop) {
      this.shop = shop;
    }
  }
}
