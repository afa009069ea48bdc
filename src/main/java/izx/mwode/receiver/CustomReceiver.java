/*
 * Receives push-service callbacks by extending XGPushBaseReceiver. Only the notification-shown
 * callback acts: it logs the pushed title, the content and the custom key-value content through
 * LogHelper. The registration, tag, click, text-message and unregistration callbacks all have
 * empty bodies, so those events pass without effect.
 */
package izx.mwode.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import izx.mwode.utils.LogHelper;

public class CustomReceiver extends XGPushBaseReceiver{
    public CustomReceiver() {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {


    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {

    }

    /**
     * The custom content arrives as one string holding the key-value payload sent with the
     * notification, and it is logged as is without being parsed.
     */
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult result) {
        LogHelper.i("推送过来的标题", result.getTitle());
        LogHelper.i("推送过来的内容", result.getContent());
        LogHelper.i("推送过来的key_value", result.getCustomContent());

    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {


    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {


    }

    /**
     * Pass-through text messages arrive here, but the empty body ignores them.
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {


    }
}
