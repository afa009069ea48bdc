// Stand-in for JsBridge's BridgeWebView: a WebView with a registry of named native handlers.
// The page calls WebViewJavascriptBridge.callHandler(name, data) (a JavascriptInterface object);
// a handler's answer goes back to the page's function onBridgeResponse(name, data) when it has one.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    public static final String JS_OBJECT_NAME = "WebViewJavascriptBridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), JS_OBJECT_NAME);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Hands a message from the page to the handler registered under handlerName, or to the default
     * handler when there is none. Runs on the calling thread (the page's calls arrive on the UI thread).
     */
    public void handleMessage(final String handlerName, String data) {
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(final String responseData) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript("if (typeof onBridgeResponse === 'function') onBridgeResponse("
                                + JSONObject.quote(handlerName == null ? "" : handlerName) + ", "
                                + JSONObject.quote(responseData == null ? "" : responseData) + ");", null);
                    }
                });
            }
        });
    }

    /** The object the page sees as window.WebViewJavascriptBridge. */
    private class PageBridge {

        /**
         * In the library, the page's callHandler also takes a callback that receives that call's
         * answer, and messages travel through a URL scheme that its WebViewClient catches. This
         * stub takes no callback, so the page can tell answers apart only by handler name.
         */
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data) {
            // JavascriptInterface calls arrive on a WebView worker thread; handlers run on the UI thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessage(handlerName, data);
                }
            });
        }
    }
}
