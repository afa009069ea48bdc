package izx.mwode.utils;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * The TakePhoto settings of the image module screen.
 */
public class TakePhotoUtils {

    /** Compressed photos stay below 100 KB. */
    private static final int MAX_SIZE_BYTES = 100 * 1024;
    /** Longest side of a compressed photo. */
    private static final int MAX_PIXEL = 800;

    /** Compresses taken photos to at most 100 KB / 800 px, showing a progress dialog meanwhile. */
    public static void configCompress(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(MAX_SIZE_BYTES)
                .setMaxPixel(MAX_PIXEL)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /** Turns the photo upright when the camera stored it rotated. */
    public static void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions options = new TakePhotoOptions.Builder()
                .setCorrectImage(true)
                .create();
        takePhoto.setTakePhotoOptions(options);
    }

    /** Crops in the app's own crop screen, to 4:3 like a camera photo. */
    public static CropOptions getCropOptions() {
        return new CropOptions.Builder()
                .setAspectX(4)
                .setAspectY(3)
                .setWithOwnCrop(true)
                .create();
    }
}
