/*
 * The static part keeps one stub server and one media provider and resets them, along with the
 * app's static fields, whenever a call comes from a new application instance, which means a new
 * test. The instance part keeps a list of ActivityControllers as the back stack. settle alternates
 * idling the main looper with follow, which opens the activities that Robolectric recorded as
 * started and closes those that are finishing, passing results back to the requesters. The
 * person-level actions find views by id name or text, first in the dialogs and then in the top
 * activity, act on them and then settle. Entry points (launch, start, login, post) call
 * freshServer first.
 */
package izx.mwode;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import izx.mwode.core.App;
import izx.mwode.core.AppStatusConstant;
import izx.mwode.core.AppStatusManager;
import izx.mwode.utils.Constants;
import izx.mwode.utils.PerferenceUtil;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host system's part for the app under Robolectric: starts the stub server once and points
 * the app at it, launches activities the app asks for (with their launch modes), finishes them and hands
 * results back, keeps the phone's media store and answers for its album and camera, and lets a test or
 * the console tap, type and read the screen. No app logic lives here.
 */
public class Host {

    /**
     * The server starts when Host is first loaded. Port 0 is passed here, and restartServer later
     * reuses whatever port root() reports.
     */
    public static StubServer server = startServer();

    private static StubServer startServer() {
        StubServer s = StubServer.start(0);
        System.setProperty("mwode.server", s.root());
        return s;
    }

    /** Takes the stub server off the network (the app then reaches no server). */
    public static void stopServer() {
        // Recording the current application here keeps freshServer, later in the same test, from
        // bringing the stopped server back.
        serverOf = App.getContext();
        server.stop();
    }

    /** The application instance (one per test) that the running server was started for. */
    private static Object serverOf;

