package izx.mwode.card;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import izx.mwode.Host;

import static org.robolectric.Shadows.shadowOf;

/** The phone's photo album for the picture jobs: pictures in it, and the user's pick handed back to the app. */
public final class Album {

    private Album() {
    }

    /** A w x h photo (two colours) saved as a PNG file. */
    public static File photo(String name, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, y < h / 2 ? 0x3366CC : 0xFFCC00);
        return save(img, name);
    }

    /** A scannable QR code of the text saved as a PNG file. */
    public static File qrCode(String name, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return save(img, name);
    }

    private static File save(BufferedImage img, String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The user allows reading the album (the app asks before opening it). */
    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The album's answer to the app's last pick request: the file, as a media-store entry whose DATA column is its path. */
    public static void pick(Host host, final File file) {
        Uri entry = Uri.parse("content://album/photos/" + Math.abs(file.getName().hashCode()));
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        media.registerInputStreamSupplier(entry, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        media.setCursor(entry, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }

            @Override
            public void close() {
            }
        });
        Intent request = host.external.get(host.external.size() - 1);
        shadowOf(host.top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(entry));
        host.settle();
    }
}
