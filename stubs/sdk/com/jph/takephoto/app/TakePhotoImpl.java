// Stand-in for the TakePhoto library's TakePhotoImpl: starts the camera (ACTION_IMAGE_CAPTURE into a
// temp file) or the gallery (ACTION_PICK), crops the picture into the caller's Uri with the UCrop
// stand-in, compresses it when enabled, and reports to the TakeResultListener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.kevin.crop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The library's TakePhotoImpl can also be built for a Fragment and serves more kinds of pick; this
 * stub serves only the two crop flows of an Activity.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_PICTURE_FROM_CAPTURE_CROP = 1002;
    private static final int RC_PICK_PICTURE_FROM_GALLERY_CROP = 1007;

    private static final String KEY_OUT_PUT_URI = "takephoto.outPutUri";
    private static final String KEY_TEMP_URI = "takephoto.tempUri";
    private static final String KEY_CROP_OPTIONS = "takephoto.cropOptions";
    private static final String KEY_COMPRESS_CONFIG = "takephoto.compressConfig";
    private static final String KEY_SHOW_COMPRESS_DIALOG = "takephoto.showCompressDialog";
    private static final String KEY_TAKE_PHOTO_OPTIONS = "takephoto.takePhotoOptions";
    private static final String KEY_CROPPING = "takephoto.cropping";

    private Activity activity;
    private TakeResultListener listener;

    private Uri outPutUri;
    /** Where the camera writes the picture before it is cropped. */
    private Uri tempUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;
    /** True while a crop started here is open, so only its REQUEST_CROP answer is taken. */
    private boolean cropping;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
            tempUri = savedInstanceState.getParcelable(KEY_TEMP_URI);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
            compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
            showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_COMPRESS_DIALOG);
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable(KEY_TAKE_PHOTO_OPTIONS);
            cropping = savedInstanceState.getBoolean(KEY_CROPPING);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
        outState.putParcelable(KEY_TEMP_URI, tempUri);
        outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
        outState.putSerializable(KEY_COMPRESS_CONFIG, compressConfig);
        outState.putBoolean(KEY_SHOW_COMPRESS_DIALOG, showCompressDialog);
        outState.putSerializable(KEY_TAKE_PHOTO_OPTIONS, takePhotoOptions);
        outState.putBoolean(KEY_CROPPING, cropping);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        tempUri = Uri.fromFile(new File(activity.getExternalCacheDir(),
                "takephoto_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startForResult(intent, RC_PICK_PICTURE_FROM_CAPTURE_CROP);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startForResult(intent, RC_PICK_PICTURE_FROM_GALLERY_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RC_PICK_PICTURE_FROM_CAPTURE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
                        correctImage(tempUri.getPath());
                    }
                    crop(tempUri);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    listener.takeCancel();
                } else {
                    listener.takeFail(new TResult(null), "Taking the picture failed");
                }
                break;
            case RC_PICK_PICTURE_FROM_GALLERY_CROP:
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    crop(data.getData());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    listener.takeCancel();
                } else {
                    listener.takeFail(new TResult(null), "Picking the picture failed");
                }
                break;
            case UCrop.REQUEST_CROP:
                if (!cropping) {
                    // A crop the activity started itself.
                    break;
                }
                cropping = false;
                if (resultCode == Activity.RESULT_OK) {
                    deliver(outPutUri.getPath());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    listener.takeCancel();
                } else {
                    listener.takeFail(new TResult(null),
                            "Cropping failed: " + (data == null ? null : UCrop.getError(data)));
                }
                break;
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), "No app to get the picture from: " + e.getMessage());
        }
    }

    /**
     * The library crops with its own crop screen or the system crop, as CropOptions choose, and
     * passes the output size too. This stub always starts UCrop with the aspect ratio alone.
     */
    private void crop(Uri source) {
        cropping = true;
        UCrop.of(source, outPutUri)
                .withAspectRatio(cropOptions.getAspectX(), cropOptions.getAspectY())
                .start(activity);
    }

    /** Turns the camera picture at {@code path} upright by its EXIF orientation; left as it is on failure. */
    private void correctImage(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degrees;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            } else {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            FileOutputStream out = new FileOutputStream(path);
            try {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The picture is cropped as the camera wrote it.
        }
    }

    /** Reports the cropped picture at {@code originalPath}, compressed first when compression is enabled. */
    private void deliver(final String originalPath) {
        if (compressConfig == null) {
            listener.takeSuccess(new TResult(new TImage(originalPath)));
            return;
        }
        final ProgressDialog dialog = showCompressDialog
                ? ProgressDialog.show(activity, null, "正在压缩照片...") : null;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String compressPath = null;
                String error = null;
                try {
                    compressPath = compress(originalPath);
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    error = e.toString();
                }
                final String path = compressPath;
                final String msg = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (path != null) {
                            listener.takeSuccess(new TResult(new TImage(path)));
                        } else {
                            listener.takeFail(new TResult(new TImage(null)),
                                    "Compressing failed: " + msg);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Writes a JPEG copy of the picture at {@code path} whose longest side is at most maxPixel and
     * whose size is at most maxSize bytes (lowering the quality step by step), and returns its path.
     */
    private String compress(String path) throws IOException {
        int maxPixel = compressConfig.getMaxPixel();
        int maxSize = compressConfig.getMaxSize();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxPixel > 0 && longest / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longest > maxPixel) {
            float scale = (float) maxPixel / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }

        File file = new File(activity.getExternalCacheDir(), "compress_" + new File(path).getName());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
