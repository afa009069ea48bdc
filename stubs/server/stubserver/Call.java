// Stand-in for the backend's request context: the parameters of one API call and its caller.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final StubServer server;
    /**
     * Form fields, query string and the text fields of a multipart body. For a route served by
     * prefix (PREPAY) the rest of the path after "/api/PREPAY/" is here under the route's name.
     */
    public final Map<String, String> params;
    /** The parsed JSON body, or null. */
    public final JsonObject json;
    public final byte[] body;

    Call(StubServer server, Map<String, String> params, JsonObject json, byte[] body) {
        this.server = server;
        this.params = params;
        this.json = json;
        this.body = body;
    }

    /** The first present value among the names (case-insensitive), from params or json, else null. */
    public String param(String... names) {
        for (String name : names) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            if (json != null) {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                        JsonElement v = e.getValue();
                        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    }
                }
            }
        }
        return null;
    }

    /** The user whose token is in tokenKey (any case), or null. */
    public User user() {
        String token = param("tokenKey");
        return token == null ? null : server.tokens.get(token);
    }
}
