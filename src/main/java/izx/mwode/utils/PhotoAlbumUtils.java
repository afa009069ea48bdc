/*
 * Drives the image picking flow for upload screens: create() picks a file for a camera photo,
 * takePhoto or pickFromGallery starts the system app (after asking for a permission if it is
 * missing), and the screen's result handler passes the image to one of the crop starters. Two
 * static fields carry state between these steps and the screens: mTempPhotoPath, read by takePhoto
 * and by the screen after the camera returns, and path, set by startCrop and read after the crop
 * result. Each crop starter differs only in the aspect ratio it hands to startCrop, which also
 * derives the maximum output size from it.
 */
package izx.mwode.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.kevin.crop.UCrop;

import java.io.File;

/**
 * Camera / gallery picking and cropping for the image upload screens.
 *
 * Request codes the screens handle in onActivityResult: 0 = picked from the gallery (the image
 * is the result's data Uri), 1 = photo taken (the image is the file at mTempPhotoPath),
 * 69 = UCrop.REQUEST_CROP (the cropped image is the file at path). In onRequestPermissionsResult
 * they retry the gallery on 101 and the camera on 102.
 */
public class PhotoAlbumUtils {

    /** Request code of the gallery pick. */
    private static final int REQUEST_PICK_IMAGE = 0;
    /** Request code of the camera capture. */
    private static final int REQUEST_TAKE_PHOTO = 1;
    /** Permission request code for reading the gallery. */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /** Permission request code for the camera. */
    private static final int REQUEST_CAMERA_PERMISSION = 102;

    /** Longest side of a cropped image. */
    private static final int MAX_CROP_SIZE = 1080;

    /** File the camera writes the photo to; set by create(). */
    public static String mTempPhotoPath;

    /** File the last crop was written to; the screens upload it after the crop result. */
    public static String path;

    /** Chooses a fresh file for the next camera photo (called before the picker dialog opens). */
    public static void create() {
        // The result of mkdirs is not checked. If the folder cannot be made, the camera will have
        // nowhere to write.
        File dir = new File(Environment.getExternalStorageDirectory(), "mwode" + File.separator + "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // takePhoto depends on this having run first. With mTempPhotoPath still null, new
        // File(null) throws NullPointerException.
        mTempPhotoPath = new File(dir, "photo_" + System.currentTimeMillis() + ".jpeg").getAbsolutePath();
    }

    /** Starts the camera, writing to mTempPhotoPath; asks for the camera permission (102) first. */
    public static void takePhoto(Activity activity) {
        // When the permission is missing, this returns without opening the camera. The screen has
        // to call takePhoto again when result 102 reports the permission granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, Manifest.permission.CAMERA, "拍照需要使用相机权限", REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        activity.startActivityForResult(takeIntent, REQUEST_TAKE_PHOTO);
    }

    /** Opens the gallery to pick one image; asks for the storage read permission (101) first. */
    public static void pickFromGallery(Activity activity) {
        // As with the camera, the gallery opens only on a later call, after result 101.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, "选择图片需要读取存储权限", REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            return;
        }
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK on the images collection returns the chosen image's content Uri as the
        // result data, not a file path.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    /** Crops to 16:9, the frame the travel cover and the card slides are shown in. */
    public static void startCropActivity(Activity activity, Uri uri) {
        startCrop(activity, uri, 16, 9);
    }

    /** Crops to a square, for the avatar. */
    public static void startCutPictureAty(Activity activity, Uri uri) {
        startCrop(activity, uri, 1, 1);
    }

    /** Crops to 3:4 (portrait), for the card poster. */
    public static void startCutPicture3_4Aty(Activity activity, Uri uri) {
        startCrop(activity, uri, 3, 4);
    }

    /** Crops to 4:3, for the good-morning picture. */
    public static void startCutPicture4_3Aty(Activity activity, Uri uri) {
        startCrop(activity, uri, 4, 3);
    }

    /** Shows why the crop failed. */
    public static void handleCropError(Intent result) {
        // UCrop.getError reads the Throwable that UCrop put into the result intent. A missing
        // error or a null message falls back to a fixed text.
        Throwable cropError = UCrop.getError(result);
        if (cropError != null && cropError.getMessage() != null) {
            ShowToast.Short(cropError.getMessage());
        } else {
            ShowToast.Short("无法剪切选择图片");
        }
    }

    /**
     * Asks for a runtime permission. When the user refused before, the rationale is shown first
     * and the request follows on 确定.
     */
    public static void requestPermission(final Activity activity, final String permission, String rationale, final int requestCode) {
        // This is true only after the user has refused once without choosing never to be asked
        // again. On the first request it is false, so the request goes out directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(rationale)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The result comes back to the activity's onRequestPermissionsResult
                            // with this requestCode. Choosing 取消 dismisses the dialog without
                            // requesting, so no result arrives at all.
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /** Starts UCrop on uri; the result is written to a new file whose path is kept in path. */
    private static void startCrop(Activity activity, Uri uri, float x, float y) {
        // Each crop gets a new timestamped file in the app's cache directory.
        File cropFile = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        // path is overwritten before the crop has run, so the file exists only after a successful
        // crop result. A second crop started before the first result replaces path.
        path = cropFile.getAbsolutePath();
        // The longer side gets MAX_CROP_SIZE and the shorter side is scaled down from it. For
        // 16:9: width 1080, height 1080 * 9 / 16 = 607.5, cut to 607. For 3:4: width 810, height
        // 1080. For 1:1: both 1080.
        int maxWidth = x >= y ? MAX_CROP_SIZE : (int) (MAX_CROP_SIZE * x / y);
        int maxHeight = y >= x ? MAX_CROP_SIZE : (int) (MAX_CROP_SIZE * y / x);
        UCrop.of(uri, Uri.fromFile(cropFile))
                .withAspectRatio(x, y)
                .withMaxResultSize(maxWidth, maxHeight)
                .start(activity);
    }
}
