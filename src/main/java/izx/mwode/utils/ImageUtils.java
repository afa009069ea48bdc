/*
 * Sets view layout sizes as fixed fractions of the screen width (taken from ScreenUtil through
 * App's context), and handles bitmaps: re-encoding one to a size limit, drawing a whole ScrollView
 * into one, and saving one as a JPEG. Every AspectRatio method funnels through setSize, except the
 * RelativeLayout variant, which changes only the height. saveImageToGallery writes into a folder
 * on external storage and then broadcasts the file to the media scanner, so the file is written
 * before anyone is told about it.
 */
package izx.mwode.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import izx.mwode.core.App;

/**
 * Sizes views to fixed aspect ratios of the screen width, and captures, compresses and saves
 * bitmaps.
 */
public class ImageUtils {

    /** compressImage lowers the JPEG quality until the data is at most this size. */
    private static final int MAX_COMPRESSED_BYTES = 100 * 1024;

    /** Folder on external storage that saveImageToGallery writes to. */
    private static final String GALLERY_DIR = "mwode";

    /**
     * Full screen width, height from the image's own width and height (numbers as strings), so
     * an 800 x 600 image on a 1080 px screen gets 1080 x 810.
     */
    public static void AspectRatio(ImageView imageView, String width, String height) {
        int screenWidth = screenWidth();
        // Both strings must parse as numbers, or NumberFormatException is thrown. A height of "0"
        // makes the ratio infinite, and the view's height becomes 0.
        double ratio = Double.parseDouble(width) / Double.parseDouble(height);
        setSize(imageView, screenWidth, (int) (screenWidth / ratio));
    }

    /** Full screen width, 16:9. Creates layout params for a view that has none yet. */
    public static void AspectRatio16_9(View view) {
        int screenWidth = screenWidth();
        // Multiplying before dividing keeps integer precision: 1080 * 9 / 16 = 9720 / 16 = 607.
        setSize(view, screenWidth, screenWidth * 9 / 16);
    }

    /**
     * 16:9 of the screen width for a view placed inside a layout (RelativeLayout, LinearLayout,
     * adapter row): only the height is set, the width stays as the layout declares it, so
     * margins and the parent's own params type are kept.
     */
    public static void AspectRatio16_9_RelativeLayout(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = screenWidth() * 9 / 16;
        if (lp == null) {
            // A view with no params yet gets MATCH_PARENT for width, because this variant never
            // sets a width itself.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        // setLayoutParams is called even when the existing object was changed in place, because it
        // is what requests a new layout.
        view.setLayoutParams(lp);
    }

    /** A square as wide as the screen. */
    public static void AspectRatio1_1(ImageView imageView) {
        int screenWidth = screenWidth();
        setSize(imageView, screenWidth, screenWidth);
    }

    /** Full screen width, 4:3. */
    public static void AspectRatio4_3(ImageView imageView) {
        int screenWidth = screenWidth();
        // For a 1080 px screen this gives 1080 * 3 / 4 = 810.
        setSize(imageView, screenWidth, screenWidth * 3 / 4);
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality in steps of 10 until the data is at most
     * 100 KB (or the quality reaches 10), and decodes the result.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Qualities tried are 100, 90, … 10, so there are at most ten encodes. For example, 250 KB
        // at 100 and 120 KB at 90 lead to a third try at 80, which stops the loop once it is 100
        // KB or less.
        while (baos.size() > MAX_COMPRESSED_BYTES && quality > 10) {
            // Without reset, each new encode would be appended after the previous one and the size
            // test would count both.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The decoded bitmap keeps the original pixel dimensions. Only its JPEG quality was
        // lowered, so its in-memory size is not reduced.
        return BitmapFactory.decodeStream(bais);
    }

    /**
     * Draws the whole content of the scroll view, including the part scrolled out of sight, on a
     * white bitmap.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // The sum uses laid-out heights, so the scroll view must already be laid out. A zero
            // total height or width makes Bitmap.createBitmap throw IllegalArgumentException.
            height += scrollView.getChildAt(i).getHeight();
        }
        // RGB_565 has no alpha channel and uses two bytes per pixel. Transparent areas would come
        // out black, which is why the canvas is filled white before drawing.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG named name + current time into the app's folder on external
     * storage, tells the media scanner about it and returns the file's path (null when it could
     * not be written).
     */
    public static String saveImageToGallery(Bitmap bmp, String name) {
        File appDir = new File(Environment.getExternalStorageDirectory(), GALLERY_DIR);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp keeps repeated saves under the same name from overwriting each
        // other.
        File file = new File(appDir, name + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still closes the stream before this null is returned.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This broadcast is reached only after a write without IOException.
        App.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    private static int screenWidth() {
        return ScreenUtil.getInstance(App.getContext()).getWidth();
    }

    /**
     * Existing params are changed in place so their concrete type and margins survive. Plain
     * ViewGroup.LayoutParams are created only when the view has none.
     */
    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
