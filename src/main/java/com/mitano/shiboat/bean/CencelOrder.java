/*
 * Serializable refund order record read by Gson. It holds order-level fee, times, process and
 * status, with its lines in a list of CencelGoods under the "order" key. The status is kept as a
 * String, which CencelType.isCantain can test against the four known labels. The nested goods
 * class is also Serializable, so the whole order, list included, can go through Java
 * serialization.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CencelOrder implements Serializable
{
    /**
     * The times are raw longs from JSON, with no unit conversion here.
     */
    @SerializedName("created_time")
    private long createTime;
    @SerializedName("modified_time")
    private long modifiedTime;
    /**
     * payedFee is a float. No link to the goods' price times num is computed or checked here.
     */
    @SerializedName("payed_fee")
    private float payedFee;
    @SerializedName("process")
    private int process;
    @SerializedName("refunds_status")
    private String status;
    @SerializedName("shop_id")
    private int shopId;
    /**
     * tid appears both on the order and on each goods line. Nothing here keeps them equal.
     */
    @SerializedName("tid")
    private String tid;
    /**
     * total is read as given, not derived from the goods list. A missing key gives 0.
     */
    @SerializedName("total")
    private int total;

    /**
     * A missing "order" key leaves goods null, not empty.
     */
    @SerializedName("order")
    private List<CencelGoods> goods;

    public long getCreateTime()
    {
        return createTime;
    }

    public long getModifiedTime()
    {
        return modifiedTime;
    }

    public float getPayedFee()
    {
        return payedFee;
    }

    public int getProcess()
    {
        return process;
    }

    public String getStatus()
    {
        return status;
    }

    public int getShopId()
    {
        return shopId;
    }

    public String getTid()
    {
        return tid;
    }

    public int getTotal()
    {
        return total;
    }

    public List<CencelGoods> getGoods()
    {
        return goods;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public void setModifiedTime(long modifiedTime)
    {
        this.modifiedTime = modifiedTime;
    }

    public void setPayedFee(float payedFee)
    {
        this.payedFee = payedFee;
    }

    public void setProcess(int process)
    {
        this.process = process;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setShopId(int shopId)
    {
        this.shopId = shopId;
    }

    public void setTid(String tid)
    {
        this.tid = tid;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public void setGoods(List<CencelGoods> goods)
    {
        this.goods = goods;
    }

    /**
     * This class must stay Serializable. A non-serializable element in the goods list would make
     * serializing the order throw NotSerializableException.
     */
    public static class CencelGoods implements Serializable
    {
        /**
         * oid is filled from the key iod, not oid. Changing the key here changes which JSON value
         * lands in this field.
         */
        @SerializedName("iod")
        private String oid;
        @SerializedName("item_id")
        private String itemId;
        @SerializedName("num")
        private int num;

        @SerializedName("pic_path")
        private String pic;
        /**
         * price is a float per line and num is an int count. No per-line total is stored.
         */
        @SerializedName("price")
        private float price;
        @SerializedName("sku_id")
        private String skuId;
        /**
         * This key is camelCase, unlike the snake_case keys around it. The annotation must match
         * the incoming spelling exactly, or the field stays null.
         */
        @SerializedName("specInfo")
        private String specInfo;
        @SerializedName("title")
        private String title;
        @SerializedName("tid")
        private String tid;

        public String getItemId()
        {
            return itemId;
        }

        public int getNum()
        {
            return num;
        }

        public String getOid()
        {
            return oid;
        }

        public String getPic()
        {
            return pic;
        }

        public float getPrice()
        {
            return price;
        }

        public String getSkuId()
        {
            return skuId;
        }

        public String getSpecInfo()
        {
            return specInfo;
        }

        public String getTid()
        {
            return tid;
        }

        public String getTitle()
        {
            return title;
        }

        public void setItemId(String itemId)
        {
            this.itemId = itemId;
        }

        public void setNum(int num)
        {
            this.num = num;
        }

        public void setOid(String oid)
        {
            this.oid = oid;
        }

        public void setPic(String pic)
        {
            this.pic = pic;
        }

        public void setPrice(float price)
        {
            this.price = price;
        }

        public void setSkuId(String skuId)
        {
            this.skuId = skuId;
        }

        public void setSpecInfo(String specInfo)
        {
            this.specInfo = specInfo;
        }

        public void setTid(String tid)
        {
            this.tid = tid;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }
    }
}