    /** Each test meets the server as seeded, and an empty media store: the first Host call of a test restarts it on the same port. */
    private static void freshServer() {
        // A new Robolectric test has a new application instance, so a mismatch marks the first
        // Host call of that test. Calls after it return at once.
        if (serverOf == App.getContext()) return;
        serverOf = App.getContext();
        server.stop();
        restartServer();
        // The media provider is registered anew as well, so entry numbers start again at 1 in each
        // test.
        media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The same URLs now serve this test's files. Glide starts afresh, as in a new process: a load whose answer the
        // last test's looper dropped would otherwise hold every later load of that image.
        try {
            java.lang.reflect.Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            // Setting Glide's static "glide" field to null makes the next Glide use build a fresh
            // instance.
            glide.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's media store (the "media" authority): each picture a numbered entry whose DATA column is its file. */
    public static class Media extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        /** A new entry for the file. */
        public Uri add(File file) {
            files.add(file);
            // The entry number is the list size after adding: the first file gives .../media/1 and
            // the second .../media/2.
            return Uri.parse("content://media/external/images/media/" + files.size());
        }

        /** The file behind an entry. */
        public File file(Uri uri) {
            // The last path segment is the 1-based entry number: "/media/2" reads files[1]. A
            // segment that is not a number throws NumberFormatException, and an unknown number
            // throws IndexOutOfBoundsException.
            return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        /** MediaStore.scanFile: Android converts a file:// EXTRA_OUTPUT of an app that targets an SDK below 30 through it. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name is ignored. arg is always taken as a file path, added as a new
            // entry, and the entry's URI is returned under EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection, selection and order are ignored. The answer is always one row
            // holding that entry's file path in the DATA column.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The stored file itself is opened with the caller's mode string, for example "r" or
            // "rw".
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * The remaining provider operations do nothing; entries come only from add and call.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return "image/*"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** This test's media store. */
    public static Media media;

    /** Starts a fresh stub server (seed state) on the stopped one's port, where the app still points. */
    public static void restartServer() {
        // Keeping the old port keeps every URL the app has already built valid. The new server
        // starts from its seed state.
        server = StubServer.start(java.net.URI.create(server.root()).getPort());
    }

    /**
     * The back stack, bottom first; the last element is the activity on top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * requests and requestCodes are parallel lists: a pending startActivityForResult intent, and
     * the stack index of the activity that made it. close uses them to hand a result back.
     */
    private final List<Intent> requests = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents the app started that no activity of this app answers (dial, view, camera...). */
    public final List<Intent> external = new ArrayList<>();
    /** The outside requests that {@link #pick} or {@link #allow} answered. */
    private final List<Intent> answered = new ArrayList<>();

    /** The application instance (one per test) whose login {@link #login} stored. */
    private static Object loginOf;

    /** A new process: the app's static state as a fresh start has it (Robolectric keeps classes loaded). */
    private static void freshProcess() {
        // Robolectric keeps classes loaded between tests, so every static field the app keeps is
        // set back to a fresh start; otherwise the last test's token and user would leak in.
        Constants.ConstantsValue.init_color = "";
        Constants.ConstantsValue.init_icon = "purple";
        Constants.ConstantsValue.tokenkey = "";
        Constants.ConstantsValue.user_id = "";
        Constants.ConstantsValue.user_name = "";
        Constants.ConstantsValue.user_phone = "";
        Constants.ConstantsValue.user_head = "";
        Constants.ConstantsValue.qr_code = "";
        Constants.ConstantsValue.isGoumai = false;
        Constants.ConstantsValue.isWode = false;
        Constants.ConstantsValue.isUserMemberStatus = false;
        izx.mwode.ui.activity.MainActivity.index = -1;
        // launch leaves the status at STATUS_FORCE_KILLED, while start sets STATUS_NORMAL
        // afterwards.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_FORCE_KILLED);
    }

    /** Starts the app from its launcher entry, as the home screen would. */
    public static Host launch() {
        freshServer();
        freshProcess();
        Host host = new Host();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The package manager resolves the launcher intent from the manifest, which gives the same
        // entry activity the home screen would open.
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.open(launcher);
        return host;
    }

    /** Starts one screen directly, in a process the splash has already set up (as the app itself would). */
    public static Host start(Intent intent) {
        freshServer();
        // After login in the same test, loginOf matches, so the stored login is kept. Otherwise
        // the static state is reset as for a new process.
        if (loginOf != App.getContext()) freshProcess();
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        Host host = new Host();
        host.open(intent);
        return host;
    }

    /** Signs in through the server's SMS login and stores the login as the app's login screens do. Returns the user id. */
    public static String login(String mobile) {
        freshServer();
        freshProcess();
        loginOf = App.getContext();
        // The code is requested first so the server has one for smsCode to return; the login then
        // posts that code back.
        post("SENDSMSCODEONLY", "mobile=" + mobile);
        JsonObject r = post("SMS_LOGIN", "mobile=" + mobile + "&smsCode=" + server.smsCode(mobile) + "&nickName=n" + mobile + "&avatar=&sex=0");
        String token = r.get("result").getAsString();
        JsonObject user = post("GETUSERINFO", "tokenKey=" + token).getAsJsonObject("result");
        // The login goes both into the preferences and into the static Constants fields, so
        // screens that read either one see the same user.
        PerferenceUtil prefs = PerferenceUtil.getInstance(App.getContext());
        prefs.putString("tokenkey", token);
        prefs.putString("user_id", user.get("id").getAsString());
        prefs.putString("user_name", user.get("NickName").getAsString());
        prefs.putString("user_phone", mobile);
        Constants.ConstantsValue.tokenkey = token;
        Constants.ConstantsValue.user_id = user.get("id").getAsString();
        Constants.ConstantsValue.user_name = user.get("NickName").getAsString();
        Constants.ConstantsValue.user_phone = mobile;
        return user.get("id").getAsString();
    }

    /** Orders the membership product for the logged-in user and has the payment provider notify the server. */
    public static void makeMember() {
        JsonObject order = new JsonObject();
        order.addProperty("itemId", server.seed().get("vipId").getAsString());
        order.addProperty("tokenKey", Constants.ConstantsValue.tokenkey);
        // The order body starts with '{', so post sends it as JSON. The new order's id goes
        // straight to notifyPaid, with no app screen involved.
        server.notifyPaid(post("BUILDORDERSIMPLE", order.toString()).getAsJsonObject("result").get("id").getAsString());
    }

    /** One request to the stub server from the test itself: a form body, or JSON when it starts with '{'. */
    public static JsonObject post(String endpoint, String body) {
        freshServer();
        try {
            // For example, endpoint "SMS_LOGIN" posts to root + "/api/SMS_LOGIN".
            HttpURLConnection c = (HttpURLConnection) new URL(server.root() + "/api/" + endpoint).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes("UTF-8"));
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                // An answer that is not a JSON object throws, and so does an HTTP error status
                // through getInputStream. Both surface as a RuntimeException.
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Activity top() {
        // Returns null on an empty stack, which describe prints as "nothing".
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        if (!type.isInstance(a)) {
            // The message names the activity found, or "nothing", so a failing test shows where it
            // ended up.
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found " + describe(a));
        }
        return (T) a;
    }

    /** Runs what is due on the main thread and follows the activities the app started or finished. */
    public void settle() {
        boolean moved = true;
        // Each round runs the due main-thread work and then follows starts and finishes. It stops
        // at the first round in which nothing moved, or after 50 rounds if starts keep chaining.
        for (int round = 0; moved && round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            moved = follow();
        }
    }

    /** Lets the app's clock run for a while (delayed posts, countdowns), then settles. */
    public void waitFor(long millis) {
        // The clock runs in 100 ms steps with a settle after each, so an activity started by a
        // delayed post is opened before time moves on. 250 ms runs steps at 0, 100 and 200, which
        // is 300 ms in all.
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Lets the splash run and waits for MainActivity's tab bar (its tabs come with the FINDINIT answer). */
    public RadioGroup untilTabs() {
        waitFor(2000);
        final RadioGroup tabs = (RadioGroup) until(izx.mwode.ui.activity.MainActivity.class).findViewById(izx.mwode.R.id.radiogroup);
        // The RadioGroup exists once the layout is inflated, but it is empty until FINDINIT's
        // answer adds the tabs.
        until(() -> tabs.getChildCount() > 0);
        return tabs;
    }

    /** Settles until the condition holds (server answers arrive on other threads), at most 15 s. */
    public void until(Callable<Boolean> condition) {
        // The deadline uses wall-clock time, not the app clock, because the answers come from real
        // server threads.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                settle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen:\n" + screen());
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // AssertionErrors, including this method's own timeout with its screen dump, pass
            // through unchanged. Anything else the condition throws is wrapped.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Settles until the app's HTTP client and its upload tasks (AsyncTask) have nothing queued or running, i.e. every answer was delivered. */
    public void untilNetworkIdle() {
        do {
            // The loop repeats because delivering one answer can start another call, which makes
            // the idle check false again.
            until(Host::networkIdle);
            settle(); // delivers answers that came in after the last settle; they may start the next call
        } while (!networkIdle());
    }

    private static boolean networkIdle() {
        com.squareup.okhttp.Dispatcher d = dispatcher();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The network counts as idle only when all four numbers are zero: running and queued
        // OkHttp calls, busy AsyncTask workers, and tasks waiting in their queue.
        return d.getRunningCallCount() + d.getQueuedCallCount() + tasks.getActiveCount() + tasks.getQueue().size() == 0;
    }

    /** After a person's step: the app's HTTP calls answer, then its clock runs in 300 ms steps until a step starts no call (at most 10). */
    public void untilQuiet() {
        untilNetworkIdle();
        for (int round = 0; round < 10; round++) {
            // calls() only grows, so an unchanged count after a 300 ms step means that step
            // started nothing. A screen that starts a call every step stops this loop after 10
            // rounds, or 3 s of app clock.
            long calls = calls();
            waitFor(300);
            untilNetworkIdle();
            if (calls() == calls) return;
        }
    }

    /** HTTP calls and upload tasks the app has started so far. */
    private static long calls() {
        // ThreadPoolExecutor.getTaskCount is cumulative and approximate, so it is only compared
        // against itself before and after a step.
        return ((ThreadPoolExecutor) dispatcher().getExecutorService()).getTaskCount() + ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getTaskCount();
    }

    private static com.squareup.okhttp.Dispatcher dispatcher() {
        try {
            // The private mHttpClient of the OkHttpHelper singleton is read, so the dispatcher is
            // the one the app's calls actually go through.
            java.lang.reflect.Field f = izx.mwode.http.OkHttpHelper.class.getDeclaredField("mHttpClient");
            f.setAccessible(true);
            return ((com.squareup.okhttp.OkHttpClient) f.get(izx.mwode.http.OkHttpHelper.getInstance())).getDispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T until(final Class<T> type) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(top());
            }
        });
        // Once the condition holds, top(type) returns the activity already cast.
        return top(type);
    }

    private boolean follow() {
        boolean moved = false;
        Activity anyActivity = top();
        if (anyActivity != null) {
            ShadowActivity shadow = shadowOf(anyActivity);
            ShadowActivity.IntentForResult next;
            // Only the top activity's recorded starts are read here; each one is opened in turn.
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                // The same start is also recorded on the application's list. This discards that
                // copy so the loop below does not open it a second time.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // A plain startActivity records a request code below zero, so only real
                // startActivityForResult calls are remembered for a result.
                if (next.requestCode >= 0) {
                    requests.add(next.intent);
                    // What is stored is the index of the requester, which is the top before the
                    // new screen opens, not the app's own request code.
                    requestCodes.add(stack.size() - 1);
                }
                open(next.intent);
                moved = true;
            }
        }
        Intent fromApp;
        // Starts not taken above, for example those made from the application context, are opened
        // here, with no result tracked.
        while ((fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(fromApp);
            moved = true;
        }
        // The walk goes from the top down, so removing index i does not shift the lower indices
        // still to be checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                close(i);
                moved = true;
            }
        }
        return moved;
    }

    private void close(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        Activity gone = c.get();
        // This is computed after the removal: an index equal to the new size means the activity
        // was on top.
        boolean wasTop = index == stack.size();
        c.pause().stop().destroy();
        for (int r = requestCodes.size() - 1; r >= 0; r--) {
            if (requestCodes.get(r) >= stack.size() + 1) continue;
            Intent req = requests.get(r);
            // A result is returned only when a request named this activity's class and was made by
            // the activity directly below it. Closing index 3 answers a request from index 2 for
            // that class. The newest such request is answered and removed.
            if (req.getComponent() != null && req.getComponent().getClassName().equals(gone.getClass().getName())
                    && requestCodes.get(r) == index - 1 && index > 0) {
                ShadowActivity sa = shadowOf(gone);
                // The closed activity's setResult code and data go to the requester's
                // onActivityResult.
                shadowOf(stack.get(index - 1).get()).receiveResult(req, sa.getResultCode(), sa.getResultIntent());
                requests.remove(r);
                requestCodes.remove(r);
                break;
            }
        }
        if (wasTop && !stack.isEmpty()) {
            // The uncovered activity was stopped when the one above opened, so it is restarted and
            // resumed.
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    private void open(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName cn = intent.getComponent();
        // An implicit intent is resolved through the package manager. Anything that this app's own
        // package does not answer is only recorded in external, and nothing opens.
        if (cn == null) {
            android.content.pm.ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null || !ri.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                external.add(intent);
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            // The resolved component is written back into the intent, so that close can later
            // match results by class name.
            intent.setComponent(cn);
        }
        ActivityInfo info;
        Class<? extends Activity> type;
        try {
            info = pm.getActivityInfo(cn, 0);
            type = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            external.add(intent);
            return;
        }
        int existing = -1;
        // The newest instance of the same class is the one that launch modes and flags act on.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == type) {
                existing = i;
                break;
            }
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // An existing instance is reused when the activity is singleTask, or when it is on top and
        // singleTop comes from the manifest or the flag, or when CLEAR_TOP comes with SINGLE_TOP.
        // WXPayEntryActivity's intent to ToGenerateOrdersActivity is an example of the last case.
        boolean reuse = existing >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (existing == stack.size() - 1 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))
                || (clearTop && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0));
        // CLEAR_TASK destroys the whole stack, so the new activity opens as the only one, even if
        // an instance existed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
            existing = -1;
            reuse = false;
        }
        // Everything above the existing instance is destroyed. With CLEAR_TOP but no reuse, the
        // old instance goes as well, and a fresh one is built on top below.
        if (existing >= 0 && (reuse || clearTop)) {
            while (stack.size() - 1 > existing) stack.remove(stack.size() - 1).pause().stop().destroy();
            if (reuse) {
                ActivityController<? extends Activity> c = stack.get(existing);
                // The reused instance is paused, gets onNewIntent and is resumed, as a running
                // activity would be.
                c.pause();
                c.newIntent(intent);
                c.resume();
                return;
            }
            stack.remove(existing).pause().stop().destroy();
        }
        // The covered activity is paused and stopped; close restarts it when the new one finishes.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.add(c);
        // setup runs the new activity through create, start, postCreate, resume and visible before
        // it is counted as shown.
        c.setup();
    }

