// Stand-in for the shop side of the app's backend: goods, courses, orders and payment, coupons,
// delivery addresses and channel marketing. State lives in memory, one Shop per server, seeded
// from the shop keys of the server's seed; orders and codes made by calls change it. Every access
// holds the server's lock, as StubServer's own handlers do.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

public class Shop {

    private static final String[] ROUTES = {
            "GETHOMEPAGE", "GETCLASSTYPE", "GETMALLGOODSLIST", "FINDSHOPDESCRIPTION", "GETUSERMEMBERSTATUS",
            "FINDCATEGORYLIST", "GETCOURSELIVEPROJECT", "GETCOURSELIVELIST", "GETCOURSEWAREINFO",
            "GETSHOPINFOBYCOURSE", "GETCOURSEFORUSER", "USERCOURSEBEHAVIOR",
            "GETCHANNEUSERTYPE", "GETNEWGOODSINFO", "GETCOUPONINFO", "FINDUSERCONTACTLIST", "CREATEUSERCONTACT",
            "UPDATEUSERCONTACT", "BUILDORDERSIMPLE", "PREPAY", "GETMYORDERLIST",
            "GETDISTRIBUTIONUSERLIST", "GETINVITECHANNELIST", "BUILDCHANNELINVITECODE", "GETCHANNELINVITECODELIST",
            "APPLYCOUPON", "GETUSERCASHFLOWLIST", "GETUSERDISTRIBUTION_USERDATAPANEL_INFO"};

    private static final String[] SEED_KEYS = {"classTypes", "destinations", "goods", "brands", "courseProjects",
            "courses", "couponTemplates", "coupons", "channelLevels", "inviteTemplates", "channelUsers", "pay",
            "applications"};

    private static final Map<StubServer, Shop> STATES = new WeakHashMap<>();

    // ---- state (no reference back to the server, so a stopped server's state can go) ----
    final String vipId;
    final JsonObject seed = new JsonObject();                       // the shop keys of the seed
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, String> coupons = new LinkedHashMap<>();      // code -> coupon template id
    final Map<String, String> couponOwner = new HashMap<>();        // code -> user id that applied for it
    final Set<String> usedCoupons = new HashSet<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, List<JsonObject>> addresses = new HashMap<>(); // user id -> contacts
    final Map<String, Channel> channels = new HashMap<>();          // user id -> channel role
    final List<InviteCode> inviteCodes = new ArrayList<>();
    final List<String[]> shares = new ArrayList<>();                // {user id, item id, item type, time}
    final Random random = new Random();
    int seq;

    static final class Order {
        String id, orderNo, userId, goodsId, itemType, couponNum = "", source, paySource = "";
        JsonObject contact;
        double total, pay;
        int seq;
        long time;
        boolean paid;
    }

    static final class Channel {
        String level, inviterId, inviteKey = "";
        int since;                                                  // orders after this seq count for the inviter
    }

    static final class InviteCode {
        String code, ownerId, key, level, usedBy = "";
        long usedTime;
    }

    private Shop(StubServer s) {
        JsonObject all = s.seed();
        vipId = all.has("vipId") ? all.get("vipId").getAsString() : "vip1";
        for (String k : SEED_KEYS) {
            if (all.has(k)) {
                seed.add(k, all.get(k).deepCopy());
            }
        }
        for (JsonObject g : list("goods")) {
            goods.put(str(g, "id"), g);
        }
        for (JsonObject co : list("courses")) {
            courses.put(str(co, "id"), co);
        }
        for (JsonObject cp : list("coupons")) {
            coupons.put(str(cp, "CouponNum"), str(cp, "couponId"));
        }
    }

    static Shop of(StubServer s) {
        synchronized (STATES) {
            Shop st = STATES.get(s);
            if (st == null) {
                st = new Shop(s);
                STATES.put(s, st);
            }
            return st;
        }
    }

    static void register(final StubServer server) {
        for (final String name : ROUTES) {
            server.route(name, new Endpoint() {
                @Override
                public Object handle(Call c) throws Exception {
                    synchronized (server) {
                        return of(server).dispatch(name, c);
                    }
                }
            });
        }
    }

