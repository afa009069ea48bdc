// Stand-in for the Umeng share SDK's WBShareCallBackActivity (the Weibo share callback screen):
// a plain Activity, since no platform app calls back into the stand-in.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
