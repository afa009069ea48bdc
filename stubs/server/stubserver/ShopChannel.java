// Stand-in for the backend's channel marketing: channel roles, invite codes and their redemption,
// the members a user brought in, and income derived from their paid orders. Works on the server's
// Shop state (callers hold the server's lock).
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopChannel {

    private ShopChannel() {
    }

    /** The user's channel role: one taken by redeeming a code, else one the seed gives the user's mobile. */
    static Shop.Channel channelOf(Shop st, User u) {
        if (u == null) {
            return null;
        }
        Shop.Channel ch = st.channels.get(u.id);
        if (ch == null && u.mobile != null) {
            for (JsonObject cu : st.list("channelUsers")) {
                if (u.mobile.equals(Shop.str(cu, "mobile"))) {
                    ch = new Shop.Channel();
                    ch.level = Shop.str(cu, "level");
                    st.channels.put(u.id, ch);
                }
            }
        }
        return ch;
    }

    private static JsonObject level(Shop st, String level) {
        return st.find("channelLevels", "level", level);
    }

    static String type(Shop st, String level) {
        return Shop.str(level(st, level), "ChannelUserType");
    }

    private static String levelName(Shop st, String level) {
        return Shop.str(level(st, level), "ChannelLevel");
    }

    static Object channelType(Shop st, Call c) {
        Shop.Channel ch = channelOf(st, c.user());
        return Envelope.ok(ch == null ? "" : type(st, ch.level));
    }

    /** Invite templates a user of this level may hand out (levels count down from 1, the highest). */
    private static List<JsonObject> templates(Shop st, Shop.Channel ch) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.list("inviteTemplates")) {
            if (ch != null && Shop.num(ch.level) <= Shop.num(Shop.str(t, "MinChannelLevel"))) {
                JsonObject r = t.deepCopy();
                r.addProperty("id", Shop.str(t, "ChannelInviteKey"));
                r.addProperty("ChannelUserType", type(st, Shop.str(t, "InviteChannelLevel")));
                r.addProperty("ChannelLevel", levelName(st, Shop.str(t, "InviteChannelLevel")));
                out.add(r);
            }
        }
        return out;
    }

    static Object inviteList(Shop st, Call c) {
        Shop.Channel ch = channelOf(st, c.user());
        if (ch == null) {
            return Envelope.fail("您还不是渠道用户");
        }
        return Envelope.ok(templates(st, ch));
    }

    static Object buildCode(Shop st, Call c) {
        User u = c.user();
        String key = Shop.p(c, "channelInviteKey");
        JsonObject t = null;
        for (JsonObject r : templates(st, channelOf(st, u))) {
            if (key.equals(Shop.str(r, "ChannelInviteKey"))) {
                t = r;
            }
        }
        if (t == null) {
            return codeFail("无权生成该级别的邀请码");
        }
        int made = 0;
        for (Shop.InviteCode ic : st.inviteCodes) {
            if (ic.ownerId.equals(u.id) && ic.key.equals(key)) {
                made++;
            }
        }
        if (made >= Shop.num(Shop.str(t, "MaxNum"))) {
            return codeFail("该级别邀请码已达上限");
        }
        Shop.InviteCode ic = new Shop.InviteCode();
        ic.code = st.newCode("", 8);
        ic.ownerId = u.id;
        ic.key = key;
        ic.level = Shop.str(t, "InviteChannelLevel");
        st.inviteCodes.add(ic);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ChannelInviteCode", ic.code);
        result.put("ChannelUserType", type(st, ic.level));
        return Envelope.ok(result);
    }

    /** A failure whose result is an empty object: the caller reads result.ChannelInviteCode unchecked. */
    private static Object codeFail(String msg) {
        Map<String, Object> m = Envelope.fail(msg);
        m.put("result", new LinkedHashMap<String, Object>());
        return m;
    }

    static Object codeList(Shop st, Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.InviteCode ic : st.inviteCodes) {
            if (ic.ownerId.equals(u.id)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ChannelInviteCode", ic.code);
                r.put("ChannelInviteKey", ic.key);
                r.put("ChannelLevel", levelName(st, ic.level));
                r.put("ChannelUserType", type(st, ic.level));
                r.put("UsedStatus", ic.usedBy.isEmpty() ? "0" : "1");
                r.put("ChannelUserId", ic.usedBy);
                r.put("UsedTime", ic.usedBy.isEmpty() ? "" : time(ic.usedTime));
                rows.add(r);
            }
        }
        Collections.reverse(rows);
        return Envelope.ok(rows);
    }

    static void redeem(Shop st, StubServer s, String code, String userId) {
        User u = Users.byId(s, userId);
        Shop.InviteCode found = null;
        for (Shop.InviteCode ic : st.inviteCodes) {
            if (ic.code.equals(code)) {
                found = ic;
            }
        }
        if (u == null || found == null || !found.usedBy.isEmpty() || found.ownerId.equals(userId)
                || channelOf(st, u) != null) {
            throw new IllegalStateException("invite code " + code + " cannot be redeemed by " + userId);
        }
        Shop.Channel ch = new Shop.Channel();
        ch.level = found.level;
        ch.inviterId = found.ownerId;
        ch.inviteKey = found.key;
        ch.since = st.seq;
        st.channels.put(userId, ch);
        found.usedBy = userId;
        found.usedTime = System.currentTimeMillis();
    }

    /** Users who joined through this user's invite codes. */
    static Object members(Shop st, Call c) {
        User u = c.user();
        if (channelOf(st, u) == null) {
            return Envelope.fail("您还不是渠道用户");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Shop.Channel> e : st.channels.entrySet()) {
            if (u.id.equals(e.getValue().inviterId)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("UserId", e.getKey());
                r.put("ChannelInviteKey", e.getValue().inviteKey);
                r.put("ChannelLevel", levelName(st, e.getValue().level));
                r.put("ChannelUserType", type(st, e.getValue().level));
                r.put("User_Info", userInfo(c.server, e.getKey()));
                rows.add(r);
            }
        }
        return Envelope.ok(rows);
    }

    /**
     * Income from paid orders: "sale" = orders of users this user invited (made after they joined),
     * "channel" = such orders of users they in turn invited, "other" = orders paid with a coupon code
     * this user applied for.
     */
    private static List<Map<String, Object>> flows(Shop st, StubServer s, User u, String itemType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Shop.Channel me = channelOf(st, u);
        if (me == null) {
            return rows;
        }
        JsonObject lv = level(st, me.level);
        for (Shop.Order o : st.orders) {
            Shop.Channel buyer = st.channels.get(o.userId);
            if (buyer != null && o.seq <= buyer.since) {
                buyer = null;                                       // bought before joining the channel
            }
            Shop.Channel mid = buyer == null || buyer.inviterId == null ? null : st.channels.get(buyer.inviterId);
            boolean hit;
            double rate;
            if ("sale".equals(itemType)) {
                hit = buyer != null && u.id.equals(buyer.inviterId);
                rate = Shop.num(Shop.str(lv, "saleRate"));
            } else if ("channel".equals(itemType)) {
                hit = mid != null && u.id.equals(mid.inviterId);
                rate = Shop.num(Shop.str(lv, "channelRate"));
            } else {
                hit = "other".equals(itemType) && u.id.equals(st.couponOwner.get(o.couponNum));
                rate = Shop.num(Shop.str(lv, "saleRate"));
            }
            if (o.paid && o.pay > 0 && hit && rate > 0) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", itemType + "-" + o.id);
                r.put("UserId", u.id);
                r.put("ItemType", itemType);
                r.put("ItemName", Shop.str(st.goods.get(o.goodsId), "Title"));
                r.put("ItemValue", Shop.money(o.pay * rate));
                r.put("Order_Info", st.orderView(o));
                r.put("TargetUser_Info", userInfo(s, o.userId));
                rows.add(r);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    static Object cashFlow(Shop st, Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        return Envelope.ok(Shop.page(flows(st, c.server, u, Shop.p(c, "itemType")), c));
    }

    /** The user's total income over all three kinds, as a money string. */
    static Object dataPanel(Shop st, Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        double total = 0;
        for (String kind : new String[]{"sale", "channel", "other"}) {
            for (Map<String, Object> r : flows(st, c.server, u, kind)) {
                total += Shop.num((String) r.get("ItemValue"));
            }
        }
        return Envelope.ok(Shop.money(total));
    }

    private static Map<String, Object> userInfo(StubServer s, String userId) {
        User x = Users.byId(s, userId);
        Map<String, Object> r = new LinkedHashMap<>();
        if (x != null) {
            r.put("NickName", x.nickName);
            r.put("Mobile", x.mobile);
            r.put("Avatar", x.headImg);
        }
        return r;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
