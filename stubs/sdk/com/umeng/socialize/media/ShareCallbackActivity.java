// Stand-in for the Umeng share SDK's ShareCallbackActivity (the QQ/Alipay share callback screen):
// a plain Activity, since no platform app calls back into the stand-in.
package com.umeng.socialize.media;

import android.app.Activity;

public class ShareCallbackActivity extends Activity {
}
