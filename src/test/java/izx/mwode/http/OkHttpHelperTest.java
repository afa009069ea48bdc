/*
 * Checks that OkHttpHelper reports failures through SimpleCallback.onError on the main thread. It
 * tests this once for an HTTP error status and once for a server that can't be reached. The
 * callback writes into one-element arrays that the anonymous class can change, and await polls
 * until code is no longer zero.
 */
package izx.mwode.http;

import android.os.Looper;

import com.squareup.okhttp.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.Callable;

import izx.mwode.Host;
import izx.mwode.core.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {

    /**
     * 0 means no callback has run yet; onSuccess sets 200, and onError sets the code it received.
     */
    private final int[] code = {0};
    private final boolean[] onMain = {false};

    private SimpleCallback<String> recorder() {
        return new SimpleCallback<String>(App.getContext()) {
            @Override
            public void onSuccess(Response response, String result) {
                code[0] = 200;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                code[0] = errorCode;
            }
        };
    }

    private void await() {
        new Host().until(new Callable<Boolean>() {
            public Boolean call() {
                return code[0] != 0;
            }
        });
    }

    @Test
    public void httpErrorStatusReachesOnErrorOnMainThread() {
        // The stub server has no such endpoint and answers with status 404, which onError receives
        // as errorCode.
        OkHttpHelper.getInstance().post(Host.server.root() + "/api/NO_SUCH_ENDPOINT", new HashMap<String, Object>(), recorder());
        await();
        assertEquals(404, code[0]);
        assertTrue(onMain[0]);
    }

    @Test
    public void unreachableServerReachesOnErrorOnMainThread() throws Exception {
        int port;
        // Binding to port 0 takes a free port, and closing it leaves nothing listening, so the
        // connection fails and onError gets -1.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        OkHttpHelper.getInstance().post("http://127.0.0.1:" + port + "/api/FINDINIT", new HashMap<String, Object>(), recorder());
        await();
        assertEquals(-1, code[0]);
        assertTrue(onMain[0]);
    }
}
