// Stand-in for the Tencent XG push SDK's XGPushRegisterResult (a registration result): the app only uses it as a parameter type.
package com.tencent.android.tpush;

/**
 * Empty here; the SDK's class carries the registration's data, such as the token.
 */
public class XGPushRegisterResult {
}