    private Object dispatch(String name, Call c) throws Exception {
        switch (name) {
            case "GETHOMEPAGE": return homePage(c);
            case "GETCLASSTYPE": return Envelope.ok(list("classTypes"));
            case "GETMALLGOODSLIST": return mallGoods(c);
            case "FINDSHOPDESCRIPTION": return shopDescription(c);
            case "GETUSERMEMBERSTATUS": return Envelope.ok(member(c.user()) ? "1" : "0");
            case "FINDCATEGORYLIST": return resultData(true, page(list("brands"), c));
            case "GETCOURSELIVEPROJECT": return Envelope.ok(page(list("courseProjects"), c));
            case "GETCOURSELIVELIST": return courseList(c);
            case "GETCOURSEWAREINFO": return courseInfo(c);
            case "GETSHOPINFOBYCOURSE": return shopByCourse(c);
            case "GETCOURSEFORUSER": return Envelope.ok(owned(c.user()));
            case "USERCOURSEBEHAVIOR": return courseBehavior(c);
            case "GETCHANNEUSERTYPE": return ShopChannel.channelType(this, c);
            case "GETNEWGOODSINFO": return newGoodsInfo(c);
            case "GETCOUPONINFO": return ShopOrders.couponInfo(this, c);
            case "APPLYCOUPON": return ShopOrders.applyCoupon(this, c);
            case "FINDUSERCONTACTLIST": return ShopOrders.contactList(this, c);
            case "CREATEUSERCONTACT": return ShopOrders.contactSave(this, c, false);
            case "UPDATEUSERCONTACT": return ShopOrders.contactSave(this, c, true);
            case "BUILDORDERSIMPLE": return ShopOrders.buildOrder(this, c);
            case "PREPAY": return ShopOrders.prePay(this, c);
            case "GETMYORDERLIST": return ShopOrders.myOrders(this, c);
            case "GETDISTRIBUTIONUSERLIST": return ShopChannel.members(this, c);
            case "GETINVITECHANNELIST": return ShopChannel.inviteList(this, c);
            case "BUILDCHANNELINVITECODE": return ShopChannel.buildCode(this, c);
            case "GETCHANNELINVITECODELIST": return ShopChannel.codeList(this, c);
            case "GETUSERCASHFLOWLIST": return ShopChannel.cashFlow(this, c);
            case "GETUSERDISTRIBUTION_USERDATAPANEL_INFO": return ShopChannel.dataPanel(this, c);
            default: throw new IllegalArgumentException(name);
        }
    }

    // ---- calls made by the rest of the server and by tests ----

    /** True only when an order of u for the membership product (the seed's vipId) is paid. */
    static boolean isMember(StubServer s, User u) {
        synchronized (s) {
            return of(s).member(u);
        }
    }

    /** The payment provider's notification: the order is paid from now on. Only tests call it. */
    static void notifyPaid(StubServer s, String orderId) {
        synchronized (s) {
            Shop st = of(s);
            Order o = st.order(orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            o.paid = true;
            if (!o.couponNum.isEmpty()) {
                st.usedCoupons.add(o.couponNum);
            }
        }
    }

    /** Listed goods whose title, summary or place holds the text, shaped as GETSEARCHPAGE's package rows. */
    static List<Map<String, Object>> goodsSearch(StubServer s, String text) {
        synchronized (s) {
            Shop st = of(s);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject g : st.listed()) {
                if (st.matches(g, text == null ? "" : text)) {
                    out.add(new Gson().<Map<String, Object>>fromJson(goodsView(g),
                            new TypeToken<Map<String, Object>>() { }.getType()));
                }
            }
            return out;
        }
    }

    /**
     * Stand-in for the invite web page (ConstantsValue.BIND + code): the user redeems a channel invite
     * code and takes the invited channel level under the code's owner. Only tests call it.
     */
    public static void redeemInviteCode(StubServer s, String code, String userId) {
        synchronized (s) {
            ShopChannel.redeem(of(s), s, code, userId);
        }
    }

    // ---- goods ----

    private Object homePage(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : listed()) {
            JsonObject r = new JsonObject();
            r.addProperty("id", str(g, "id"));
            r.addProperty("Title", str(g, "Title"));
            r.addProperty("LogoUrl", str(g, "LogoUrl"));
            r.addProperty("CategoryName", categoryName(str(g, "Category")));
            r.add("ExtendsPrototypes", g.get("ExtendsPrototypes"));
            rows.add(r);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("PostInfo_List", rows);
        result.put("Tags_List", list("destinations"));
        result.put("User_List", Users.masters(c.server));
        return Envelope.ok(result);
    }

