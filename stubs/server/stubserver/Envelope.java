// Stand-in for the backend's reply wrapper: {"resptime":…,"result":…,"error":…}.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Envelope {

    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resptime", String.valueOf(System.currentTimeMillis()));
        m.put("result", result);
        m.put("error", null);
        return m;
    }

    /**
     * No "result" at all (Gson leaves nulls out): a String result reads as null (empty), an
     * object result as null, so every success check of the client fails and it shows error.msg.
     */
    static Map<String, Object> fail(String msg) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("msg", msg);
        error.put("code", "1");
        error.put("stack", "");
        Map<String, Object> m = ok(null);
        m.put("error", error);
        return m;
    }
}
