/*
 * Singleton that builds form, JSON or GET requests, sends them asynchronously on one shared
 * OkHttpClient and reports back through a BaseCallback. doRequest calls onBeforeRequest and queues
 * the call. On OkHttp's worker thread it reads the body, checks the status and parses the body.
 * The deliver methods then post the matching pair of callbacks to the main-thread Handler, and
 * resultType picks the Gson target from the callback's generic superclass.
 */
package izx.mwode.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

/**
 * Runs the app's HTTP requests on one OkHttpClient and delivers the results on the main thread.
 * The body is parsed with Gson into the callback's type argument (the raw body when it is String).
 * A FileCallback instead gets the Response itself in onSuccess(response, null), on the OkHttp
 * worker thread, because it reads the body while saving it and posts its progress through
 * getHandler().
 */
public class OkHttpHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpHelper mInstance;

    private final OkHttpClient mHttpClient;
    private final Gson mGson;
    private final Handler mHandler;

    private OkHttpHelper() {
        mHttpClient = new OkHttpClient();
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpHelper();
        }
        return mInstance;
    }

    /**
     * Handler on the main thread, where all callbacks except FileCallback.onSuccess run.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * POSTs the params form-encoded, each value as String.valueOf(value).
     */
    public <T> void post(String url, Map<String, Object> params, BaseCallback<T> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // A null map still sends a POST, with an empty form body; a null value is sent as the text
        // "null".
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        doRequest(request, callback);
    }

    /**
     * POSTs the JSON text as an application/json body.
     */
    public <T> void postJson(String url, String json, BaseCallback<T> callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        doRequest(request, callback);
    }

    public <T> void get(String url, BaseCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        doRequest(request, callback);
    }

    private <T> void doRequest(Request request, final BaseCallback<T> callback) {
        // Runs synchronously on the caller's thread before the call is queued, so a callback that
        // shows a dialog here has to be used from the UI thread.
        callback.onBeforeRequest(request);
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliverFailure(request, e, callback);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // File callbacks skip the string read below, which would load the whole body into
                // memory and use up the stream they need to save.
                if (callback instanceof FileCallback) {
                    deliverFile(response, callback);
                    return;
                }
                String body;
                try {
                    // A failed read is reported like a network failure, through onFailure and
                    // onError, and onResponse is never called.
                    body = response.body().string();
                } catch (IOException e) {
                    deliverFailure(response.request(), e, callback);
                    return;
                }
                // Checked after the read, so the body is always consumed. onError gets the HTTP
                // status and a null exception; for example, a 500 answer gives onError(response,
                // 500, null).
                if (!response.isSuccessful()) {
                    deliverError(response, response.code(), null, callback);
                    return;
                }
                Type type = resultType(callback);
                Object result;
                if (type == String.class) {
                    result = body;
                } else {
                    try {
                        // Missing keys leave null or default fields without error, and an empty
                        // body parses to null that still counts as success. Malformed JSON or a
                        // type mismatch throws, and the error is reported with the HTTP code (for
                        // example 200) plus the exception.
                        result = mGson.fromJson(body, type);
                    } catch (JsonParseException e) {
                        deliverError(response, response.code(), e, callback);
                        return;
                    }
                }
                deliverSuccess(response, result, callback);
            }
        });
    }

    private <T> void deliverFile(final Response response, final BaseCallback<T> callback) throws IOException {
        // An unsuccessful download closes the body unread, since nothing else will consume it, and
        // then reports the status through onError.
        if (!response.isSuccessful()) {
            response.body().close();
            deliverError(response, response.code(), null, callback);
            return;
        }
        // onResponse is only posted here, while onSuccess below runs at once on the worker thread,
        // so saving can begin before onResponse has run on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
        // FileCallback saves the body itself, so this stays on the worker thread.
        callback.onSuccess(response, null);
    }

    private <T> void deliverSuccess(final Response response, final Object result, final BaseCallback<T> callback) {
        mHandler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                // onResponse always comes first in the same posted runnable, so a dialog closed
                // there is gone before the result or error is handled.
                callback.onResponse(response);
                callback.onSuccess(response, (T) result);
            }
        });
    }

    private <T> void deliverError(final Response response, final int code, final Exception e, final BaseCallback<T> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
                callback.onError(response, code, e);
            }
        });
    }

    private <T> void deliverFailure(final Request request, final IOException e, final BaseCallback<T> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
                // A failure has no Response, so onError receives null and -1, which sets it apart
                // from any HTTP status.
                callback.onError(null, -1, e);
            }
        });
    }

    /**
     * The type argument T of the callback's class: walks up from the (usually anonymous) class to
     * the first generic superclass that binds BaseCallback's T to a real type. String when none is
     * found.
     */
    private static Type resultType(BaseCallback<?> callback) {
        Class<?> cls = callback.getClass();
        // The loop stops at BaseCallback, whose own superclass never binds T. Example: new
        // SpotsCallBack<ContactUs>(...) {} has the generic superclass SpotsCallBack<ContactUs>, so
        // ContactUs is returned at once. For class X<T> extends SimpleCallback<T>, every level
        // gives a type variable, and the loop ends with String.
        while (cls != null && cls != BaseCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (args.length > 0 && !(args[0] instanceof TypeVariable)) {
                    return args[0];
                }
            }
            cls = cls.getSuperclass();
        }
        return String.class;
    }
}