    private Object mallGoods(Call c) {
        String category = p(c, "category");
        String position = p(c, "position");
        String text = p(c, "dataSource");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : listed()) {
            if ((category.isEmpty() || category.equals(str(g, "Category")))
                    && (position.isEmpty() || position.equals(str(g, "Position")))
                    && matches(g, text)) {
                out.add(goodsView(g));
            }
        }
        return Envelope.ok(page(out, c));
    }

    private Object shopDescription(Call c) {
        JsonObject g = goods.get(p(c, "id"));
        String appKey = p(c, "appKey");
        if (g == null || (!appKey.isEmpty() && !appKey.equals(str(g, "AppKey")))) {
            return Envelope.fail("商品不存在或已下架");
        }
        return Envelope.ok(Collections.singletonList(goodsView(g)));
    }

    private Object newGoodsInfo(Call c) {
        JsonObject g = resolve(p(c, "groupId"));
        if (g == null) {
            return Envelope.fail("商品不存在或已下架");
        }
        return Envelope.ok(Collections.singletonList(goodsView(g)));
    }

    /** Goods on sale in the mall: those with a category (the membership and course packages have none). */
    List<JsonObject> listed() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (!str(g, "Category").isEmpty()) {
                out.add(g);
            }
        }
        return out;
    }

    boolean matches(JsonObject g, String text) {
        String t = text.trim().toLowerCase();
        String hay = (str(g, "Title") + " " + str(g, "Summary") + " " + str(g, "Position") + " "
                + str(g.getAsJsonObject("ExtendsPrototypes"), "Location")).toLowerCase();
        return t.isEmpty() || hay.contains(t);
    }

    private String categoryName(String code) {
        return str(find("classTypes", "Code", code), "Name");
    }

    /** A goods id, or a courseware id standing for the course's only package. */
    JsonObject resolve(String id) {
        JsonObject g = goods.get(id);
        if (g == null && courses.containsKey(id)) {
            g = goods.get(shopIdOf(courses.get(id)));
        }
        return g;
    }

    static JsonObject goodsView(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("Category");
        v.remove("Position");
        return v;
    }

    boolean member(User u) {
        for (Order o : orders) {
            if (u != null && o.paid && o.userId.equals(u.id) && o.goodsId.equals(vipId)) {
                return true;
            }
        }
        return false;
    }

    // ---- courses ----

    private Object courseList(Call c) {
        String projectId = p(c, "projectId");
        JsonObject project = find("courseProjects", "id", projectId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject co : courses.values()) {
            if (projectId.equals(str(co, "ProjectId"))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"id", "Type", "AppKey", "CoursewareTitle", "CoursewareTopics", "CoursewareUrl"}) {
                    r.addProperty(k, str(co, k));
                }
                r.addProperty("Livefor", livefor(co));
                if (shopIdOf(co) != null) {
                    r.addProperty("ShopId", shopIdOf(co));
                }
                rows.add(r);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ProjectTopics", str(project, "Topics"));
        result.put("CourseLiveList", page(rows, c));
        return Envelope.ok(result);
    }

    private Object courseInfo(Call c) {
        JsonObject co = courses.get(p(c, "coursewareId"));
        if (co == null) {
            return Envelope.fail("课程不存在");
        }
        JsonObject r = co.deepCopy();
        r.remove("Packages");
        r.remove("ProjectId");
        r.addProperty("Livefor", livefor(co));
        JsonArray packages = new JsonArray();
        for (JsonElement id : co.getAsJsonArray("Packages")) {
            JsonObject g = goods.get(id.getAsString());
            JsonObject pk = new JsonObject();
            for (String k : new String[]{"id", "Title", "ProjectTitleSmall", "Summary", "PreviewImageUrl", "ItemType", "AppKey"}) {
                pk.addProperty(k, str(g, k));
            }
            pk.add("GoodsPrototypes", g.get("GoodsPrototypes"));
            packages.add(pk);
        }
        r.add("Package", packages);
        return Envelope.ok(r);
    }

    private Object shopByCourse(Call c) {
        JsonObject co = courses.get(p(c, "courseId"));
        String shopId = co == null ? null : shopIdOf(co);
        if (shopId == null) {
            return Envelope.fail("该课程无需购买");
        }
        return Envelope.ok(goodsView(goods.get(shopId)));
    }

    /** BuyResult: goods bought (and the shop id of each course they belong to); Sales: the same for courses got by sharing. */
    Map<String, Object> owned(User u) {
        Set<String> buy = new LinkedHashSet<>();
        Set<String> sales = new LinkedHashSet<>();
        for (Order o : orders) {
            if (u != null && o.paid && o.userId.equals(u.id)) {
                Set<String> into = "share".equals(o.source) ? sales : buy;
                into.add(o.goodsId);
                for (JsonObject co : courses.values()) {
                    if (co.getAsJsonArray("Packages").contains(new JsonPrimitive(o.goodsId))) {
                        into.add(shopIdOf(co));
                    }
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("BuyResult", new ArrayList<>(buy));
        result.put("Sales", new ArrayList<>(sales));
        result.put("CollectionResult", new ArrayList<String>());
        result.put("Apply", new ArrayList<String>());
        return result;
    }

    /** Records a share; a GiveAway course is then granted by a zero-price order the server marks paid. */
    private Object courseBehavior(Call c) {
        User u = c.user();
        JsonObject co = courses.get(p(c, "itemId"));
        if (u == null) {
            return behaviour(false, "请先登录");
        }
        if (co == null) {
            return behaviour(false, "课程不存在");
        }
        shares.add(new String[]{u.id, str(co, "id"), p(c, "itemType"), String.valueOf(System.currentTimeMillis())});
        String shopId = shopIdOf(co);
        if (!"1".equals(str(co, "GiveAway")) || shopId == null) {
            return behaviour(true, "分享成功");
        }
        Map<String, Object> mine = owned(u);
        if (((List<?>) mine.get("BuyResult")).contains(shopId) || ((List<?>) mine.get("Sales")).contains(shopId)) {
            return behaviour(false, "您已拥有该课程");
        }
        Order o = newOrder(u, goods.get(shopId), "share");
        o.pay = 0;
        o.paid = true;
        return behaviour(true, "分享成功，已为您免费开通《" + str(co, "CoursewareTitle") + "》");
    }

    private static Map<String, Object> behaviour(boolean ok, String message) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("result", ok);
        inner.put("message", message);
        return Collections.<String, Object>singletonMap("result", inner);
    }

    /** The goods id that stands for the course (its first package), or null for a free course. */
    static String shopIdOf(JsonObject course) {
        JsonArray p = course.getAsJsonArray("Packages");
        return p == null || p.size() == 0 ? null : p.get(0).getAsString();
    }

    private String livefor(JsonObject course) {
        String shopId = shopIdOf(course);
        return shopId == null ? "0" : str(goods.get(shopId).getAsJsonObject("GoodsPrototypes"), "Price");
    }

    // ---- orders (shared with ShopOrders and ShopChannel) ----

    Order newOrder(User u, JsonObject g, String source) {
        Order o = new Order();
        o.seq = ++seq;
        o.id = "o" + seq;
        o.time = System.currentTimeMillis();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.time)) + String.format("%04d", seq);
        o.userId = u.id;
        o.goodsId = str(g, "id");
        o.itemType = str(g, "ItemType");
        o.source = source;
        o.total = num(str(g.getAsJsonObject("GoodsPrototypes"), "Price"));
        orders.add(o);
        return o;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    Map<String, Object> orderView(Order o) {
        JsonObject g = goods.get(o.goodsId);
        JsonObject snap = new JsonObject();
        for (String k : new String[]{"id", "Title", "Summary", "PreviewImageUrl", "ItemType", "CreatorId", "AppKey"}) {
            snap.addProperty(k, str(g, k));
        }
        snap.add("GoodsPrototypes", g.get("GoodsPrototypes"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", o.id);
        v.put("OrderNo", o.orderNo);
        v.put("AppKey", str(g, "AppKey"));
        v.put("TotalPrice", money(o.total));
        v.put("PayPrice", money(o.pay));
        v.put("TradePrice", money(o.total));
        v.put("OrderTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.time)));
        v.put("CheckType", "1");
        v.put("PayStatus", o.paid ? "1" : "0");
        v.put("ItemSnapshot", snap);
        return v;
    }

    // ---- small helpers ----

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The seed list's entry whose key holds that value, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonObject o : list(list)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A request value, "" when absent (a null the app sends arrives as "null"). */
    static String p(Call c, String... names) {
        String v = c.param(names);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    static <T> List<T> page(List<T> all, Call c) {
        int size = (int) num(p(c, "pageSize"));
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(all.size(), Math.max(0, (int) num(p(c, "pageIndex"))) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> resultData(boolean ok, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", ok);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    static double num(String v) {
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    String newCode(String prefix, int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder(prefix);
            for (int i = 0; i < length; i++) {
                b.append(chars.charAt(random.nextInt(chars.length())));
            }
            String code = b.toString();
            boolean taken = coupons.containsKey(code);
            for (InviteCode ic : inviteCodes) {
                taken |= ic.code.equals(code);
            }
            if (!taken) {
                return code;
            }
        }
    }
}
