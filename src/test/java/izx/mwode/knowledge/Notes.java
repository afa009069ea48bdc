/*
 * Drives the stub server directly, without the app's screens: create publishes a note for a
 * token's user, of fetches that user's notes, and find scans that list for an exact title. Tests
 * seed data with create and check what the app stored with of and find.
 */
package izx.mwode.knowledge;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

import izx.mwode.Host;

/** Server-side set-up and read-back for the knowledge tests (what another author or the server holds). */
class Notes {

    /** Publishes a public note (channel 游记) as the user of the token. */
    static void create(String token, String title) {
        JsonObject data = new JsonObject();
        data.addProperty("Title", title);
        data.addProperty("Summary", title + "的正文");
        data.addProperty("ChannelKey", "you_ji");
        data.addProperty("LogoUrl", Host.server.root() + "/files/post1.png");
        try {
            // ObjData carries the whole JSON as one form field, so it is URL-encoded; Java always
            // supports UTF-8, so the checked exception is only rethrown unchecked.
            Host.post("CREATEPOSTINFOFORCLIENT", "TokenKey=" + token + "&Code=-1&ObjData=" + URLEncoder.encode(data.toString(), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** The user's notes as the server lists them to the author (all audit states), newest first. */
    static JsonArray of(String userId) {
        return Host.post("FINDKNOW", "appKey=mwode&creatorId=" + userId).getAsJsonArray("result");
    }

    /** The user's note with that title, or null. */
    static JsonObject find(String userId, String title) {
        for (JsonElement e : of(userId)) {
            // The first match in the server's order wins when titles repeat.
            if (title.equals(e.getAsJsonObject().get("Title").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

}
