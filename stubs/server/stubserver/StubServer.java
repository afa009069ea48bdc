// Stand-in for the app's backend: a small in-memory server on a loopback port that answers the
// API calls (/api/<NAME>), the update check (/checkServer) and serves stored files (/files/<name>).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // State; every handler runs while holding this server's lock.
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Last code made per mobile (tests read it) and the codes not used yet. */
    final Map<String, String> smsLast = new HashMap<>();
    final Map<String, String> smsValid = new HashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** Passwords of protected posts, by post id (never sent out). */
    final Map<String, String> postCodes = new HashMap<>();
    /** E-cards by owner's user id. */
    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private String root;
    private JsonObject seed;
    private int seq = 1000;

    public static StubServer start(int port) {
        try {
            final StubServer s = new StubServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.root = "http://127.0.0.1:" + s.http.getAddress().getPort();
            s.load();
            s.registerOwn();
            Users.register(s);
            Shop.register(s);
            s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange x) throws IOException {
                    s.serve(x);
                }
            });
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.root());
    }

    public String root() {
        return root;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public JsonObject seed() {
        return seed;
    }

    public void route(String name, Endpoint e) {
        routes.put(name, e);
    }

    public synchronized String smsCode(String mobile) {
        return smsLast.get(mobile);
    }

    /** The payment provider's notification that an order was paid (tests only). */
    public synchronized void notifyPaid(String orderId) {
        Shop.notifyPaid(this, orderId);
    }

    /** The delivery address an order was built with, or null (tests only). */
    public synchronized JsonObject orderContact(String orderId) {
        return Shop.of(this).order(orderId).contact;
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** URL under which a stored file is served. */
    String fileUrl(String name) {
        return root + "/files/" + name;
    }

    // ---- seed ----

    private void load() throws IOException {
        File f = new File(System.getProperty("mwode.seed", "stubs/server/seed.json")).getAbsoluteFile();
        seed = read(f);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            cards.put(str(card, "CreatorId"), card);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (p.has("Code")) {
                postCodes.put(str(p, "id"), str(p, "Code"));
                p.remove("Code");
            }
            posts.put(str(p, "id"), p);
        }
        // Every picture the seed names under /files/ is drawn now, in a colour taken from its name.
        Matcher m = Pattern.compile("/files/([\\w.-]+\\.(png|jpg))\"").matcher(seed.toString());
        while (m.find()) {
            files.put(m.group(1), picture(320, 180, new Color(m.group(1).hashCode() & 0xFFFFFF), m.group(2)));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tones").entrySet()) {
            files.put(e.getKey(), wav(e.getValue().getAsJsonObject().get("hz").getAsInt(), e.getValue().getAsJsonObject().get("ms").getAsInt()));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("texts").entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Reads a seed file; "{root}" in it stands for this server's root URL. */
    private JsonObject read(File f) throws IOException {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{root}", root);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        Object reply;
        try {
            byte[] body = readAll(x.getRequestBody());
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.equals("/privacy.html")) {
                sendFile(x, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            form(x.getRequestURI().getRawQuery(), params);
            String name = path.startsWith("/api/") ? path.substring("/api/".length()) : path.substring(1);
            if (name.startsWith("PREPAY/")) {
                params.put("PREPAY", name.substring("PREPAY/".length()));
                name = "PREPAY";
            }
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (type.contains("x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.contains("json")) {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Endpoint e = routes.get(name);
            if (e == null) {
                status = 404;
                reply = Envelope.fail("no such endpoint: " + path);
            } else {
                Call c = new Call(this, params, json, body);
                synchronized (this) {
                    reply = e.handle(c);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            status = 500;
            reply = Envelope.fail(String.valueOf(ex));
        }
        String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
        send(x, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange x, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        if (data == null) {
            send(x, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("wav") ? "audio/wav" : ext.equals("html") ? "text/html; charset=utf-8"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(x, 200, type, data);
    }

    private static void send(HttpExchange x, int status, String type, byte[] data) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = x.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ---- helpers shared by the handlers ----

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The member as text ("" when absent or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** True when the search text is empty or found (ignoring case) in one of the fields. */
    static boolean matches(String text, String... fields) {
        if (empty(text)) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** The page asked for by pageIndex (from 0) and pageSize; everything without a pageSize. */
    static <T> List<T> page(List<T> all, Call c) {
        String size = c.param("pageSize");
        if (empty(size)) {
            return all;
        }
        int n = Integer.parseInt(size);
        String index = c.param("pageIndex");
        int from = Math.min(all.size(), (empty(index) ? 0 : Integer.parseInt(index)) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static byte[] picture(int w, int h, Color color, String format) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        return encode(img, format);
    }

    /** A QR code of the text (zxing), four cells of quiet zone around it. */
    public static byte[] qrPicture(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mono 8 kHz 8-bit WAV sine tone. */
    static byte[] wav(int hz, int ms) {
        int n = 8000 * ms / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        }
        return b.array();
    }

    // ---- endpoints: start-up, static content, uploads ----

    private void registerOwn() {
        route("checkServer", this::checkServer);
        route("FINDINIT", this::findInit);
        route("GETSETTINGITEM", this::settingItems);
        route("FINDBANNER", this::findBanner);
        route("CELLMANAGER", this::contactUs);
        route("GETGOODMORNINGLIST", this::goodMorningList);
        route("UPLOAD", this::upload);
        route("GETCHANNELCLASS", this::channelClass);
        route("FINDKNOW", this::findKnow);
        route("GETPOSTINFOBYPROJECT", this::postsByProject);
        route("FINDKNOWINFO", this::findKnowInfo);
        route("GETNEWRESOURCEINFOCLIENT", this::postForEdit);
        route("CREATEPOSTINFOFORCLIENT", this::savePost);
        route("DELETEPOSTINFOFORCLIENT", this::deletePost);
        route("GETSEARCHPAGE", this::searchPage);
    }

    private Object checkServer(Call c) {
        JsonObject r = seed.getAsJsonObject("checkServer").deepCopy();
        r.addProperty("deviceOs", c.param("deviceOS"));
        return Envelope.ok(r);
    }

    private Object findInit(Call c) {
        return seed.getAsJsonObject("init").deepCopy();
    }

    private Object settingItems(Call c) {
        return Envelope.ok(seed.getAsJsonArray("settingItems"));
    }

    private Object findBanner(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            if (str(b, "Module").equals(c.param("module"))) {
                b.addProperty("LinkContent", b.get("LinkContent").toString());
                out.add(b);
            }
        }
        return Envelope.ok(out);
    }

    private Object contactUs(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("data", seed.getAsJsonObject("contactUs"));
        return m;
    }

    private Object goodMorningList(Call c) {
        return Envelope.ok(seed.getAsJsonArray("goodMorning"));
    }

    /** multipart/form-data: stores the first file part; answers {"result":[{"url":…}]}. */
    private Object upload(Call c) {
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (!text.startsWith("--") || eol < 0) {
            return Envelope.fail("没有收到文件");
        }
        for (String part : text.split(Pattern.quote(text.substring(0, eol)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) {
                String ext = m.group(1).replaceAll(".*\\.", "").toLowerCase().replaceAll("[^a-z0-9]", "");
                String name = nextId("up") + "." + (ext.isEmpty() ? "jpg" : ext);
                files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("url", fileUrl(name));
                file.put("name", name);
                return Envelope.ok(Collections.singletonList(file));
            }
        }
        return Envelope.fail("没有收到文件");
    }

    // ---- endpoints: knowledge posts ----

    private Object channelClass(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            JsonArray types = ch.remove("Types").getAsJsonArray();
            for (JsonElement t : types) {
                if (t.getAsString().equals(c.param("type"))) {
                    out.add(ch);
                }
            }
        }
        return Envelope.ok(out);
    }

    /** A post as sent out: IsVerify from the stored password, UserInfo from the author's current profile. */
    JsonObject postOut(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("IsVerify", String.valueOf(postCodes.containsKey(str(p, "id"))));
        User u = users.get(str(p, "CreatorId"));
        JsonObject card = cards.get(str(p, "CreatorId"));
        JsonObject info = new JsonObject();
        info.addProperty("id", str(p, "CreatorId"));
        info.addProperty("NickName", u == null ? "" : u.nickName);
        info.addProperty("UserName", u == null ? "" : u.nickName);
        info.addProperty("Avatar", u == null ? "" : u.headImg);
        info.addProperty("Lable", card == null ? "" : str(card, "Position"));
        info.addProperty("Summary", card == null ? "" : str(card, "Summary"));
        info.addProperty("Status", "0");
        o.add("UserInfo", info);
        return o;
    }

    /** Posts not deleted, newest first. */
    List<JsonObject> livePosts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            if (!"-1".equals(str(p, "Status"))) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(str(b, "PubTime")), Long.parseLong(str(a, "PubTime")));
            }
        });
        return list;
    }

    private Object findKnow(Call c) {
        // ArticleActivity's list sends creatorId null, which arrives as "null": no creator filter.
        String creator = "null".equals(c.param("creatorId")) ? null : c.param("creatorId");
        String channel = c.param("channelKey");
        String audit = c.param("auditStatus");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : livePosts()) {
            boolean auditOk = empty(audit) ? !empty(creator) || "2".equals(str(p, "AuditStatus")) : audit.equals(str(p, "AuditStatus"));
            if (auditOk && (empty(creator) || creator.equals(str(p, "CreatorId")))
                    && (empty(channel) || channel.equals(str(p, "ChannelKey")))
                    && matches(c.param("dataSource"), str(p, "Title"), str(p, "Summary"))) {
                out.add(postOut(p));
            }
        }
        return Envelope.ok(page(out, c));
    }

    private Object postsByProject(Call c) {
        String projectId = c.param("projectId");
        JsonObject project = seed.getAsJsonObject("projects").getAsJsonObject(String.valueOf(projectId));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : livePosts()) {
            if ("2".equals(str(p, "AuditStatus")) && str(p, "ProjectId").equals(projectId)) {
                list.add(postOut(p));
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ProjectTopics", project == null ? "" : str(project, "ProjectTopics"));
        r.put("PostInfoList", page(list, c));
        return Envelope.ok(r);
    }

    private Object findKnowInfo(Call c) {
        JsonObject p = posts.get(String.valueOf(c.param("id")));
        if (p == null) {
            return Envelope.fail("该游记不存在");
        }
        String password = postCodes.get(str(p, "id"));
        if (password != null && !password.equals(c.param("code"))) {
            return Envelope.fail(empty(c.param("code")) ? "请输入游记密钥" : "密钥错误，请重新输入");
        }
        return Envelope.ok(postOut(p));
    }

    private Object postForEdit(Call c) {
        JsonObject p = posts.get(String.valueOf(c.param("id")));
        return p == null ? Envelope.fail("该游记不存在") : Envelope.ok(postOut(p));
    }

    /** Create (no Id) or update (Id of an own post). Code: "-1" public, "" unchanged, else the password. */
    private Object savePost(Call c) {
        User u = c.user();
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject data = new JsonParser().parse(String.valueOf(c.param("ObjData"))).getAsJsonObject();
        if (empty(str(data, "Title"))) {
            return Envelope.fail("请填写标题");
        }
        String id = c.param("Id");
        JsonObject p;
        if (!empty(id)) {
            p = posts.get(id);
            if (p == null || !u.id.equals(str(p, "CreatorId"))) {
                return Envelope.fail("只能修改自己的游记");
            }
        } else {
            id = nextId("p");
            p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("CreatorId", u.id);
            p.addProperty("AppKey", empty(str(data, "AppKey")) ? str(seed.getAsJsonObject("init"), "AppKey") : str(data, "AppKey"));
            p.addProperty("Type", "postinfo");
            p.addProperty("Source", u.nickName);
            p.addProperty("PubTime", String.valueOf(System.currentTimeMillis()));
            p.addProperty("Status", "0");
            p.addProperty("AuditStatus", "2");
            p.addProperty("VipLevel", "0");
            p.addProperty("ProjectId", "");
            posts.put(id, p);
        }
        for (String key : new String[]{"Title", "Summary", "LogoUrl", "ChannelKey", "AudioUrl", "RichTextBlockArr"}) {
            if (data.has(key) && !data.get(key).isJsonNull()) {
                p.add(key, data.get(key));
            }
        }
        String code = c.param("Code");
        if ("-1".equals(code)) {
            postCodes.remove(id);
        } else if (!empty(code)) {
            postCodes.put(id, code);
        }
        return Envelope.ok("true");
    }

    private Object deletePost(Call c) {
        User u = c.user();
        JsonObject p = posts.get(String.valueOf(c.param("Id")));
        if (u == null || p == null || !u.id.equals(str(p, "CreatorId"))) {
            return Envelope.fail("只能删除自己的游记");
        }
        p.addProperty("Status", "-1");
        return Envelope.ok("true");
    }

    private Object searchPage(Call c) {
        String text = c.param("dataSource");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : livePosts()) {
            if ("2".equals(str(p, "AuditStatus")) && matches(text, str(p, "Title"), str(p, "Summary"))) {
                found.add(postOut(p));
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("PackageList", Shop.goodsSearch(this, text));
        r.put("UserCardList", Users.findMasters(this, text));
        r.put("PostInfoList", found);
        return Envelope.ok(r);
    }
}
