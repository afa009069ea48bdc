/*
 * Adds nothing of its own; all behaviour comes from Umeng's ShareCallbackActivity.
 */
package izx.mwode.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
