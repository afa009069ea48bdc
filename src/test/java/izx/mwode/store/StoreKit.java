/*
 * Shared helpers for the store tests, all working on a Host. Some read widget state (list rows,
 * banner pages), some act the way a user would (tap a banner, scroll, pull to refresh), and one
 * builds a paying member through the server's API. record() hooks an interceptor into the app's
 * OkHttp client once and keeps every request's path and form body in a static list. sent() later
 * filters that list by endpoint and decodes each body into a field map. The recording is shared by
 * every test in the process, so each test calls record() first to start from an empty list.
 */
package izx.mwode.store;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import izx.mwode.Host;
import izx.mwode.http.OkHttpHelper;
import okio.Buffer;

/** What the store tests share: tapping a banner page, scrolling a list to its end, the app's requests as sent. */
final class StoreKit {

    /**
     * Each entry is {encoded path, form body}. The list is synchronized since the interceptor may
     * add to it from network threads while the test thread reads.
     */
    private static final List<String[]> sent = Collections.synchronizedList(new ArrayList<String[]>());
    /**
     * Guards against adding a second interceptor, which would record every request twice.
     */
    private static boolean listening;


    /** A new user who paid the membership and so owns an e-card (a master), made through the server's own calls. */
    static String newMaster(String mobile) {
        // Each call needs the previous one's output. The SMS code is sent before the login that
        // returns the token. The token yields the user id and places the order. The order is
        // marked paid before the card is requested.
        Host.post("SENDSMSCODEONLY", "mobile=" + mobile);
        String token = Host.post("SMS_LOGIN", "mobile=" + mobile + "&smsCode=" + Host.server.smsCode(mobile)
                + "&nickName=n" + mobile + "&avatar=&sex=0").get("result").getAsString();
        String id = Host.post("GETUSERINFO", "tokenKey=" + token).getAsJsonObject("result").get("id").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("itemId", Host.server.seed().get("vipId").getAsString());
        order.addProperty("tokenKey", token);
        Host.server.notifyPaid(Host.post("BUILDORDERSIMPLE", order.toString()).getAsJsonObject("result").get("id").getAsString());
        Host.post("GETPERSONCARD", "creatorId=" + id);
        return id;
    }

    /** Sets the default time zone so that the local clock reads {@code hour} o'clock now (TimeUtil reads it). */
    static void atHour(int hour) {
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        // The offset is the wanted hour minus the current UTC hour, folded into -12..+11. Adding
        // 36 keeps the dividend positive, since the difference runs from -23 to 23. For example,
        // wanting 9 at 20 UTC gives (9-20+36)%24-12 = -11, and 20-11 = 9. Wanting 23 at 1 UTC
        // gives 58%24-12 = -2, so the local clock reads 23 of the previous day. The hour can still
        // slip if UTC turns over between this call and the read.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - utcHour + 36) % 24 - 12)));
    }

    /** The rows the list with this id holds (its adapter's count, headers included); 0 while it is not on screen. */
    static int rows(Host host, String listId) {
        // Any view under this id that is not a RecyclerView fails the cast. A list with no adapter
        // yet counts as 0.
        RecyclerView.Adapter<?> adapter = host.shows(listId) ? ((RecyclerView) host.find(listId)).getAdapter() : null;
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** How many banner pages the banner with this id has; 0 while it is not on screen. */
    static int bannerPages(Host host, String pagerId) {
        // getHintCount is the number of real pages, the same value tapBanner works modulo.
        LoopPagerAdapter adapter = host.shows(pagerId) ? (LoopPagerAdapter) ((RollPagerView) host.find(pagerId)).getViewPager().getAdapter() : null;
        return adapter == null ? 0 : adapter.getHintCount();
    }

    /** Swipes the banner with this id to real page {@code page} and taps it. */
    static void tapBanner(Host host, String pagerId, int page) {
        ViewPager pager = ((RollPagerView) host.find(pagerId)).getViewPager();
        int real = ((LoopPagerAdapter) pager.getAdapter()).getHintCount();
        // This snaps back to the start of the loop lap the pager is on, then adds the wanted page,
        // so the jump is short and lands on the right real page. Example: current item 301 with 3
        // real pages gives 301 - 1 + 2 = 302 for page 2.
        int item = pager.getCurrentItem() - pager.getCurrentItem() % real + page;
        pager.setCurrentItem(item, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page view is matched through the position field of ViewPager.LayoutParams,
            // which is not public and so is read by reflection.
            if (ReflectionHelpers.<Integer>getField(pager.getChildAt(i).getLayoutParams(), "position") == item) {
                pager.getChildAt(i).performClick();
                host.settle();
                return;
            }
        }
        // Reached when no laid-out child holds that item. The screen dump shows what was there
        // instead.
        throw new AssertionError("no banner page " + page + "; screen:\n" + host.screen());
    }

    /** Scrolls the list with this id down as far as it goes, as a person flinging to its end. */
    static void scrollToEnd(Host host, String listId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // One large scrollBy reaches the end of any list shorter than 100000 px. settle then lets
        // scroll listeners fire and any load-more request start.
        list.scrollBy(0, 100000);
        host.settle();
    }

    /** Pulls the SwipeRefreshLayout with this id far enough: the widget then calls its listener. */
    static void pull(Host host, String id) {
        // This calls the private listener directly instead of a drag gesture. The layout must
        // already have a listener set, or this throws a NullPointerException.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(host.find(id), "mListener").onRefresh();
        host.settle();
    }

    /** Starts recording the requests the app sends from now on (their form fields). */
    static void record() {
        if (!listening) {
            ReflectionHelpers.<OkHttpClient>getField(OkHttpHelper.getInstance(), "mHttpClient").interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request r = chain.request();
                    Buffer body = new Buffer();
                    // Only form-urlencoded bodies are copied. For other requests the stored body
                    // is empty, which sent() turns into a single empty key.
                    if (r.body() != null && String.valueOf(r.body().contentType()).contains("form-urlencoded")) r.body().writeTo(body);
                    sent.add(new String[]{r.httpUrl().encodedPath(), body.readUtf8()});
                    return chain.proceed(r);
                }
            });
            listening = true;
        }
        // Clearing on every call, not just the first, gives each test its own empty list.
        sent.clear();
    }

    /** The form fields of each request to this endpoint since {@link #record()}, oldest first. */
    static List<Map<String, String>> sent(String endpoint) {
        List<Map<String, String>> out = new ArrayList<>();
        // Iterating a copy keeps requests added meanwhile from breaking the loop.
        for (String[] s : new ArrayList<>(sent)) {
            // Matching is by path suffix, so the host and anything before /api/ do not matter.
            if (!s[0].endsWith("/api/" + endpoint)) continue;
            Map<String, String> fields = new LinkedHashMap<>();
            for (String pair : s[1].split("&")) {
                // The limit of 2 keeps any further = inside the value, and a pair without = maps
                // to an empty value. An empty body splits into one empty pair, giving a map that
                // holds only the empty key.
                String[] kv = pair.split("=", 2);
                try {
                    fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            out.add(fields);
        }
        return out;
    }
}
