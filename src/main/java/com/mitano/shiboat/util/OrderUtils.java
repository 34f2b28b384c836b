/*
 * Flattens order beans into one list of MyOrderEntity rows for display: a header row (type 0),
 * goods rows (type 1) and a footer row (type 2) per order. Every row carries the order's status
 * text, looked up through ProgressType or CencelType. The one-argument overload takes QuitOrder
 * lists and gives exactly one goods row per order. The two-argument overload takes CencelOrder
 * lists, adds a row per goods item, and tags goods and footer rows with payType.
 */
package com.mitano.shiboat.util;

import com.mitano.shiboat.bean.CencelOrder;
import com.mitano.shiboat.bean.CencelType;
import com.mitano.shiboat.bean.ProgressType;
import com.mitano.shiboat.bean.QuitOrder;
import com.mitano.shiboat.entity.item.MyOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderUtils {

    /**
     * Output size is exactly three times the input size; an empty list gives an empty result.
     */
    public static List<MyOrderEntity> getMyOrderEntitys(List<QuitOrder> list) {
        List<MyOrderEntity> entities = new ArrayList<>();
        MyOrderEntity entity;

        for (QuitOrder order : list) {
            entity = new MyOrderEntity();
            // The header row sets only type, date and status.
            entity.setType(0);
            entity.setDate(order.getCreatedTime());
            entity.setStatus(ProgressType.get(order.getProgress()).toString());
            entities.add(entity);

            entity = new MyOrderEntity();
            // The single goods row takes title, picture, price and spec from order.getQuit(), and
            // the quantity from order.getNum().
            entity.setType(1);
            entity.setStatus(ProgressType.get(order.getProgress()).toString());
            entity.setOid(order.getOid());
            entity.setTid(order.getTid());
            entity.setName(order.getQuit().getTitle());
            entity.setResId(order.getQuit().getPicPath());
            entity.setPrice(order.getQuit().getPrice());
            entity.setBn(order.getAftersalesBn());
            entity.setSpecInfo(order.getQuit().getSpecNatureInfo());
            entity.setCount(order.getNum());
            entities.add(entity);

            entity = new MyOrderEntity();
            entity.setTid(order.getTid());
            entity.setOid(order.getOid());
            entity.setBn(order.getAftersalesBn());
            entity.setType(2);
            // Without an address object, the footer shows fixed placeholder text instead.
            if (order.getAddress() != null) {
                entity.setAddr(order.getAddress().getAll());
            } else {
                entity.setAddr("没有获取到地址信息");
            }
            entity.setBn(order.getAftersalesBn());
            entity.setStatus(ProgressType.get(order.getProgress()).toString());
            // The footer total equals the one item's quantity, matching the goods row.
            entity.setSumCount(order.getNum());
            entities.add(entity);
        }

        return entities;
    }

    /**
     * Output size is two rows per order plus one per goods item: two orders with 2 and 3 goods
     * yield 4 + 5 = 9 rows.
     */
    public static List<MyOrderEntity> getMyOrderEntitys(List<CencelOrder> list, int payType) {
        List<MyOrderEntity> entities = new ArrayList<>();
        MyOrderEntity entity;

        for (CencelOrder order : list) {
            entity = new MyOrderEntity();
            entity.setType(0);
            entity.setDate(order.getCreateTime());
            entity.setStatus(CencelType.get(order.getProcess()).toString());
            entities.add(entity);

            // Reset for each order, so the footer total covers only that order's goods.
            int count = 0;
            for (CencelOrder.CencelGoods goods : order.getGoods()) {
                entity = new MyOrderEntity();
                entity.setType(1);
                entity.setStatus(CencelType.get(order.getProcess()).toString());
                entity.setOid(goods.getOid());
                entity.setTid(goods.getTid());
                entity.setName(goods.getTitle());
                entity.setResId(goods.getPic());
                entity.setPrice(goods.getPrice());
                entity.setCount(goods.getNum());
                entity.setCencelType(payType);
                entity.setSpecInfo(goods.getSpecInfo());
                // Running sum of quantities: goods with nums 2 and 3 give a footer sumCount of 5.
                count = count + goods.getNum();
                entities.add(entity);
            }

            // This footer sets tid, type, payType, status and the total, but no oid or bn, unlike
            // the QuitOrder footer.
            entity = new MyOrderEntity();
            entity.setTid(order.getTid());
            entity.setType(2);
            entity.setCencelType(payType);
            entity.setStatus(CencelType.get(order.getProcess()).toString());
            entity.setSumCount(count);
            entities.add(entity);
        }

        return entities;
    }
}
