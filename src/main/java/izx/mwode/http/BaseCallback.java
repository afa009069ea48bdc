/*
 * Abstract callback that OkHttpHelper drives for each request. onBeforeRequest runs on the calling
 * thread; the other methods come through the main-thread Handler, except FileCallback's onSuccess.
 * Subclasses must bind T to a concrete type for the body to be parsed.
 */
package izx.mwode.http;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Callback of an OkHttpHelper request. T is the type the body is parsed into (String for the raw
 * body); OkHttpHelper reads it from the subclass's type argument. Order: onBeforeRequest before
 * sending; then either onResponse followed by onSuccess or onError, or (no answer) onFailure
 * followed by onError(null, -1, e).
 */
public abstract class BaseCallback<T> {

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