    // ---- what a person does ----

    /** The visible views with that id name or text on screen now (the open dialogs' first, the topmost first), without waiting. */
    public List<View> visible(String idNameOrText) {
        List<View> found = new ArrayList<>();
        // Dialog roots come first, then the activity, so nth counts matches in the dialogs before
        // those on the screen below.
        for (View root : roots()) collect(root, idNameOrText, found);
        return found;
    }

    public boolean shows(String idNameOrText) {
        return !visible(idNameOrText).isEmpty();
    }

    /** The nth visible view with that id name or text, waiting (as {@link #until}) for a server answer to show it. */
    public View find(String idNameOrText, int nth) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            List<View> found = visible(idNameOrText);
            // nth is 0-based: nth 1 needs at least two matches.
            if (found.size() > nth) return found.get(nth);
            if (System.currentTimeMillis() > end) throw new AssertionError("no view '" + idNameOrText + "' #" + nth + "; screen:\n" + screen());
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public View find(String idNameOrText) {
        return find(idNameOrText, 0);
    }

    public void tap(String idNameOrText) {
        tap(idNameOrText, 0);
    }

    /** Clicks the view, or the nearest parent that takes the click; on a row of a list, the list clicks that row. */
    public void tap(String idNameOrText, int nth) {
        View v = find(idNameOrText, nth);
        // performClick returns false when the view has no click listener, so the search climbs to
        // the parents. A view whose parent is a list is a row, and the list's item click is used
        // instead.
        while (!v.performClick() && v.getParent() instanceof ViewGroup) {
            if (v.getParent() instanceof AdapterView) {
                clickItem(v);
                return;
            }
            v = (View) v.getParent();
        }
        settle();
    }

