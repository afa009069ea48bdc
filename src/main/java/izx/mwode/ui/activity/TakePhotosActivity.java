/*
 * Base for screens that take or pick photos. It creates one TakePhoto on demand, passes it the
 * activity's create, save-state and result events, and receives the outcome as its
 * TakeResultListener. The default takeSuccess, takeFail and takeCancel only log; subclasses
 * override them to use the result.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import izx.mwode.core.BaseActivity;
import izx.mwode.utils.LogHelper;

/**
 * 拍照/选图基类：持有一个 TakePhoto，并把 Activity 的生命周期和返回结果交给它，
 * 结果通过 takeSuccess / takeFail / takeCancel 回调给子类。
 */
public abstract class TakePhotosActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own state before the subclass builds its views.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the same Bundle and reads it back in onCreate, so a
        // request pending when the activity is recreated can still be finished.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取 TakePhoto 实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily because onCreate asks for it before super.onCreate. Later calls return
        // the same instance, so its saved state and pending request stay with it.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        LogHelper.i("takephoto", "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogHelper.i("takephoto", "takeFail：" + msg);
    }

    @Override
    public void takeCancel() {
        LogHelper.i("takephoto", "takeCancel");
    }
}
