/*
 * Part of the stand-in shop server (see ShopServer): the buying side. Carts, the checkout
 * summary, orders and their status changes, cancellations, after-sales, coupons and gift cards,
 * all kept in memory and computed from the requests and the catalogue.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.ShopServer.*;

final class Trades {

    private static final String[] CANCEL_TEXT = {"提交退款申请", "取消退款处理", "退款处理中", "处理完成"};
    private static final String[] PROGRESS_TEXT = {"等待商家处理", "商家接受申请，等待消费者回寄", "消费者回寄，等待商家收货确认",
            "商家已驳回", "商家已处理", "商家确认收货", "平台驳回退款申请", "平台已处理退款申请", "等待平台处理", "商家已收货，已驳回退款"};

    private final ShopServer s;
    private final List<JsonObject> cart = new ArrayList<>();
    private final Map<String, JsonObject> trades = new LinkedHashMap<>();
    private final Map<String, JsonObject> cancels = new LinkedHashMap<>();
    private final Map<String, JsonObject> aftersales = new LinkedHashMap<>();
    private final List<JsonObject> userCoupons = new ArrayList<>();
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private int nextCart = 1, nextSeq = 1, nextCancel = 1, nextLog = 1;

    Trades(ShopServer s) {
        this.s = s;
    }

    void load() {
        for (JsonObject c : objs(s.cat.getAsJsonArray("gift_cards"))) {
            JsonObject card = c.deepCopy();
            card.addProperty("last_money", d(c, "total_money"));
            card.addProperty("state", 0);
            card.addProperty("usee_id", 0);
            cards.put(s(c, "gcart_code"), card);
        }
    }

    JsonObject call(String m, P p) {
        switch (m) {
            case "shopping.car.bak": return cartJson(s.user(p));
            case "user.shopping.operate": return operate(p);
            case "user.shopping.operate.bak": return deleteLines(p);
            case "trade.cart.update.simple": return updateLine(p);
            case "shopping.car.checkout.bak_2": return checkout(p);
            case "acapp.trade.create": return create(p);
            case "acapp.trade.doPay": return pay(p);
            case "trade.order.my.order": return orders(p);
            case "member.center.count": return counts(p);
            case "acapp.trade.confirm": return confirm(p);
            case "acapp.trade.logistics.get": return logistics(p);
            case "rate.add": return rate(p);
            case "trade.cancel.create": return cancel(p);
            case "trade.cancel.list.get": return cancelList(p);
            case "trade.cancel.getByTid": return cancelJson(cancelOf(s.user(p), p.s("tid")));
            case "aftersales.apply.forapp": return applyAftersale(p);
            case "aftersales.get.forapp": return aftersaleInfo(p);
            case "aftersales.send.back": return sendBack(p);
            case "user.giftcart.list": return cardList(p);
            case "user.giftcart.bind": return bindCard(p);
            case "user.giftcart.check": usableCard(s.user(p), p.s("gcart_code")); return o("message", "礼品卡可用");
            case "user.coupon.list": return couponList(p);
            case "acpromotion.coupon.list": return couponCentre(p);
            case "acpromotion.user.coupon.getCode":
            case "user.coupon.getCode":
            case "user.coupon.getCoupon": return claim(s.user(p), p.i("coupon_id", 0), "免费领取");
            case "user.coupon.exchangeCoupon": return exchange(p);
            case "promotion.couponitem.list": return couponGoods(p);
            default: throw new Fail("未知的接口: " + m);
        }
    }

    // ------------------------------------------------------------------ cart

    private List<JsonObject> lines(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cart) if (i(c, "user_id") == u.id) l.add(c);
        return l;
    }

    private JsonObject line(User u, int cartId) {
        for (JsonObject c : lines(u)) if (i(c, "cart_id") == cartId) return c;
        throw new Fail("购物车中没有该商品");
    }

    private JsonObject line(User u, int itemId, int skuId) {
        for (JsonObject c : lines(u)) if (i(c, "item_id") == itemId && i(c, "sku_id") == skuId) return c;
        return null;
    }

    private JsonObject sku(int itemId, int skuId) {
        s.item(itemId);
        JsonObject k = s.skus.get(skuId);
        if (k == null || i(k, "item_id") != itemId) throw new Fail("商品规格不存在");
        return k;
    }

    private JsonObject cartPromotion(JsonObject pr) {
        return o("promotion_id", i(pr, "promotion_id"), "promotion_name", s(pr, "name"), "promotion_tag", s(pr, "tag"),
                "promotion_type", s(pr, "type"), "promotion_desc", s(pr, "desc"), "rel_promotion_id", i(pr, "promotion_id"),
                "shop_id", i(pr, "shop_id"), "start_time", l(pr, "start"), "end_time", l(pr, "end"), "created_time", l(pr, "created"),
                "check_status", "agree", "used_platform", "0", "valid", true);
    }

    private JsonObject cartJson(User u) {
        JsonObject shopsJ = new JsonObject();
        int total = 0;
        for (JsonObject c : lines(u)) {
            JsonObject g = s.goods.get(i(c, "item_id")), k = s.skus.get(i(c, "sku_id"));
            String shopKey = String.valueOf(i(g, "shop_id"));
            if (!shopsJ.has(shopKey)) {
                JsonObject sh = s.shops.get(i(g, "shop_id"));
                String activity = "";
                for (JsonObject pr : s.promos.values()) {
                    if (i(pr, "shop_id") == i(sh, "shop_id") && l(pr, "start") <= now() && now() < l(pr, "end") && activity.isEmpty()) activity = s(pr, "desc");
                }
                shopsJ.add(shopKey, o("shop_id", i(sh, "shop_id"), "shop_name", s(sh, "shop_name"), "activity", activity,
                        "actionName", activity.isEmpty() ? "" : "去凑单", "activityUrl", s.url() + "/wap/search.html?shop_id=" + i(sh, "shop_id"),
                        "bulletin", s(sh, "bulletin"), "goods", new JsonObject()));
            }
            JsonObject details = new JsonObject();
            JsonElement chosen = JsonNull.INSTANCE;
            for (JsonObject pr : s.itemPromotions(g)) {
                details.add(String.valueOf(i(pr, "promotion_id")), cartPromotion(pr));
                if (i(pr, "promotion_id") == i(c, "promotion_id")) chosen = cartPromotion(pr);
            }
            double price = s.price(g, k);
            int count = i(c, "count");
            shopsJ.getAsJsonObject(shopKey).getAsJsonObject("goods").add(String.valueOf(i(c, "cart_id")), o(
                    "cart_id", i(c, "cart_id"), "item_id", i(g, "item_id"), "sku_id", i(k, "sku_id"), "shop_id", i(g, "shop_id"),
                    "cat_id", i(g, "cat_id"), "title", s(g, "title"), "image_default_id", s.firstImage(g), "specInfo", s.specInfo(g, k),
                    "skuInfo", s.specInfo(g, k), "price", price, "count", count, "min_sale_num", Math.max(1, i(k, "min")),
                    "sku_store", i(k, "store"), "is_checked", i(c, "is_checked"), "is_duty_free", b(g, "duty_free") ? "1" : "0",
                    "allRate", d(g, "tax_rate"), "tax", b(g, "duty_free") ? 0.0 : r2(price * count * d(g, "tax_rate") / 100),
                    "transportFee", 0.0, "valid", i(k, "store") > 0,
                    "promotion", o("default_promotion", chosen, "promotionDetail", details)));
            total += count;
        }
        return o("totalCount", total, "shops", shopsJ);
    }

    private JsonObject operate(P p) {
        User u = s.user(p);
        int itemId = p.i("goods_id", 0), count = p.i("count", 0);
        JsonObject k = sku(itemId, p.i("sku_id", 0));
        if (count <= 0) throw new Fail("数量不正确");
        JsonObject c = line(u, itemId, i(k, "sku_id"));
        int now = c == null ? 0 : i(c, "count");
        if (p.i("operation", 1) == 1) {
            now += count;
            if (i(k, "store") == 0) throw new Fail("该规格已售罄");
            if (now > i(k, "store")) throw new Fail("库存不足，最多可购买" + i(k, "store") + "件");
            if (now < Math.max(1, i(k, "min"))) throw new Fail("该商品最少购买" + i(k, "min") + "件");
            if (c == null) {
                List<JsonObject> prs = s.itemPromotions(s.goods.get(itemId));
                c = o("cart_id", nextCart++, "user_id", u.id, "item_id", itemId, "sku_id", i(k, "sku_id"), "is_checked", 1,
                        "promotion_id", prs.isEmpty() ? 0 : i(prs.get(0), "promotion_id"));
                cart.add(c);
            }
            c.addProperty("count", now);
        } else {
            if (c == null) throw new Fail("购物车中没有该商品");
            now -= count;
            if (now <= 0) cart.remove(c);
            else c.addProperty("count", now);
        }
        return o("message", "购物车已更新", "count", Math.max(0, now), "totalCount", i(cartJson(u), "totalCount"));
    }

    private JsonObject deleteLines(P p) {
        User u = s.user(p);
        int removed = 0;
        try {
            for (JsonObject x : objs(JsonParser.parseString(p.s("goods")).getAsJsonArray())) {
                JsonObject c = line(u, i(x, "item_id"), i(x, "sku_id"));
                if (c != null && cart.remove(c)) removed++;
            }
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("商品信息格式不正确");
        }
        if (removed == 0) throw new Fail("购物车中没有这些商品");
        return o("message", "删除成功", "count", removed);
    }

    private JsonObject updateLine(P p) {
        User u = s.user(p);
        JsonObject c = line(u, p.i("cart_id", 0));
        if (p.m.containsKey("is_checked")) c.addProperty("is_checked", p.i("is_checked", 1) == 0 ? 0 : 1);
        if (p.m.containsKey("selected_promotion")) {
            int id = p.i("selected_promotion", 0);
            boolean fits = id == 0;
            for (JsonObject pr : s.itemPromotions(s.goods.get(i(c, "item_id")))) fits |= i(pr, "promotion_id") == id;
            if (!fits) throw new Fail("该促销不适用于此商品");
            c.addProperty("promotion_id", id);
        }
        return o("message", "已更新");
    }

    // ------------------------------------------------------------------ lines to buy and their sums

    private static int first(JsonObject x, String... keys) {
        for (String k : keys) if (has(x, k)) return x.get(k).getAsInt();
        return 0;
    }

    /** The lines to buy: cart ids with numbers, or items with SKUs and numbers; when nothing is given, the checked cart lines. */
    private List<JsonObject> buyLines(User u, String info, boolean fast) {
        List<JsonObject> out = new ArrayList<>();
        if (info.trim().isEmpty() || "[]".equals(info.trim()) || "{}".equals(info.trim())) {
            if (!fast) for (JsonObject c : lines(u)) if (i(c, "is_checked") == 1) out.add(buyLine(c, i(c, "count")));
        } else {
            JsonElement e;
            try {
                e = JsonParser.parseString(info);
            } catch (RuntimeException x) {
                throw new Fail("商品信息格式不正确");
            }
            if (e.isJsonObject() && e.getAsJsonObject().has("cart_id") && e.getAsJsonObject().get("cart_id").isJsonArray()) {
                JsonArray ids = e.getAsJsonObject().getAsJsonArray("cart_id"), nums = e.getAsJsonObject().getAsJsonArray("cart_num");
                for (int n = 0; n < ids.size(); n++) {
                    JsonObject c = line(u, ids.get(n).getAsInt());
                    out.add(buyLine(c, nums != null && n < nums.size() ? nums.get(n).getAsInt() : i(c, "count")));
                }
            } else {
                for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : single(e)) {
                    JsonObject xo = x.getAsJsonObject();
                    if (has(xo, "cart_id")) {
                        JsonObject c = line(u, xo.get("cart_id").getAsInt());
                        out.add(buyLine(c, has(xo, "num") ? i(xo, "num") : i(c, "count")));
                        continue;
                    }
                    int item = first(xo, "goodsId", "item_id", "goods_id"), skuId = first(xo, "classId", "sku_id");
                    JsonObject g = s.item(item);
                    if (skuId == 0 && g.getAsJsonArray("skus").size() == 1) skuId = i(g.getAsJsonArray("skus").get(0).getAsJsonObject(), "sku_id");
                    sku(item, skuId);
                    JsonObject c = fast ? null : line(u, item, skuId);
                    int num = has(xo, "num") || has(xo, "quantity") || has(xo, "count") ? first(xo, "num", "quantity", "count") : 1;
                    List<JsonObject> prs = s.itemPromotions(g);
                    out.add(o("cart_id", c == null ? 0 : i(c, "cart_id"), "item_id", item, "sku_id", skuId, "num", num,
                            "promotion_id", c != null ? i(c, "promotion_id") : prs.isEmpty() ? 0 : i(prs.get(0), "promotion_id")));
                }
            }
        }
        if (out.isEmpty()) throw new Fail("请选择要购买的商品");
        return out;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject buyLine(JsonObject c, int num) {
        return o("cart_id", i(c, "cart_id"), "item_id", i(c, "item_id"), "sku_id", i(c, "sku_id"), "num", num, "promotion_id", i(c, "promotion_id"));
    }

    /** Why this line cannot be bought now, or null. */
    private String problem(JsonObject l) {
        JsonObject g = s.goods.get(i(l, "item_id")), k = s.skus.get(i(l, "sku_id"));
        if (g == null || k == null) return "商品不存在或已下架";
        if (i(l, "num") < Math.max(1, i(k, "min"))) return s(g, "title") + " 最少购买" + Math.max(1, i(k, "min")) + "件";
        if (i(l, "num") > i(k, "store")) return s(g, "title") + " 库存不足";
        return null;
    }

    private Map<Integer, List<JsonObject>> byShop(List<JsonObject> ls) {
        Map<Integer, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject l : ls) m.computeIfAbsent(i(s.goods.get(i(l, "item_id")), "shop_id"), k -> new ArrayList<>()).add(l);
        return m;
    }

    /** One shop's sums: goods total, tax, weight, pieces, promotion discount and post fee. Stores the unit price on each line. */
    private JsonObject sums(int shopId, List<JsonObject> ls) {
        double fee = 0, tax = 0, weight = 0, mkt = 0;
        int num = 0;
        Map<Integer, double[]> perPromo = new LinkedHashMap<>();
        for (JsonObject l : ls) {
            JsonObject g = s.goods.get(i(l, "item_id"));
            double price = s.price(g, s.skus.get(i(l, "sku_id")));
            int n = i(l, "num");
            double lineTax = b(g, "duty_free") ? 0 : r2(price * n * d(g, "tax_rate") / 100);
            l.addProperty("price", price);
            l.addProperty("tax", lineTax);
            fee += price * n;
            tax += lineTax;
            weight += d(g, "weight") * n;
            mkt += d(g, "mkt_price") * n;
            num += n;
            if (i(l, "promotion_id") > 0) {
                double[] x = perPromo.computeIfAbsent(i(l, "promotion_id"), k -> new double[2]);
                x[0] += price * n;
                x[1] += n;
            }
        }
        double promo = 0;
        for (Map.Entry<Integer, double[]> e : perPromo.entrySet()) {
            JsonObject pr = s.promos.get(e.getKey());
            if ("fullminus".equals(s(pr, "type")) && e.getValue()[0] >= d(pr, "limit")) promo += d(pr, "deduct");
            if ("fulldiscount".equals(s(pr, "type")) && e.getValue()[1] >= i(pr, "min_num")) promo += e.getValue()[0] * (100 - d(pr, "percent")) / 100;
        }
        JsonObject sh = s.shops.get(shopId);
        double post = fee - promo >= d(sh, "free_post") ? 0 : d(sh, "post_fee");
        return o("total_fee", r2(fee), "tax", r2(tax), "weight", r2(weight), "num", num, "promo", r2(promo), "post_fee", post, "mkt", r2(mkt));
    }

    // ------------------------------------------------------------------ coupons

    private JsonObject tpl(JsonObject uc) {
        return s.couponTpls.get(i(uc, "coupon_id"));
    }

    boolean owns(User u, int couponId) {
        for (JsonObject uc : userCoupons) if (i(uc, "user_id") == u.id && i(uc, "coupon_id") == couponId) return true;
        return false;
    }

    /** "1" usable, "0" used, "2" expired. */
    private String couponState(JsonObject uc) {
        if (!s(uc, "tid").isEmpty()) return "0";
        return now() > l(tpl(uc), "end") ? "2" : "1";
    }

    private JsonObject couponJson(JsonObject uc) {
        JsonObject t = tpl(uc);
        return o("coupon_code", s(uc, "coupon_code"), "usee_id", i(uc, "user_id"), "shop_id", i(t, "shop_id"), "coupon_id", i(t, "coupon_id"),
                "obtain_desc", s(uc, "obtain_desc"), "obtain_time", time(l(uc, "obtain_time")), "tid", s(uc, "tid"),
                "is_valid", couponState(uc), "used_platform", 0, "price", d(t, "deduct"), "deduct_money", d(t, "deduct"),
                "limit_money", d(t, "limit"), "start_time", l(t, "start"), "end_time", l(t, "end"),
                "canuse_start_time", time(l(t, "start")), "canuse_end_time", time(l(t, "end")), "coupon_name", s(t, "name"),
                "coupon_desc", s(t, "desc"), "is_plat", i(t, "shop_id") == 0 ? "yes" : "no", "use_bound", i(t, "use_bound"));
    }

    /** The money of these lines that a coupon template covers. */
    private double couponBase(JsonObject t, List<JsonObject> ls) {
        double sum = 0;
        for (JsonObject l : ls) {
            JsonObject g = s.goods.get(i(l, "item_id"));
            if (i(t, "shop_id") != 0 && i(t, "shop_id") != i(g, "shop_id")) continue;
            boolean fits = i(t, "use_bound") == 0;
            if (i(t, "use_bound") == 1) for (JsonElement e : t.getAsJsonArray("items")) fits |= e.getAsInt() == i(g, "item_id");
            if (i(t, "use_bound") == 2) for (JsonElement e : t.getAsJsonArray("cats")) fits |= s.inCat(g, e.getAsInt());
            if (fits) sum += d(l, "price") * i(l, "num");
        }
        return sum;
    }

    private boolean usableOn(JsonObject uc, List<JsonObject> ls) {
        JsonObject t = tpl(uc);
        return "1".equals(couponState(uc)) && l(t, "start") <= now() && couponBase(t, ls) >= d(t, "limit") && couponBase(t, ls) > 0;
    }

    private JsonObject couponList(P p) {
        User u = s.user(p);
        String want = String.valueOf(p.i("is_valid", 1));
        JsonArray list = new JsonArray();
        for (JsonObject uc : userCoupons) if (i(uc, "user_id") == u.id && want.equals(couponState(uc))) list.add(couponJson(uc));
        return o("coupons", list);
    }

    private JsonObject couponCentre(P p) {
        User u = s.optionalUser(p);
        JsonArray list = new JsonArray();
        for (JsonObject t : s.couponTpls.values()) {
            if (b(t, "exchange_only") || now() >= l(t, "end")) continue;
            int mine = 0;
            boolean unused = false;
            for (JsonObject uc : userCoupons) {
                if (u != null && i(uc, "user_id") == u.id && i(uc, "coupon_id") == i(t, "coupon_id")) {
                    mine++;
                    unused |= "1".equals(couponState(uc));
                }
            }
            boolean canGet = (i(t, "max") == 0 || i(t, "sent") < i(t, "max")) && (i(t, "user_limit") == 0 || mine < i(t, "user_limit"));
            list.add(o("coupon_id", String.valueOf(i(t, "coupon_id")), "coupon_name", s(t, "name"), "coupon_desc", s(t, "desc"),
                    "deduct_money", d(t, "deduct"), "limit_money", d(t, "limit"), "canuse_start_time", l(t, "start"),
                    "canuse_end_time", l(t, "end"), "max_gen_quantity", i(t, "max"), "send_couponcode_quantity", i(t, "sent"),
                    "is_plat", i(t, "shop_id") == 0 ? "yes" : "no", "use_bound", i(t, "use_bound"), "can_get", canGet, "go_use", unused));
        }
        return o("coupons", list);
    }

    private JsonObject giveCoupon(User u, JsonObject t, String how) {
        JsonObject uc = o("coupon_code", "C" + i(t, "coupon_id") + Long.toString(now(), 36).toUpperCase(Locale.ROOT) + (nextSeq++),
                "user_id", u.id, "coupon_id", i(t, "coupon_id"), "obtain_time", now(), "obtain_desc", how, "tid", "");
        userCoupons.add(uc);
        t.addProperty("sent", i(t, "sent") + 1);
        return uc;
    }

    private JsonObject claim(User u, int couponId, String how) {
        JsonObject t = s.couponTpls.get(couponId);
        if (t == null || b(t, "exchange_only")) throw new Fail("优惠券不存在");
        if (now() >= l(t, "end")) throw new Fail("优惠券已过期");
        if (i(t, "max") > 0 && i(t, "sent") >= i(t, "max")) throw new Fail("优惠券已领完");
        int mine = 0;
        for (JsonObject uc : userCoupons) if (i(uc, "user_id") == u.id && i(uc, "coupon_id") == couponId) mine++;
        if (i(t, "user_limit") > 0 && mine >= i(t, "user_limit")) throw new Fail("已达到领取上限");
        return couponJson(giveCoupon(u, t, how));
    }

    private JsonObject exchange(P p) {
        User u = s.user(p);
        String code = p.s("coupon_code").trim();
        for (JsonObject x : objs(s.cat.getAsJsonArray("exchange_codes"))) {
            if (s(x, "code").equalsIgnoreCase(code) && usedCodes.add(s(x, "code"))) {
                JsonObject uc = giveCoupon(u, s.couponTpls.get(i(x, "coupon_id")), "兑换码兑换");
                JsonObject t = tpl(uc);
                return o("coupon_code", s(uc, "coupon_code"), "coupon_id", i(t, "coupon_id"), "obtain_time", time(l(uc, "obtain_time")),
                        "used_platform", "0", "price", d(t, "deduct"), "start_time", l(t, "start"), "end_time", l(t, "end"),
                        "coupon_name", s(t, "name"), "coupon_desc", s(t, "desc"), "shop_id", i(t, "shop_id"), "usee_id", u.id);
            }
        }
        throw new Fail("兑换码不正确或已使用");
    }

    private JsonObject couponGoods(P p) {
        JsonArray list = new JsonArray();
        for (int id : ids(p.s("coupon_id"))) {
            JsonObject t = s.couponTpls.get(id);
            if (t == null) continue;
            for (JsonObject g : s.goods.values()) {
                JsonObject l = o("item_id", i(g, "item_id"), "num", 1, "price", s.price(g, null));
                if (couponBase(t, java.util.Collections.singletonList(l)) <= 0) continue;
                JsonObject c = s.countries.get(i(g, "country_id"));
                list.add(o("item_id", String.valueOf(i(g, "item_id")), "title", s(g, "title"), "name", s(c, "name"),
                        "image_default_id", s.firstImage(g), "id_image", s.img(s(c, "flag")), "price", s.price(g, null),
                        "leaf_cat_id", String.valueOf(i(g, "cat_id")), "coupon_id", String.valueOf(id), "status", 1,
                        "promotion_tag", s(t, "name"), "canuse_start_time", l(t, "start"), "canuse_end_time", l(t, "end")));
            }
        }
        if (list.size() == 0) throw new Fail("没有可用商品");
        return o("list", list);
    }

    // ------------------------------------------------------------------ gift cards

    /** 0 usable, 1 used up, 2 void, 3 expired. */
    private int cardState(JsonObject c) {
        if (i(c, "state") != 0) return i(c, "state");
        if (now() > l(c, "end")) return 3;
        return d(c, "last_money") <= 0 ? 1 : 0;
    }

    private JsonObject cardJson(JsonObject c) {
        return o("gcart_code", s(c, "gcart_code"), "gcart_key", s(c, "gcart_key").replaceAll(".", "*"), "total_money", d(c, "total_money"),
                "last_money", r2(d(c, "last_money")), "start_time", l(c, "start"), "end_time", l(c, "end"), "is_valid", cardState(c),
                "obtain_time", has(c, "obtain_time") ? time(l(c, "obtain_time")) : "", "obtain_desc", s(c, "desc"), "usee_id", i(c, "usee_id"));
    }

    private JsonObject cardList(P p) {
        User u = s.user(p);
        String type = p.s("type");
        JsonArray list = new JsonArray();
        for (JsonObject c : cards.values()) {
            if (i(c, "usee_id") != u.id) continue;
            boolean usable = cardState(c) == 0 && l(c, "start") <= now();
            if (type.isEmpty() || "al".equals(type) == usable) list.add(cardJson(c));
        }
        return o("giftcarts", list);
    }

    private JsonObject bindCard(P p) {
        User u = s.user(p);
        JsonObject c = cards.get(p.s("gcart_code").trim());
        if (c == null || !s(c, "gcart_key").equals(p.s("gcart_key").trim())) throw new Fail("卡号或密码错误");
        if (i(c, "usee_id") != 0) throw new Fail("该礼品卡已被绑定");
        if (cardState(c) == 3) throw new Fail("该礼品卡已过期");
        c.addProperty("usee_id", u.id);
        c.addProperty("obtain_time", now());
        return o("message", "绑定成功", "data", cardJson(c));
    }

    private JsonObject usableCard(User u, String code) {
        JsonObject c = cards.get(code.trim());
        if (c == null || i(c, "usee_id") != u.id) throw new Fail("礼品卡不存在");
        if (cardState(c) != 0 || l(c, "start") > now()) throw new Fail("礼品卡不可用");
        return c;
    }

    // ------------------------------------------------------------------ checkout summary

    private JsonObject checkout(P p) {
        User u = s.user(p);
        boolean fast = "fastbuy".equals(p.s("mode"));
        List<JsonObject> ls = buyLines(u, p.s("cart_info"), fast);
        for (JsonObject l : ls) if (problem(l) != null) throw new Fail(problem(l));
        JsonObject shopsJ = new JsonObject(), shopTotals = new JsonObject(), platform = new JsonObject();
        double price = 0, discount = 0, tax = 0, post = 0, payment = 0, weight = 0;
        int number = 0;
        for (Map.Entry<Integer, List<JsonObject>> e : byShop(ls).entrySet()) {
            JsonObject sh = s.shops.get(e.getKey()), sum = sums(e.getKey(), e.getValue());
            double pay = d(sum, "total_fee") + d(sum, "tax") + d(sum, "post_fee") - d(sum, "promo");
            JsonObject objects = new JsonObject();
            for (JsonObject l : e.getValue()) {
                JsonObject g = s.goods.get(i(l, "item_id"));
                double total = d(l, "price") * i(l, "num");
                objects.add(String.valueOf(i(l, "cart_id") != 0 ? i(l, "cart_id") : i(l, "sku_id")), o("cart_id", i(l, "cart_id"),
                        "item_id", i(l, "item_id"), "sku_id", i(l, "sku_id"), "title", s(g, "title"), "quantity", i(l, "num"),
                        "image_default_id", s.firstImage(g), "weight", r2(d(g, "weight") * i(l, "num")),
                        "price", o("price", d(l, "price"), "total_price", r2(total), "discount_price", 0.0, "total_tax", d(l, "tax"),
                                "total_amount", r2(total + d(l, "tax")))));
            }
            JsonArray coupons = new JsonArray();
            for (JsonObject uc : userCoupons) {
                if (i(uc, "user_id") != u.id || !usableOn(uc, e.getValue())) continue;
                if (i(tpl(uc), "shop_id") == e.getKey()) coupons.add(couponJson(uc));
            }
            JsonArray ziti = new JsonArray();
            for (JsonObject z : objs(sh.getAsJsonArray("ziti"))) {
                ziti.add(o("id", s(z, "id"), "name", s(z, "name"), "area_state_id", s(z, "state_id"), "area_district_id", s(z, "district_id"),
                        "area", s(z, "area"), "addr", s(z, "addr"), "tel", s(z, "tel"), "shop_id", String.valueOf(e.getKey())));
            }
            shopsJ.add(String.valueOf(e.getKey()), o("shop_id", e.getKey(), "shop_name", s(sh, "shop_name"), "shop_type", s(sh, "shop_type"),
                    "ziti_addrs", ziti, "object", objects, "couponList", coupons,
                    "cartCount", o("total_amount", r2(pay), "itemnum", i(sum, "num"), "total_fee", d(sum, "total_fee"),
                            "total_discount", d(sum, "promo"), "total_coupon_discount", "0.00", "total_tax", d(sum, "tax"),
                            "post_fee", d(sum, "post_fee"), "total_weight", (int) Math.ceil(d(sum, "weight")), "platCouponDiscount", "0.00")));
            shopTotals.add(String.valueOf(e.getKey()), o("payment", r2(pay), "total_fee", d(sum, "total_fee"), "total_tax", d(sum, "tax"),
                    "discount_fee", d(sum, "promo"), "obtain_point_fee", 0, "post_fee", d(sum, "post_fee"), "totalWeight", d(sum, "weight")));
            price += d(sum, "total_fee");
            discount += d(sum, "promo");
            tax += d(sum, "tax");
            post += d(sum, "post_fee");
            payment += pay;
            weight += d(sum, "weight");
            number += i(sum, "num");
        }
        for (JsonObject uc : userCoupons) {
            if (i(uc, "user_id") == u.id && i(tpl(uc), "shop_id") == 0 && usableOn(uc, ls)) platform.add(s(uc, "coupon_code"), couponJson(uc));
        }
        JsonObject def = s.defaultAddress(u);
        return o("mode", fast ? "fastbuy" : "cart", "newcount", number, "isTips", payment > 2000 ? 1 : 0,
                "def_addr", def == null ? null : s.addressJson(def), "paltCouponList", platform,
                "cartInfo", o("totalCart", o("totalPrice", r2(price), "totalAfterDiscount", r2(price - discount), "totalDiscount", Math.round(discount),
                        "totalTax", r2(tax), "totalPostfee", r2(post), "number", number, "totalWeight", r2(weight)), "resultCartData", shopsJ),
                "post_fee", o("shop", shopTotals, "totalTax", r2(tax), "disCountfee", r2(discount), "allPostfee", r2(post), "allPayment", r2(payment)));
    }

    // ------------------------------------------------------------------ trades

    private JsonObject trade(String tid) {
        JsonObject t = trades.get(tid == null ? "" : tid.trim());
        if (t == null) throw new Fail("订单不存在");
        return t;
    }

    private JsonObject trade(User u, String tid) {
        JsonObject t = trade(tid);
        if (i(t, "user_id") != u.id) throw new Fail("订单不存在");
        return t;
    }

    private JsonObject create(P p) {
        User u = s.user(p);
        boolean fast = "fastbuy".equals(p.s("mode"));
        List<JsonObject> ls = new ArrayList<>();
        for (JsonObject l : buyLines(u, p.s("goodsInfo"), fast)) {
            String why = problem(l);
            if (why == null) ls.add(l);
            else if (!"yes".equals(p.s("is_filter_invalid_items_in_cart"))) throw new Fail(why);
        }
        if (ls.isEmpty()) throw new Fail("没有可购买的商品");
        List<JsonObject> coupons = new ArrayList<>();
        for (String code : p.s("coupons").split("[,\\s]+")) {
            if (code.isEmpty()) continue;
            JsonObject found = null;
            for (JsonObject uc : userCoupons) {
                if (i(uc, "user_id") == u.id && "1".equals(couponState(uc))
                        && (s(uc, "coupon_code").equals(code) || String.valueOf(i(uc, "coupon_id")).equals(code))) found = uc;
            }
            if (found == null) throw new Fail("优惠券不可用");
            coupons.add(found);
        }
        Map<Integer, List<JsonObject>> groups = byShop(ls);
        // A shop is picked up from only when it owns one of the sent pickup ids; the others are delivered.
        Set<String> zitiIds = new HashSet<>(Arrays.asList(p.s("ziti").split("[,\\s]+")));
        Map<Integer, JsonObject> pickups = new LinkedHashMap<>(), totals = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet()) {
            totals.put(e.getKey(), sums(e.getKey(), e.getValue()));
            for (JsonObject z : objs(s.shops.get(e.getKey()).getAsJsonArray("ziti"))) {
                if (zitiIds.contains(s(z, "id"))) pickups.put(e.getKey(), z);
            }
        }
        if ("ziti".equals(p.s("shipping_type")) && pickups.isEmpty()) throw new Fail("该店铺不支持自提");
        JsonObject addr = null;
        if (pickups.size() < groups.size()) {
            if (!p.has("addr_id")) throw new Fail("请选择收货地址");
            addr = s.address(u, p.i("addr_id", 0));
        }
        for (JsonObject uc : coupons) {
            boolean fits = false;
            for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet()) {
                fits |= (i(tpl(uc), "shop_id") == 0 || i(tpl(uc), "shop_id") == e.getKey()) && usableOn(uc, e.getValue());
            }
            if (!fits) throw new Fail("优惠券「" + s(tpl(uc), "name") + "」不满足使用条件");
        }
        for (String code : p.s("giftcart").split("[,\\s]+")) if (!code.isEmpty()) usableCard(u, code);
        JsonArray tradeList = new JsonArray();
        List<JsonObject> made = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet()) {
            JsonObject sum = totals.get(e.getKey());
            String tid = "1" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + String.format(Locale.US, "%05d", nextSeq++);
            JsonArray lines = new JsonArray(), used = new JsonArray();
            double couponOff = 0;
            for (JsonObject uc : new ArrayList<>(coupons)) {
                JsonObject t = tpl(uc);
                if ((i(t, "shop_id") == 0 || i(t, "shop_id") == e.getKey()) && usableOn(uc, e.getValue())) {
                    couponOff += d(t, "deduct");
                    uc.addProperty("tid", tid);
                    used.add(s(uc, "coupon_code"));
                    coupons.remove(uc);
                }
            }
            int n = 1;
            for (JsonObject l : e.getValue()) {
                JsonObject g = s.goods.get(i(l, "item_id")), k = s.skus.get(i(l, "sku_id"));
                k.addProperty("store", i(k, "store") - i(l, "num"));
                double total = d(l, "price") * i(l, "num");
                lines.add(o("oid", tid + String.format(Locale.US, "%02d", n++), "item_id", i(g, "item_id"), "sku_id", i(k, "sku_id"),
                        "title", s(g, "title"), "price", d(l, "price"), "num", i(l, "num"), "pic_path", s.firstImage(g),
                        "spec", s.specInfo(g, k), "iec_tax", d(l, "tax"), "total_fee", r2(total), "payment", r2(total + d(l, "tax")),
                        "weight", r2(d(g, "weight") * i(l, "num")), "mkt_price", d(g, "mkt_price"), "residual_num", i(l, "num"),
                        "aftersales_bn", "", "rated", false));
                if (!fast) {
                    JsonObject c = line(u, i(l, "item_id"), i(l, "sku_id"));
                    if (c != null && i(c, "count") <= i(l, "num")) cart.remove(c);
                    else if (c != null) c.addProperty("count", i(c, "count") - i(l, "num"));
                }
            }
            JsonObject pickup = pickups.get(e.getKey());
            boolean ziti = pickup != null;
            double post = ziti ? 0 : d(sum, "post_fee");
            double discount = r2(d(sum, "promo") + couponOff);
            double payment = r2(Math.max(0, d(sum, "total_fee") + post + d(sum, "tax") - discount));
            JsonObject t = o("tid", tid, "user_id", u.id, "shop_id", e.getKey(), "status", "WAIT_BUYER_PAY", "buyer_rate", 0,
                    "created_time", now(), "pay_time", 0, "consign_time", 0, "end_time", 0, "lines", lines,
                    "total_fee", d(sum, "total_fee"), "post_fee", post, "iec_tax_amount", d(sum, "tax"), "discount_fee", discount,
                    "payment", payment, "payed_fee", 0.0, "giftcart_fee", 0.0, "mkt_price", d(sum, "mkt"), "coupons", used, "cards", new JsonObject(),
                    "cancel_status", "NO_APPLY_CANCEL", "cancel_reason", "", "ziti", ziti,
                    "ziti_addr", ziti ? s(pickup, "area") + s(pickup, "addr") + " " + s(pickup, "name") : "",
                    "invoice_main", p.s("invoice_name"), "invoice_name", p.s("invoice_title"), "tracker", new JsonArray());
            if (ziti) {
                String[] who = p.s("ziti_rece_info").split("[,，\\s]+");
                t.addProperty("receiver_name", who[0].isEmpty() ? u.name : who[0]);
                t.addProperty("receiver_mobile", who.length > 1 ? who[1] : u.mobile);
            } else {
                String[] names = s(addr, "area").split(":")[0].split("/");
                t.addProperty("receiver_name", s(addr, "name"));
                t.addProperty("receiver_mobile", s(addr, "mobile"));
                t.addProperty("receiver_state", names[0]);
                t.addProperty("receiver_city", names.length > 2 ? names[1] : "");
                t.addProperty("receiver_address", (names.length > 1 ? names[names.length - 1] : "") + s(addr, "detail"));
            }
            trades.put(tid, t);
            made.add(t);
        }
        for (String code : p.s("giftcart").split("[,\\s]+")) {
            if (code.isEmpty()) continue;
            JsonObject c = usableCard(u, code);
            for (JsonObject t : made) {
                double take = r2(Math.min(d(c, "last_money"), d(t, "payment") - d(t, "giftcart_fee")));
                if (take <= 0) continue;
                c.addProperty("last_money", r2(d(c, "last_money") - take));
                t.addProperty("giftcart_fee", r2(d(t, "giftcart_fee") + take));
                t.getAsJsonObject("cards").addProperty(code, take);
            }
        }
        double payment = 0, discount = 0, tax = 0, post = 0;
        for (JsonObject t : made) {
            tradeList.add(o("tid", s(t, "tid"), "payment", d(t, "payment"), "giftcart_fee", d(t, "giftcart_fee")));
            payment += d(t, "payment");
            discount += d(t, "discount_fee");
            tax += d(t, "iec_tax_amount");
            post += d(t, "post_fee");
        }
        return o("message", "下单成功", "tradeList", tradeList, "tid", Long.parseLong(s(made.get(0), "tid")), "payment", r2(payment),
                "discount_fee", r2(discount), "iec_tax_amount", r2(tax), "post_fee", r2(post));
    }

    /** A WeChat pay request for the unpaid orders; nothing is paid here (a test's markPaid does that). */
    private JsonObject pay(P p) {
        User u = s.user(p);
        double due = 0;
        for (String tid : p.s("tid").split(",")) {
            JsonObject t = trade(u, tid);
            if (!"WAIT_BUYER_PAY".equals(s(t, "status"))) throw new Fail("订单" + tid + "不是待付款状态");
            due += d(t, "payment") - d(t, "giftcart_fee");
        }
        JsonObject pay = s.cat.getAsJsonObject("pay");
        String nonce = Long.toHexString(s.random.nextLong());
        String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + Integer.toHexString(s.random.nextInt());
        long stamp = now();
        String sign = md5(("appid=" + s(pay, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(pay, "partnerid")
                + "&prepayid=" + prepay + "&timestamp=" + stamp + "&key=" + s(pay, "key")).getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
        return o("appid", s(pay, "appid"), "partnerid", s(pay, "partnerid"), "prepayid", prepay, "package", "Sign=WXPay",
                "timestamp", stamp, "noncestr", nonce, "sign", sign, "total_fee", r2(due), "payMethod", p.s("payMethod"));
    }

    void markPaid(String tid) {
        JsonObject t = trade(tid);
        if (!"WAIT_BUYER_PAY".equals(s(t, "status"))) throw new Fail("订单" + tid + "不是待付款状态");
        t.addProperty("status", "WAIT_SELLER_SEND_GOODS");
        t.addProperty("pay_time", now());
        t.addProperty("payed_fee", d(t, "payment"));
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
            JsonObject g = s.goods.get(i(l, "item_id"));
            g.addProperty("sold", i(g, "sold") + i(l, "num"));
        }
    }

    void ship(String tid) {
        JsonObject t = trade(tid);
        if (!"WAIT_SELLER_SEND_GOODS".equals(s(t, "status"))) throw new Fail("订单" + tid + "不是待发货状态");
        if (!"NO_APPLY_CANCEL".equals(s(t, "cancel_status"))) throw new Fail("订单" + tid + "有未处理的取消申请");
        JsonObject corp = s.cat.getAsJsonArray("logistics_corps").get(0).getAsJsonObject();
        long at = now();
        t.addProperty("status", "WAIT_BUYER_CONFIRM_GOODS");
        t.addProperty("consign_time", at);
        t.addProperty("logistics_company", s(corp, "corp_name"));
        t.addProperty("logistics_url", s(corp, "url"));
        t.addProperty("invoice_no", s(corp, "corp_code") + tid);
        JsonArray tracker = t.getAsJsonArray("tracker");
        tracker.add(o("AcceptTime", time(at), "AcceptStation", "卖家已发货，包裹等待揽收"));
        tracker.add(o("AcceptTime", time(at), "AcceptStation", "【" + s(corp, "corp_name") + "】已揽收，运单号 " + s(t, "invoice_no")));
    }

    /** Per line: the after-sale state as the order list shows it. */
    private String refundText(JsonObject line) {
        JsonObject a = aftersales.get(s(line, "aftersales_bn"));
        if (a == null) return "";
        return new String[]{"售后申请中", "售后处理中", "已退款", "退款失败"}[i(a, "status")];
    }

    private JsonObject orders(P p) {
        User u = s.user(p);
        int type = p.i("type", 0);
        if (type == 5) {
            JsonArray list = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : aftersales.values()) if (i(a, "user_id") == u.id) mine.add(0, a);
            for (JsonObject a : mine) list.add(quitOrder(a));
            return o("list", list);
        }
        String[] want = {null, "WAIT_BUYER_PAY", "WAIT_SELLER_SEND_GOODS", "WAIT_BUYER_CONFIRM_GOODS", "TRADE_FINISHED"};
        JsonArray orders = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : trades.values()) if (i(t, "user_id") == u.id) mine.add(0, t);
        for (JsonObject t : mine) {
            if (type > 0 && type < 5 && !want[type].equals(s(t, "status"))) continue;
            if (type == 4 && i(t, "buyer_rate") != 0) continue;
            JsonArray gs = new JsonArray();
            for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
                String spec = s(l, "spec");
                gs.add(o("goods_id", i(l, "item_id"), "classId", i(l, "sku_id"), "oid", s(l, "oid"), "name", s(l, "title"),
                        "pic_path", s(l, "pic_path"), "price", d(l, "price"), "count", i(l, "num"),
                        "colorClass", spec.replaceAll("[^ ]*：", ""), "specInfo", spec, "is_refund", refundText(l)));
            }
            JsonObject order = new JsonObject();
            order.add(s(t, "tid"), o("orderId", s(t, "tid"), "status", s(t, "status"), "created_time", l(t, "created_time"),
                    "post_fee", f2(d(t, "post_fee")), "totalFee", f2(d(t, "payment")), "ziti_addr", s(t, "ziti_addr"),
                    "buyer_rate", i(t, "buyer_rate"), "goods", gs));
            orders.add(order);
        }
        return o("orders", orders);
    }

    JsonObject tradeGet(P p) {
        JsonObject t = trades.get(p.s("tid").trim());
        User u = s.optionalUser(p);
        if (t == null || (u != null && i(t, "user_id") != u.id)) return null;
        JsonArray items = new JsonArray();
        int num = 0;
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
            num += i(l, "num");
            items.add(o("oid", s(l, "oid"), "item_id", i(l, "item_id"), "title", s(l, "title"), "price", d(l, "price"), "payment", d(l, "payment"),
                    "total_fee", d(l, "total_fee"), "pic_path", s(l, "pic_path"), "iec_tax", d(l, "iec_tax"), "num", i(l, "num"),
                    "residual_num", i(l, "residual_num"), "aftersales_bn", s(l, "aftersales_bn"), "spec_nature_info", s(l, "spec"),
                    "discount_fee", 0.0, "total_weight", d(l, "weight"), "mkt_price", d(l, "mkt_price")));
        }
        JsonObject sh = s.shops.get(i(t, "shop_id"));
        return o("tid", s(t, "tid"), "status", s(t, "status"), "created_time", l(t, "created_time"), "pay_time", l(t, "pay_time"),
                "consign_time", l(t, "consign_time") == 0 ? "" : String.valueOf(l(t, "consign_time")), "send_time", l(t, "consign_time"),
                "itemnum", num, "receiver_name", s(t, "receiver_name"), "receiver_mobile", s(t, "receiver_mobile"),
                "receiver_state", s(t, "receiver_state"), "receiver_city", s(t, "receiver_city"), "receiver_address", s(t, "receiver_address"),
                "total_fee", d(t, "total_fee"), "post_fee", d(t, "post_fee"), "iec_tax_amount", d(t, "iec_tax_amount"),
                "discount_fee", d(t, "discount_fee"), "payment", d(t, "payment"), "payed_fee", d(t, "payed_fee"),
                "giftcart_fee", d(t, "giftcart_fee"), "mkt_price", d(t, "mkt_price"), "ziti", b(t, "ziti"), "ziti_addr", s(t, "ziti_addr"),
                "cancel_status", s(t, "cancel_status"), "cancel_reason", s(t, "cancel_reason"),
                "invoice_main", s(t, "invoice_main"), "invoice_name", s(t, "invoice_name"),
                "invoice", o("need_invoice", s(t, "invoice_main").isEmpty() ? 0 : 1, "invoice_content", "商品明细",
                        "invoice_title", s(t, "invoice_main"), "invoice_type", s(t, "invoice_name"), "invoice_vat", ""),
                "logistics_company", s(t, "logistics_company"), "invoice_no", s(t, "invoice_no"),
                "shopInfo", o("shop_id", i(sh, "shop_id"), "shop_name", s(sh, "shop_name"), "shop_descript", s(sh, "descript")),
                "itemInfo", items);
    }

    private JsonObject counts(P p) {
        User u = s.user(p);
        int[] n = new int[5];
        for (JsonObject t : trades.values()) {
            if (i(t, "user_id") != u.id) continue;
            String st = s(t, "status");
            if ("WAIT_BUYER_PAY".equals(st)) n[0]++;
            if ("WAIT_SELLER_SEND_GOODS".equals(st)) n[1]++;
            if ("WAIT_BUYER_CONFIRM_GOODS".equals(st)) n[2]++;
            if ("TRADE_FINISHED".equals(st) && i(t, "buyer_rate") == 0) n[3]++;
        }
        for (JsonObject c : cancels.values()) if (i(c, "user_id") == u.id && i(c, "process") < 3 && d(c, "payed_fee") > 0) n[4]++;
        for (JsonObject a : aftersales.values()) if (i(a, "user_id") == u.id && i(a, "status") < 2) n[4]++;
        return o("nupay", n[0], "nudelivery", n[1], "nuconfirm", n[2], "unrate", n[3], "canceled", n[4],
                "itemcount", u.favItems.size(), "shopcount", u.favShops.size());
    }

    private JsonObject confirm(P p) {
        JsonObject t = trade(p.s("tid"));
        if (!"WAIT_BUYER_CONFIRM_GOODS".equals(s(t, "status"))) throw new Fail("订单不是待收货状态");
        t.addProperty("status", "TRADE_FINISHED");
        t.addProperty("end_time", now());
        return o("message", "确认收货成功");
    }

    private JsonObject logistics(P p) {
        JsonObject t = trade(s.user(p), p.s("tid"));
        if (b(t, "ziti")) throw new Fail("自提订单没有物流信息");
        if (s(t, "invoice_no").isEmpty()) throw new Fail("暂无物流信息");
        return o("logistics_company", s(t, "logistics_company"), "invoice_no", s(t, "invoice_no"),
                "logistics_company_url", s(t, "logistics_url"), "tracker", t.getAsJsonArray("tracker").deepCopy());
    }

    private JsonObject rate(P p) {
        User u = s.user(p);
        JsonObject t = trade(u, p.s("tid"));
        if (!"TRADE_FINISHED".equals(s(t, "status")) || i(t, "buyer_rate") != 0) throw new Fail("该订单不能评价");
        JsonObject data;
        try {
            data = JsonParser.parseString(p.s("rate_data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("评价内容格式不正确");
        }
        if (data.size() == 0) throw new Fail("请填写评价内容");
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject(), line = null;
            for (JsonObject l : objs(t.getAsJsonArray("lines"))) if (s(l, "oid").equals(has(r, "oid") ? s(r, "oid") : e.getKey())) line = l;
            if (line == null) throw new Fail("订单商品不存在");
            if (b(line, "rated")) throw new Fail("该商品已评价");
            String result = s(r, "result");
            if (!result.matches("good|neutral|bad")) throw new Fail("请选择评价等级");
            JsonArray pics = new JsonArray();
            for (String pic : s(r, "rate_pic").split(",")) if (!pic.trim().isEmpty()) pics.add(pic.trim());
            String name = i(r, "anony") == 0 ? "匿名用户" : u.name.isEmpty() ? u.account : u.name.substring(0, 1) + "**";
            s.comments.add(o("rate_id", s.nextRate++, "item_id", i(line, "item_id"), "user_id", u.id, "user_name", name, "result", result,
                    "content", s(r, "content"), "rate_pic", pics, "created", now(), "reply", "", "tid", s(t, "tid")));
            line.addProperty("rated", true);
        }
        s.addShopRating(i(t, "shop_id"), p.i("tally_score", 5), p.i("attitude_score", 5),
                (p.i("delivery_speed_score", 5) + p.i("logistics_service_score", 5)) / 2.0);
        boolean all = true;
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) all &= b(l, "rated");
        if (all) t.addProperty("buyer_rate", 1);
        return o("message", "评价成功");
    }

    // ------------------------------------------------------------------ cancellations

    private void log(JsonObject c, String text) {
        c.getAsJsonArray("log").add(o("log_id", nextLog++, "op_id", i(c, "user_id"), "opName", "buyer", "rel_id", i(c, "cancel_id"),
                "behavior", "process", "log_text", text, "log_time", now()));
        c.addProperty("modified_time", now());
    }

    /** Gives back what an order took: stock, coupons and gift-card money. */
    private void giveBack(JsonObject t) {
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
            JsonObject k = s.skus.get(i(l, "sku_id"));
            k.addProperty("store", i(k, "store") + i(l, "residual_num"));
        }
        for (JsonObject uc : userCoupons) if (s(uc, "tid").equals(s(t, "tid"))) uc.addProperty("tid", "");
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("cards").entrySet()) {
            JsonObject c = cards.get(e.getKey());
            c.addProperty("last_money", r2(d(c, "last_money") + e.getValue().getAsDouble()));
        }
    }

    private JsonObject cancel(P p) {
        User u = s.user(p);
        JsonObject t = trade(u, p.s("tid"));
        String st = s(t, "status");
        if (!"WAIT_BUYER_PAY".equals(st) && !"WAIT_SELLER_SEND_GOODS".equals(st)) throw new Fail("当前订单状态不能取消");
        if (!"NO_APPLY_CANCEL".equals(s(t, "cancel_status"))) throw new Fail("该订单已申请取消");
        if (!p.has("cancel_reason")) throw new Fail("请选择取消原因");
        boolean paid = "WAIT_SELLER_SEND_GOODS".equals(st);
        JsonObject c = o("cancel_id", nextCancel++, "tid", s(t, "tid"), "user_id", u.id, "shop_id", i(t, "shop_id"),
                "payed_fee", paid ? d(t, "payed_fee") : 0.0, "reason", p.s("cancel_reason"), "process", 0, "shop_reject_reason", "",
                "pay_type", "online", "cancel_from", "buyer", "created_time", now(), "log", new JsonArray());
        cancels.put(s(t, "tid"), c);
        t.addProperty("cancel_reason", p.s("cancel_reason"));
        if (paid) {
            log(c, CANCEL_TEXT[0]);
            t.addProperty("cancel_status", "WAIT_PROCESS");
        } else {
            log(c, "提交取消申请");
            log(c, "系统处理中");
            log(c, "订单已取消");
            c.addProperty("process", 3);
            t.addProperty("cancel_status", "SUCCESS");
            t.addProperty("status", "TRADE_CLOSED_BY_SYSTEM");
            giveBack(t);
        }
        return o("message", "取消成功", "cancel_id", i(c, "cancel_id"));
    }

    void setCancelProcess(String tid, int process) {
        JsonObject c = cancels.get(tid), t = trade(tid);
        if (c == null || i(c, "process") == 3 || process < 1 || process > 3) throw new Fail("没有可处理的取消申请或处理状态不正确");
        for (int step = process == 1 ? 1 : Math.max(2, i(c, "process") + 1); step <= process; step++) log(c, CANCEL_TEXT[step]);
        c.addProperty("process", process);
        if (process == 1) {
            c.addProperty("shop_reject_reason", "商家已发货或拒绝取消");
            t.addProperty("cancel_status", "NO_APPLY_CANCEL");
        } else if (process == 3) {
            t.addProperty("cancel_status", "SUCCESS");
            t.addProperty("status", "TRADE_CLOSED_BY_SYSTEM");
            giveBack(t);
        }
    }

    private JsonObject cancelOf(User u, String tid) {
        JsonObject c = cancels.get(tid.trim());
        if (c == null || i(c, "user_id") != u.id) throw new Fail("没有该订单的取消记录");
        return c;
    }

    private JsonObject cancelJson(JsonObject c) {
        JsonObject t = trades.get(s(c, "tid"));
        JsonArray order = new JsonArray();
        int total = 0;
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) {
            total += i(l, "num");
            order.add(o("iod", s(l, "oid"), "tid", s(t, "tid"), "item_id", String.valueOf(i(l, "item_id")), "sku_id", String.valueOf(i(l, "sku_id")),
                    "title", s(l, "title"), "pic_path", s(l, "pic_path"), "price", d(l, "price"), "num", i(l, "num"), "specInfo", s(l, "spec")));
        }
        JsonObject r = c.deepCopy();
        r.addProperty("refunds_status", i(c, "process") == 3 && d(c, "payed_fee") == 0 ? "取消成功" : CANCEL_TEXT[i(c, "process")]);
        r.addProperty("total", total);
        r.add("order", order);
        return r;
    }

    private JsonObject cancelList(P p) {
        User u = s.user(p);
        boolean paid = "than".equals(p.s("payed_fee"));
        JsonArray list = new JsonArray();
        for (JsonObject c : cancels.values()) {
            if (i(c, "user_id") == u.id && (p.s("payed_fee").isEmpty() || paid == (d(c, "payed_fee") > 0))) list.add(cancelJson(c));
        }
        return o("list", list);
    }

    // ------------------------------------------------------------------ after-sales

    private JsonObject applyAftersale(P p) {
        User u = s.user(p);
        JsonObject t = trade(u, p.s("tid")), line = null;
        String st = s(t, "status");
        if (!st.matches("WAIT_SELLER_SEND_GOODS|WAIT_BUYER_CONFIRM_GOODS|TRADE_FINISHED")) throw new Fail("当前订单状态不能申请售后");
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) if (s(l, "oid").equals(p.s("oid"))) line = l;
        if (line == null) throw new Fail("订单商品不存在");
        JsonObject old = aftersales.get(s(line, "aftersales_bn"));
        if (old != null && i(old, "status") < 2) throw new Fail("该商品已在售后处理中");
        int num = p.i("num", 0);
        if (num < 1 || num > i(line, "residual_num")) throw new Fail("申请数量不正确");
        if (!p.has("reason")) throw new Fail("请选择退款原因");
        String bn = "5" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + String.format(Locale.US, "%05d", nextSeq++);
        double linesPaid = 0;
        for (JsonObject l : objs(t.getAsJsonArray("lines"))) linesPaid += d(l, "payment");
        double fee = r2(d(t, "payment") * d(line, "payment") / linesPaid * num / i(line, "num"));
        JsonObject a = o("aftersales_bn", bn, "tid", s(t, "tid"), "oid", s(line, "oid"), "user_id", u.id, "shop_id", i(t, "shop_id"),
                "num", num, "reason", p.s("reason"), "description", p.s("description"),
                "aftersales_type", "WAIT_SELLER_SEND_GOODS".equals(st) ? "ONLY_REFUND" : "REFUND_GOODS", "status", 0, "progress", 0,
                "created_time", now(), "modified_time", now(), "refund_fee", fee, "corp_code", "", "logi_no", "", "logs", new JsonArray());
        a.getAsJsonArray("logs").add(o("text", "提交申请", "time", now()));
        aftersales.put(bn, a);
        line.addProperty("residual_num", i(line, "residual_num") - num);
        line.addProperty("aftersales_bn", bn);
        return o("message", "提交成功", "aftersales_bn", bn);
    }

    private JsonObject lineOf(JsonObject a) {
        for (JsonObject l : objs(trades.get(s(a, "tid")).getAsJsonArray("lines"))) if (s(l, "oid").equals(s(a, "oid"))) return l;
        throw new Fail("订单商品不存在");
    }

    private JsonObject aftersale(User u, String bn) {
        JsonObject a = aftersales.get(bn.trim());
        if (a == null || i(a, "user_id") != u.id) throw new Fail("售后单不存在");
        return a;
    }

    void setAftersaleProgress(String bn, int progress) {
        JsonObject a = aftersales.get(bn);
        if (a == null || progress < 0 || progress > 9) throw new Fail("售后单不存在或进度不正确");
        if (i(a, "status") >= 2) throw new Fail("售后单已处理完毕");
        int status = progress == 4 || progress == 7 ? 2 : progress == 3 || progress == 6 || progress == 9 ? 3 : progress == 0 ? 0 : 1;
        a.addProperty("progress", progress);
        a.addProperty("status", status);
        a.addProperty("modified_time", now());
        a.getAsJsonArray("logs").add(o("text", PROGRESS_TEXT[progress], "time", now()));
        if (status == 3) {
            JsonObject line = lineOf(a);
            line.addProperty("residual_num", i(line, "residual_num") + i(a, "num"));
        }
    }

    private JsonObject quitOrder(JsonObject a) {
        JsonObject l = lineOf(a);
        JsonObject ra = s.shops.get(i(a, "shop_id")).getAsJsonObject("return_addr");
        return o("aftersales_bn", s(a, "aftersales_bn"), "tid", s(a, "tid"), "oid", s(a, "oid"), "aftersales_type", s(a, "aftersales_type"),
                "status", i(a, "status"), "progress", i(a, "progress"), "created_time", l(a, "created_time"), "num", i(a, "num"),
                "sku", o("oid", s(l, "oid"), "bn", s(a, "aftersales_bn"), "title", s(l, "title"), "item_id", i(l, "item_id"), "sku_id", i(l, "sku_id"),
                        "price", d(l, "price"), "num", i(l, "num"), "iec_tax", d(l, "iec_tax"), "payment", d(l, "payment"),
                        "spec_nature_info", s(l, "spec"), "specInfo", s(l, "spec"), "pic_path", s(l, "pic_path"), "consume_point_fee", 0,
                        "points_fee", 0, "aftersales_status", new String[]{"WAIT_SELLER_AGREE", "WAIT_BUYER_RETURN_GOODS", "SUCCESS", "SELLER_REFUSE"}[i(a, "status")],
                        "complaints_status", "NOT_COMPLAINTS", "coupon_discount", 0),
                "address", o("nema", s(ra, "name"), "area", s(ra, "area"), "addr", s(ra, "addr"), "mobile", s(ra, "mobile"), "tel", s(ra, "tel"),
                        "def_addr", 1, "addr_id", i(a, "shop_id"), "shop_id", i(a, "shop_id")));
    }

    private JsonObject aftersaleInfo(P p) {
        JsonObject a = aftersale(s.user(p), p.s("aftersales_bn"));
        JsonObject l = lineOf(a);
        JsonArray steps = new JsonArray();
        for (JsonObject x : objs(a.getAsJsonArray("logs"))) {
            steps.add(o("view_text", s(x, "text"), "date_time", String.valueOf(l(x, "time")), "if_high_light", true));
        }
        if (i(a, "status") < 2) steps.add(o("view_text", i(a, "progress") == 1 ? "等待买家回寄" : "等待处理", "date_time", "", "if_high_light", false));
        return o("info", o("oid", s(a, "oid"), "status", i(a, "status"), "reason", s(a, "reason"), "description", s(a, "description"),
                "created_time", l(a, "created_time"), "modified_time", l(a, "modified_time"), "num", i(a, "num"),
                "sku", o("pic_path", s(l, "pic_path"), "title", s(l, "title"), "price", d(l, "price"), "payment", f2(d(l, "payment"))),
                "refunds", o("refund_fee", d(a, "refund_fee"), "status", i(a, "status")), "refund_process_text", steps,
                "aftersales_bn", s(a, "aftersales_bn"), "tid", s(a, "tid"), "progress", i(a, "progress")));
    }

    private JsonObject sendBack(P p) {
        JsonObject a = aftersale(s.user(p), p.s("aftersales_bn"));
        if (i(a, "progress") != 1) throw new Fail("当前售后状态不能填写物流");
        if (!p.has("corp_code") || !p.has("logi_no")) throw new Fail("请填写物流公司和运单号");
        a.addProperty("corp_code", p.s("corp_code"));
        a.addProperty("logi_no", p.s("logi_no").trim());
        a.addProperty("progress", 2);
        a.addProperty("modified_time", now());
        a.getAsJsonArray("logs").add(o("text", PROGRESS_TEXT[2], "time", now()));
        return o("message", "提交成功");
    }
}