    public void longTap(String idNameOrText, int nth) {
        View v = find(idNameOrText, nth);
        while (!v.performLongClick() && v.getParent() instanceof View) v = (View) v.getParent();
        settle();
    }

    /** Taps the row of a ListView / GridView (also in a dialog) that shows the text. */
    public void tapItem(String text) {
        View v = find(text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        clickItem(v);
    }

    private void clickItem(View row) {
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // The row's position comes from the list, and its id from the list's adapter at that
        // position.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /**
     * Drags a scrolling view (a RecyclerView, a ScrollView) by dy pixels towards its end, as a finger would: down, move, up.
     * At the top, a pull (dy < 0) in a SwipeRefreshLayout refreshes.
     */
    public void scroll(String idName, int dy) {
        View list = find(idName);
        SwipeRefreshLayout pull = null;
        // Each matching ancestor overwrites pull, so the outermost SwipeRefreshLayout that is not
        // already refreshing is the one kept.
        for (Object p = list; p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof SwipeRefreshLayout && !((SwipeRefreshLayout) p).isRefreshing()) pull = (SwipeRefreshLayout) p;
        }
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The finger lands at the view's centre, in window coordinates.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events are 500 ms apart. The down is at the centre; both moves and the up are at
            // y - dy, so dy 300 moves the finger 300 px up and the content towards its end, while
            // a negative dy pulls down.
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i, actions[i], x, i == 0 ? y : y - dy, 0));
        }
        // The spinner reports the pull from View.onAnimationEnd, which Robolectric's view animations never call.
        if (pull != null && pull.isRefreshing()) ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(pull, "mCircleView"), "onAnimationEnd");
        settle();
    }

    /** Presses the Enter key (down and up) in the field, which has the focus. */
    public void enter(String idName) {
        View field = find(idName);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field); // Robolectric does not track the activity's focused view itself
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /**
     * The phone's album or camera answers the app's pending request with the picture, RESULT_OK: the album
     * (ACTION_PICK / GET_CONTENT) with a media store entry of it, the camera (ACTION_IMAGE_CAPTURE) by writing it to EXTRA_OUTPUT.
     */
    public void pick(File picture) throws IOException {
        // The newest album or camera request from external is taken; an error is thrown if it was
        // already answered.
        Intent request = pending(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE);
        Intent result = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            // Camera case: EXTRA_OUTPUT has to be one of this media store's entry URIs, because
            // media.file parses its number. The picture is copied over that entry's file, and the
            // result data stays null.
            Files.copy(picture.toPath(), media.file((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            // Album case: the picture becomes a new entry, and its URI is the result's data.
            result = new Intent().setData(media.add(picture));
        }
        // The result goes to whichever activity is on top now.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    /** The person allows what the app's pending permission request (the system's prompt) asks for. */
    public void allow() {
        Intent request = pending(PackageManager.ACTION_REQUEST_PERMISSIONS);
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // new int[] is all zeros, which is PERMISSION_GRANTED for every name requested.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        settle();
    }

    /** The latest outside request with one of the actions, now answered; an error when that was answered already. */
    private Intent pending(String... actions) {
        for (int i = external.size() - 1; i >= 0; i--) {
            // The scan runs newest first, and the first request with a listed action decides. If
            // that one was already answered, this fails even when an older one is still open.
            if (!Arrays.asList(actions).contains(external.get(i).getAction())) continue;
            if (answered.contains(external.get(i))) break;
            answered.add(external.get(i));
            return external.get(i);
        }
        throw new AssertionError("nothing waits for an answer: " + Arrays.toString(actions));
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    public void back() {
        Dialog d = dialog();
        // The topmost dialog gets the back press first; with no dialog, the top activity does.
        // settle then follows any finish this causes.
        if (d != null) d.onBackPressed();
        else top().onBackPressed();
        settle();
    }

    /** The dialogs showing over the top activity, the topmost first. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are read newest first, so the topmost comes first in the result.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && !showing.contains(d) && (!(owner instanceof Activity) || owner == top())) showing.add(d);
        }
        return showing;
    }

    /** The topmost dialog showing, or null. */
    public Dialog dialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(0);
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // A dialog without a window adds no root.
        for (Dialog d : dialogs()) if (d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private static void collect(View v, String key, List<View> out) {
        // An invisible or gone view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return;
        // A view matches on its id name or on text exactly equal to key; contentEquals also
        // compares styled text by its characters.
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, out);
        }
    }

    static String idName(View v) {
        // No id, or an id whose top byte is not 0x7f, gives null, so generated ids never match a
        // search.
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            Resources r = v.getResources();
            // Ids from the android package also give null.
            return "android".equals(r.getResourcePackageName(v.getId())) ? null : r.getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String describe(Activity a) {
        return a == null ? "nothing" : a.getClass().getSimpleName();
    }

    /** The visible screen: activity, open dialogs (the topmost first), last toast, and each visible view with an id or text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(describe(top())).append('\n');
        for (Dialog d : dialogs()) {
            sb.append("dialog: ").append(d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), sb, 1);
        }
        // This is the latest toast Robolectric recorded, even if a real one would already have
        // disappeared.
        if (toast() != null) sb.append("toast: ").append(toast()).append('\n');
        if (top() != null) dump(top().getWindow().getDecorView(), sb, 1);
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            // Line breaks in the text become spaces, so each view keeps to one line of the dump.
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are indented one level deeper only under a view that has an id; views with
            // text alone do not add a level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb, id != null ? depth + 1 : depth);
        }
    }
}
