/*
 * Adds nothing to Umeng's WBShareCallBackActivity; all behaviour is inherited from it.
 */
package izx.mwode;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
