// Stand-in for the backend's account and e-card services: sign-in (SMS, password, WeChat/Alipay),
// profile, e-cards ("电子名片") and the masters lists, over StubServer's in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.empty;
import static stubserver.StubServer.str;

public class Users {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.route("SENDSMSCODEONLY", Users::sendCode);
        s.route("SENDSMSCODE", Users::sendCodeToUser);
        s.route("SMS_LOGIN", Users::smsLogin);
        s.route("USER_LOGIN", Users::userLogin);
        s.route("CREATEUSERINFOBYMOBILE", Users::signUp);
        s.route("BINGMOBILE", Users::bindMobile);
        s.route("OAUTH", Users::oauth);
        s.route("ALIBABA", Users::alipayAuthInfo);
        s.route("GETUSERINFO", Users::userInfo);
        s.route("UPDATEUSERINFO", Users::updateUserInfo);
        s.route("UPDATEUUSERINFOAVATAR", Users::updateAvatar);
        s.route("LOGOUT", Users::logout);
        s.route("UPDATEDEVICEINFO", Users::updateDeviceInfo);
        s.route("QRCODE", Users::qrCode);
        s.route("GETPERSONCARD", Users::personCard);
        s.route("PERSONCARDSTATISTICAL", Users::cardStatistical);
        s.route("FINDMYCARD", Users::findMyCard);
        s.route("UPDATEUSERCARDINFO", Users::updateCardInfo);
        s.route("UPDATEUSERCARDIMGARR", Users::updateCardImages);
        s.route("UPDATEUSERCARDINFOPOSTER", Users::updateCardPoster);
        s.route("GETUSERPLACELIST", Users::placeList);
        s.route("ADDUSERPLACE", Users::addPlace);
        s.route("GETUSERCARDHOMEPAGE", Users::cardHomePage);
        s.route("GETUSERCARDLIST", Users::cardList);
    }

    static User byId(StubServer s, String id) {
        return id == null ? null : s.users.get(id);
    }

    /** The user's e-card JSON as stored, or null. */
    static JsonObject cardOf(StubServer s, String userId) {
        return userId == null ? null : s.cards.get(userId);
    }

    /** Every card owner as a masters-list row (TravelPackage.User_ListResult). */
    static List<JsonObject> masters(StubServer s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : s.cards.values()) {
            User u = byId(s, str(card, "CreatorId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(card, "CreatorId"));
            row.addProperty("NickName", u == null ? str(card, "TrueName") : u.nickName);
            row.addProperty("Avatar", u == null ? "" : u.headImg);
            row.addProperty("Posters", str(card, "Posters"));
            row.addProperty("Summary", str(card, "Summary"));
            row.add("Place", card.getAsJsonArray("Place").deepCopy());
            rows.add(row);
        }
        return rows;
    }

    static List<JsonObject> findMasters(StubServer s, String text) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : masters(s)) {
            if (StubServer.matches(text, str(row, "NickName"), str(row, "Summary"), str(row, "Place"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's card; a member without one gets it now, made from the profile. */
    static JsonObject cardFor(StubServer s, User u) {
        if (u == null) {
            return null;
        }
        JsonObject card = s.cards.get(u.id);
        if (card == null && Shop.isMember(s, u)) {
            card = new JsonObject();
            card.addProperty("id", s.nextId("c"));
            card.addProperty("CreatorId", u.id);
            card.addProperty("TrueName", u.nickName);
            card.addProperty("Position", "");
            card.addProperty("Mobile", u.mobile);
            card.addProperty("Weixin", u.wx);
            card.addProperty("QQ", u.qq);
            card.addProperty("Summary", "");
            card.addProperty("Posters", "");
            card.add("SlideShow", new JsonArray());
            card.add("RichTextBlockArr", new JsonArray());
            card.add("Place", new JsonArray());
            JsonObject counts = new JsonObject();
            counts.addProperty("CardNumber", "0");
            counts.addProperty("MobileNumber", "0");
            counts.addProperty("QQNumber", "0");
            card.add("ExtendsPrototypes", counts);
            s.cards.put(u.id, card);
        }
        return card;
    }

    // ---- sign-in ----

    private static User byMobile(StubServer s, String mobile) {
        for (User u : s.users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private static User newUser(StubServer s, String nickName, String avatar) {
        User u = new User();
        u.id = s.nextId("u");
        u.nickName = empty(nickName) ? "旅行者" + u.id : nickName;
        u.headImg = empty(avatar) ? str(s.seed(), "defaultAvatar") : avatar;
        u.sex = "1";
        s.users.put(u.id, u);
        return u;
    }

    private static String login(StubServer s, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        return token;
    }

    /** Uses up the code if it is the one last sent to the mobile. */
    private static boolean codeOk(StubServer s, String mobile, String code) {
        if (mobile == null || code == null || !code.equals(s.smsValid.get(mobile))) {
            return false;
        }
        s.smsValid.remove(mobile);
        return true;
    }

    private static Object sendCode(Call c) {
        String mobile = c.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Envelope.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.server.smsLast.put(mobile, code);
        c.server.smsValid.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": 验证码 " + code);
        return Envelope.ok("true");
    }

    private static Object sendCodeToUser(Call c) {
        return c.user() == null ? Envelope.fail("登录已失效，请重新登录") : sendCode(c);
    }

    private static Object smsLogin(Call c) {
        String mobile = c.param("mobile");
        if (!codeOk(c.server, mobile, c.param("smsCode"))) {
            return Envelope.fail("验证码错误");
        }
        User u = byMobile(c.server, mobile);
        if (u == null) {
            u = newUser(c.server, c.param("nickName"), c.param("avatar"));
            u.mobile = mobile;
            u.sex = empty(c.param("sex")) ? u.sex : c.param("sex");
        }
        return Envelope.ok(login(c.server, u));
    }

    private static Object userLogin(Call c) {
        User u = byMobile(c.server, c.param("username"));
        if (u == null || u.password == null) {
            return Envelope.fail("账号不存在");
        }
        if (!u.password.equals(c.param("password"))) {
            return Envelope.fail("密码错误");
        }
        return Envelope.ok(login(c.server, u));
    }

    private static Object signUp(Call c) {
        String mobile = c.param("mobile");
        if (byMobile(c.server, mobile) != null) {
            return Envelope.fail("该手机号已注册");
        }
        if (empty(c.param("password"))) {
            return Envelope.fail("请设置密码");
        }
        if (!codeOk(c.server, mobile, c.param("checkCode", "code"))) {
            return Envelope.fail("验证码错误");
        }
        User u = newUser(c.server, c.param("nickname"), c.param("avatar"));
        u.mobile = mobile;
        u.password = c.param("password");
        return Envelope.ok(login(c.server, u));
    }

    /**
     * Binds the mobile to the token's user. A new WeChat/Alipay account whose mobile already has
     * an account is merged into that account (its tokens then sign in as that account).
     */
    private static Object bindMobile(Call c) {
        StubServer s = c.server;
        User u = c.user();
        String mobile = c.param("mobile");
        if (u == null) {
            return Envelope.fail("登录已失效，请重新登录");
        }
        if (!codeOk(s, mobile, c.param("checkCode"))) {
            return Envelope.fail("验证码错误");
        }
        User owner = byMobile(s, mobile);
        if (owner == null || owner == u) {
            u.mobile = mobile;
        } else if (u.mobile != null) {
            return Envelope.fail("该手机号已绑定其他账号");
        } else {
            owner.wxOpenId = owner.wxOpenId == null ? u.wxOpenId : owner.wxOpenId;
            owner.aliUserId = owner.aliUserId == null ? u.aliUserId : owner.aliUserId;
            s.users.remove(u.id);
            for (Map.Entry<String, User> e : s.tokens.entrySet()) {
                if (e.getValue() == u) {
                    e.setValue(owner);
                }
            }
        }
        return Envelope.ok("true");
    }

    /** WeChat code / Alipay auth code -> the account of that open id (made on first sign-in). */
    private static Object oauth(Call c) {
        String key = c.param("oAuthKey");
        String code = c.param("code");
        boolean wx = "mhlt_weixin".equals(key);
        if (empty(code) || !wx && !"izx_mhlt_ali".equals(key)) {
            return Envelope.fail("授权失败");
        }
        // The account key here is only the prefix plus the code, so the same code always signs in
        // to the same account and each new code makes a new one. WeChat and Alipay instead issue
        // one-time codes that a real backend exchanges with their servers for the user's stable
        // open id or user id.
        String openId = (wx ? "wx-" : "ali-") + code;
        for (User u : c.server.users.values()) {
            if (openId.equals(wx ? u.wxOpenId : u.aliUserId)) {
                return Envelope.ok(login(c.server, u));
            }
        }
        User u = newUser(c.server, wx ? "微信用户" : "支付宝用户", null);
        if (wx) {
            u.wxOpenId = openId;
        } else {
            u.aliUserId = openId;
        }
        return Envelope.ok(login(c.server, u));
    }

    private static Object alipayAuthInfo(Call c) {
        JsonObject ali = c.server.seed().getAsJsonObject("alipay");
        // The sign here is the fixed text stub. Alipay's SDK auth info must carry a real RSA2
        // signature of the other fields, made with the app's private key.
        return Envelope.ok("apiname=com.alipay.account.auth&app_id=" + str(ali, "app_id")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + str(ali, "pid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + UUID.randomUUID().toString().replace("-", "") + "&sign=stub");
    }

    // ---- profile ----

    /** The profile as UserInitData reads it. */
    static Map<String, Object> info(User u) {
        List<String> auth = new ArrayList<>();
        if (u.mobile != null) {
            auth.add("mobile");
        }
        if (u.wxOpenId != null) {
            auth.add("weixin");
        }
        if (u.aliUserId != null) {
            auth.add("alipay");
        }
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("Weixin", u.wx);
        ext.put("QQ", u.qq);
        ext.put("Email", u.email);
        ext.put("wxQrCode", u.wxQrCode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("NickName", u.nickName);
        m.put("Mobile", u.mobile);
        m.put("Avatar", u.headImg);
        m.put("Sex", u.sex);
        m.put("Status", "0");
        m.put("wxQrCode", u.wxQrCode);
        m.put("AuthTypeList", auth);
        m.put("ExtendsPrototypes", ext);
        return m;
    }

    private static Object userInfo(Call c) {
        User u = c.user();
        return u == null ? Envelope.fail("登录已失效，请重新登录") : Envelope.ok(info(u));
    }

    private static Object updateUserInfo(Call c) {
        User u = byId(c.server, c.param("Id"));
        if (u == null) {
            return Envelope.fail("用户不存在");
        }
        u.nickName = c.param("NickName") == null ? u.nickName : c.param("NickName");
        u.wx = c.param("Weixin") == null ? u.wx : c.param("Weixin");
        u.qq = c.param("QQ") == null ? u.qq : c.param("QQ");
        u.email = c.param("Email") == null ? u.email : c.param("Email");
        return Envelope.ok("true");
    }

    private static Object updateAvatar(Call c) {
        User u = byId(c.server, c.param("Id"));
        if (u == null || empty(c.param("Avatar"))) {
            return Envelope.fail("头像修改失败");
        }
        u.headImg = c.param("Avatar");
        return Envelope.ok("true");
    }

    private static Object logout(Call c) {
        c.server.tokens.remove(String.valueOf(c.param("tokenKey")));
        return Envelope.ok("true");
    }

    private static Object updateDeviceInfo(Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("登录已失效，请重新登录");
        }
        u.device = c.json;
        return Envelope.ok("true");
    }

    /** The text read from a WeChat QR image -> a QR picture of it, kept as the user's wxQrCode. */
    private static Object qrCode(Call c) throws Exception {
        User u = c.user();
        String text = c.param("qrCodeUrl");
        if (u == null || empty(text)) {
            return Envelope.fail("二维码上传失败");
        }
        String name = c.server.nextId("qr") + ".png";
        c.server.files.put(name, StubServer.qrPicture(text));
        u.wxQrCode = c.server.fileUrl(name);
        return Envelope.ok(info(u));
    }

    // ---- e-cards ----

    private static Object personCard(Call c) {
        StubServer s = c.server;
        User u = byId(s, c.param("creatorId"));
        JsonObject card = cardFor(s, u);
        JsonObject ext = card == null ? new JsonObject() : card.getAsJsonObject("ExtendsPrototypes").deepCopy();
        ext.addProperty("vipId", str(s.seed(), "vipId"));
        if (card == null) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("CreatorId", "default");
            none.put("ExtendsPrototypes", ext);
            return Envelope.ok(none);
        }
        int travels = 0;
        for (JsonObject p : s.livePosts()) {
            travels += u.id.equals(str(p, "CreatorId")) ? 1 : 0;
        }
        ext.addProperty("TravelNumber", String.valueOf(travels));
        JsonObject r = card.deepCopy();
        r.addProperty("AppKey", str(s.seed().getAsJsonObject("init"), "AppKey"));
        r.addProperty("Status", "0");
        r.addProperty("NickName", u.nickName);
        r.addProperty("Avatar", u.headImg);
        r.add("ExtendsPrototypes", ext);
        return Envelope.ok(r);
    }

    /** type 1 = card viewed, 2 = phone tapped, 3 = QQ tapped. */
    private static Object cardStatistical(Call c) {
        JsonObject card = cardOf(c.server, c.param("creatorId"));
        String key = "1".equals(c.param("type")) ? "CardNumber" : "2".equals(c.param("type")) ? "MobileNumber"
                : "3".equals(c.param("type")) ? "QQNumber" : null;
        if (card == null || key == null) {
            return Envelope.fail("没有这张名片");
        }
        JsonObject counts = card.getAsJsonObject("ExtendsPrototypes");
        counts.addProperty(key, String.valueOf(Integer.parseInt(str(counts, key)) + 1));
        return Envelope.ok("true");
    }

    private static Object findMyCard(Call c) {
        User u = c.user();
        JsonObject card = cardFor(c.server, u);
        if (card == null) {
            return Envelope.fail("还没有开通电子名片");
        }
        JsonObject r = card.deepCopy();
        r.add("ExtendsPrototypes", StubServer.GSON.toJsonTree(info(u).get("ExtendsPrototypes")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UserCard", r);
        return m;
    }

    private static Object updateCardInfo(Call c) {
        JsonObject card = cardFor(c.server, byId(c.server, c.param("CreatorId")));
        if (card == null) {
            return Envelope.fail("还没有开通电子名片");
        }
        String[][] fields = {{"TrueName", "UserName"}, {"Position", "Position"}, {"Weixin", "Weixin"}, {"QQ", "QQ"}, {"Summary", "Summary"}};
        for (String[] f : fields) {
            if (c.param(f[1]) != null) {
                card.addProperty(f[0], c.param(f[1]));
            }
        }
        return Envelope.ok("true");
    }

    private static Object updateCardImages(Call c) {
        JsonObject card = cardFor(c.server, byId(c.server, c.param("CreatorId")));
        if (card == null) {
            return Envelope.fail("还没有开通电子名片");
        }
        JsonArray slides = new JsonArray();
        for (JsonElement e : new JsonParser().parse(String.valueOf(c.param("PreviewImageUrlArr"))).getAsJsonArray()) {
            if (!e.isJsonNull() && !e.getAsString().isEmpty() && slides.size() < 3) {
                JsonObject slide = new JsonObject();
                slide.addProperty("ImageUrl", e.getAsString());
                slides.add(slide);
            }
        }
        card.add("SlideShow", slides);
        return Envelope.ok("true");
    }

    private static Object updateCardPoster(Call c) {
        JsonObject card = cardFor(c.server, byId(c.server, c.param("CreatorId")));
        if (card == null || empty(c.param("Posters"))) {
            return Envelope.fail("上传海报失败");
        }
        card.addProperty("Posters", c.param("Posters"));
        return Envelope.ok("true");
    }

    private static Object placeList(Call c) {
        JsonObject card = cardOf(c.server, c.param("creatorId"));
        return Envelope.ok(card == null ? new JsonArray() : card.getAsJsonArray("Place"));
    }

    /** placeData = [{"Place":"city,state,country"},…]; places not listed yet are added. */
    private static Object addPlace(Call c) {
        JsonObject card = cardFor(c.server, byId(c.server, c.param("creatorId")));
        if (card == null) {
            return Envelope.fail("还没有开通电子名片");
        }
        JsonArray places = card.getAsJsonArray("Place");
        for (JsonElement e : new JsonParser().parse(String.valueOf(c.param("placeData"))).getAsJsonArray()) {
            JsonElement place = e.getAsJsonObject().get("Place");
            if (place != null && !place.isJsonNull() && !places.contains(place)) {
                places.add(place);
            }
        }
        return Envelope.ok("true");
    }

    /** Top: masters with a poster; Button: all masters. */
    private static Object cardHomePage(Call c) {
        List<JsonObject> all = masters(c.server);
        List<JsonObject> top = new ArrayList<>(all);
        for (Iterator<JsonObject> it = top.iterator(); it.hasNext(); ) {
            if (empty(str(it.next(), "Posters"))) {
                it.remove();
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("TopUserCardList", top);
        r.put("ButtonUserCardList", all);
        return Envelope.ok(r);
    }

    private static Object cardList(Call c) {
        return Envelope.ok(StubServer.page(findMasters(c.server, c.param("dataSource")), c));
    }
}
