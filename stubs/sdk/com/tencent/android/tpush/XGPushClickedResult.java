// Stand-in for the Tencent XG push SDK's XGPushClickedResult (a clicked notification): the app only uses it as a parameter type.
package com.tencent.android.tpush;

/**
 * Empty here; the SDK's class carries the clicked notification's data.
 */
public class XGPushClickedResult {
}
