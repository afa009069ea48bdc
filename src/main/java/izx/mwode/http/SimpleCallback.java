/*
 * Base for requests that need no progress UI. It makes the three lifecycle hooks no-ops and leaves
 * onSuccess and onError abstract, so a failure still reaches the subclass as onError(null, -1, e).
 */
package izx.mwode.http;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Callback without any UI of its own: subclasses implement onSuccess and onError only. The Context
 * callers pass is not needed, since nothing is shown.
 */
public abstract class SimpleCallback<T> extends BaseCallback<T> {

    public SimpleCallback(Context context) {
    }

    @Override
    public void onBeforeRequest(Request request) {

    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onResponse(Response response) {

    }
}
