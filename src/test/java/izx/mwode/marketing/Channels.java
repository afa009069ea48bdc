/*
 * Sets up channel members and paid orders directly on the stub server for the marketing tests.
 * join relies on Host.login leaving the signed-in user's token in
 * Constants.ConstantsValue.tokenkey. texts flattens a view tree's visible text for assertions.
 */
package izx.mwode.marketing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import izx.mwode.Host;
import izx.mwode.utils.Constants;
import stubserver.Shop;

/** Channel set-up for the marketing tests, straight against the stub server, and a way to read a part of the screen. */
final class Channels {

    /** seed.json's channelUsers make this mobile a level-1 "saler". */
    static final String SALER = "13800000001";

    private Channels() {
    }

    /** Signs in {@code mobile} and redeems a new {@code key} invite code of the token's user, as the web page would; returns the new member's token. */
    static String join(String inviterToken, String key, String mobile) {
        // The inviter's token asks for a fresh code at level key. Host.login(mobile) then switches
        // the session to the new member, whose token is read back from Constants.
        String code = Host.post("BUILDCHANNELINVITECODE", "tokenKey=" + inviterToken + "&channelInviteKey=" + key)
                .getAsJsonObject("result").get("ChannelInviteCode").getAsString();
        Shop.redeemInviteCode(Host.server, code, Host.login(mobile));
        return Constants.ConstantsValue.tokenkey;
    }

    /** An order of the token's user for goodsId (coupon code or ""), paid through the provider's notification. */
    static JsonObject buy(String token, String goodsId, String coupon) {
        JsonObject body = new JsonObject();
        body.add("applyOrderInfo", new JsonObject());
        body.getAsJsonObject("applyOrderInfo").addProperty("couponNum", coupon);
        body.addProperty("itemId", goodsId);
        body.addProperty("tokenKey", token);
        JsonObject order = Host.post("BUILDORDERSIMPLE", body.toString()).getAsJsonObject("result");
        // The provider notification marks the order paid without any payment screen.
        Host.server.notifyPaid(order.get("id").getAsString());
        return order;
    }

    /** The visible texts under a view (a list row, a tab's page), joined by '|'. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        // This walks the tree depth-first: a TextView adds its text plus '|', then its children
        // add theirs in order. An invisible view drops its whole subtree, so a row with visible
        // texts A and B gives A|B|.
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }
}
