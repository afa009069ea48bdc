/*
 * Ties a SpotsDialog's visibility to one request. OkHttpHelper calls onBeforeRequest to show it,
 * and onResponse or onFailure on the main thread to hide it, before onSuccess or onError reach the
 * subclass.
 */
package izx.mwode.http;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import dmax.dialog.SpotsDialog;

/**
 * Callback that shows a SpotsDialog with the given message while the request runs. The dialog is
 * dismissed when the answer arrives (onResponse) or the request fails (onFailure; a subclass that
 * overrides onFailure without calling super keeps the dialog open).
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {

    private SpotsDialog mDialog;

    public SpotsCallBack(Context context, String message) {
        mDialog = new SpotsDialog(context, message);
    }

    @Override
    public void onBeforeRequest(Request request) {
        showDialog();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismissDialog();
    }

    @Override
    public void onResponse(Response response) {
        dismissDialog();
    }

    /**
     * The isShowing checks make a second show or a second dismiss of the same dialog do nothing,
     * so one callback can be reused.
     */
    private void showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
