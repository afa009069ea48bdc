// Stand-in for the Tencent XG push SDK's XGPushTextMessage (a pass-through text message): the app only uses it as a parameter type.
package com.tencent.android.tpush;

/**
 * Empty here; the SDK's class carries the message's title and content.
 */
public class XGPushTextMessage {
}
