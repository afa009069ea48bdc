// Stand-in for the TakePhoto library's TakePhoto: takes a picture with the camera or picks one from
// the gallery, crops it, optionally compresses it, and reports to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * The library's interface also offers picks without crop, multiple picks and document picks; this
 * stub declares only the two crop flows.
 */
public interface TakePhoto {

    /** Takes a picture with the camera, then crops it into {@code outPutUri}. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Picks a picture from the gallery, then crops it into {@code outPutUri}. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Compresses each result with {@code config} (null: no compression), showing a dialog meanwhile if asked. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** To be called from the activity's onCreate, to get back what onSaveInstanceState kept. */
    void onCreate(Bundle savedInstanceState);

    /** To be called from the activity's onSaveInstanceState. */
    void onSaveInstanceState(Bundle outState);

    /** To be called from the activity's onActivityResult; other request codes are left alone. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
