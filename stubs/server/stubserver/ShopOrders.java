// Stand-in for the backend's order side: coupons, delivery addresses, order building, the pay
// providers' prepay answers and the order list. Works on the server's Shop state (callers hold
// the server's lock).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ShopOrders {

    private static final String[] CONTACT_FIELDS = {"ContactName", "ContactMobile", "ContactAddress", "ContactArea",
            "ContactZip", "ContactCode"};

    private ShopOrders() {
    }

    // ---- coupons ----

    static Object couponInfo(Shop st, Call c) {
        String code = Shop.p(c, "couponNum");
        String error = couponError(st, code);
        if (error != null) {
            return Envelope.fail(error);
        }
        JsonObject t = template(st, st.coupons.get(code));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Title", Shop.str(t, "Title"));
        info.put("ExecuteParams", Shop.str(t, "ExecuteParams"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("CouponNum", code);
        result.put("CouponInfo", info);
        return Envelope.ok(result);
    }

    /** A channel seller applies for a code of a coupon template; GETCOUPONINFO then knows it. */
    static Object applyCoupon(Shop st, Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        Shop.Channel ch = ShopChannel.channelOf(st, u);
        if (ch == null || !"saler".equals(ShopChannel.type(st, ch.level))) {
            return Envelope.fail("只有渠道销售可以申请优惠码");
        }
        String templateId = Shop.p(c, "couponId");
        if (template(st, templateId) == null) {
            return Envelope.fail("优惠券不存在");
        }
        String code = st.newCode("MW", 6);
        st.coupons.put(code, templateId);
        st.couponOwner.put(code, u.id);
        return Envelope.ok(code);
    }

    static String couponError(Shop st, String code) {
        if (!st.coupons.containsKey(code) || template(st, st.coupons.get(code)) == null) {
            return "优惠码不存在";
        }
        return st.usedCoupons.contains(code) ? "该优惠码已使用" : null;
    }

    private static JsonObject template(Shop st, String id) {
        return st.find("couponTemplates", "id", id);
    }

    // ---- delivery addresses ----

    static Object contactList(Shop st, Call c) {
        User u = c.user();
        return Shop.resultData(u != null, u == null ? null : contacts(st, u));
    }

    static Object contactSave(Shop st, Call c, boolean update) {
        User u = c.user();
        JsonObject a = u == null ? null : update ? contact(st, u, Shop.p(c, "Id")) : new JsonObject();
        if (a == null) {
            return Shop.resultData(false, null);
        }
        if (!update) {
            st.seq++;
            a.addProperty("id", "a" + st.seq);
            contacts(st, u).add(a);
        }
        for (String k : CONTACT_FIELDS) {
            a.addProperty(k, Shop.p(c, k));
        }
        return Shop.resultData(true, a);
    }

    private static List<JsonObject> contacts(Shop st, User u) {
        List<JsonObject> l = st.addresses.get(u.id);
        if (l == null) {
            l = new ArrayList<>();
            st.addresses.put(u.id, l);
        }
        return l;
    }

    private static JsonObject contact(Shop st, User u, String id) {
        for (JsonObject a : contacts(st, u)) {
            if (Shop.str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    // ---- orders ----

    /** JSON body {applyOrderInfo{couponNum?}, itemId, itemType, concactId, tokenKey, appKey}; the order starts unpaid. */
    static Object buildOrder(Shop st, Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject g = st.resolve(Shop.p(c, "itemId"));
        if (g == null) {
            return Envelope.fail("商品不存在或已下架");
        }
        JsonObject prices = g.getAsJsonObject("GoodsPrototypes");
        JsonObject contact = null;
        if ("1".equals(Shop.str(prices, "IsVirtualItem"))) {
            contact = contact(st, u, Shop.p(c, "concactId"));
            if (contact == null) {
                return Envelope.fail("请填写收货地址");
            }
        }
        String coupon = "";
        if (c.json != null && c.json.has("applyOrderInfo") && c.json.get("applyOrderInfo").isJsonObject()) {
            coupon = Shop.str(c.json.getAsJsonObject("applyOrderInfo"), "couponNum").trim();
        }
        double discount = 0;
        if (!coupon.isEmpty()) {
            String error = couponError(st, coupon);
            if (error != null) {
                return Envelope.fail(error);
            }
            discount = Shop.num(Shop.str(template(st, st.coupons.get(coupon)), "ExecuteParams"));
        }
        boolean channelPrice = ShopChannel.channelOf(st, u) != null && !Shop.str(prices, "ChannelPrice").isEmpty();
        double base = Shop.num(Shop.str(prices, channelPrice ? "ChannelPrice" : "Price"));
        Shop.Order o = st.newOrder(u, g, "buy");
        if (!Shop.p(c, "itemType").isEmpty()) {
            o.itemType = Shop.p(c, "itemType");
        }
        o.pay = Math.max(0, base - discount);
        o.couponNum = coupon;
        o.contact = contact == null ? null : contact.deepCopy();
        return Envelope.ok(st.orderView(o));
    }

    /** /api/PREPAY/<appKey>_<paySource>_app {outTradeNo}: WeChat gets flat PayReq fields, Alipay an order string. */
    static Object prePay(Shop st, Call c) throws Exception {
        Shop.Order o = st.order(Shop.p(c, "outTradeNo"));
        if (o == null) {
            return Envelope.fail("订单不存在");
        }
        if (o.paid) {
            return Envelope.fail("订单已支付");
        }
        String tail = Shop.p(c, "PREPAY");
        String source = tail.endsWith("_app") ? tail.substring(tail.indexOf('_') + 1, tail.length() - "_app".length()) : "";
        JsonObject pay = st.seed.getAsJsonObject("pay");
        String title = Shop.str(st.goods.get(o.goodsId), "Title");
        if ("wxpay".equals(source)) {
            o.paySource = source;
            Map<String, String> req = new TreeMap<>();
            req.put("appid", Shop.str(pay, "wxAppId"));
            req.put("partnerid", Shop.str(pay, "wxPartnerId"));
            // A real WeChat Pay prepay id is issued by WeChat's own server when the order is
            // placed there; this stub asks no provider and builds the id from the order number and
            // order id.
            req.put("prepayid", "wx" + o.orderNo + o.id);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", st.newCode("", 32));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", sign(req, Shop.str(pay, "key")).toUpperCase());
            return req;
        }
        if ("alipay".equals(source)) {
            o.paySource = source;
            Map<String, String> req = new TreeMap<>();
            req.put("app_id", Shop.str(pay, "alipayAppId"));
            req.put("method", "alipay.trade.app.pay");
            req.put("charset", "utf-8");
            // Alipay signs alipay.trade.app.pay only with RSA or RSA2, not MD5; this stub signs it
            // with MD5 and the seed's pay key instead.
            req.put("sign_type", "MD5");
            req.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            req.put("version", "1.0");
            req.put("biz_content", "{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + Shop.money(o.pay)
                    + "\",\"subject\":\"" + title + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            String sign = sign(req, Shop.str(pay, "key"));
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) {
                b.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            return Envelope.ok(b.append("sign=").append(sign).toString());
        }
        return Envelope.fail("请选择支付方式");
    }

    /** MD5 over the sorted k=v pairs joined by & plus &key=, as both providers' MD5 signing does. */
    private static String sign(Map<String, String> sorted, String key) throws Exception {
        StringBuilder b = new StringBuilder();
        // Every pair goes into the signed string, empty values included, unlike WeChat Pay's MD5
        // signing, which leaves out parameters whose value is empty.
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        byte[] d = MessageDigest.getInstance("MD5").digest(b.append("key=").append(key).toString().getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    static Object myOrders(Shop st, Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Order o : st.orders) {
            if (o.userId.equals(u.id)) {
                rows.add(st.orderView(o));
            }
        }
        Collections.reverse(rows);
        for (JsonObject a : st.list("applications")) {
            if (Shop.str(a, "mobile").equals(u.mobile)) {
                rows.add(applicationView(st, a));
            }
        }
        return Envelope.ok(Shop.page(rows, c));
    }

    /** A service application (CheckType "2") filed outside the app, as the seed lists it for the user's mobile. */
    private static Map<String, Object> applicationView(Shop st, JsonObject a) {
        Shop.Order o = new Shop.Order();
        o.id = Shop.str(a, "id");
        o.goodsId = Shop.str(a, "goodsId");
        Map<String, Object> v = st.orderView(o);
        v.put("CheckType", "2");
        v.put("CheckStatus", Shop.str(a, "CheckStatus"));
        v.put("CheckInformation", Shop.str(a, "CheckInformation"));
        JsonObject customer = new JsonObject();
        customer.addProperty("CustomerName", Shop.str(a, "CustomerName"));
        JsonObject data = new JsonObject();
        data.add("CustomeInformation", customer);
        JsonObject info = new JsonObject();
        info.add("ApplyData", data);
        v.put("ApplyInfoObj", info);
        return v;
    }
}
