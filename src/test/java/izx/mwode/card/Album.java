/*
 * Builds picture files in the app's cache folder for tests that pick from the album, and grants
 * the read permission the app checks before it opens the album. photo draws its own bitmap and
 * passes it to save, while qrCode writes the PNG bytes the stub server encodes, so both return a
 * File in the same cache folder, ready to hand to a pick.
 */
package izx.mwode.card;

import android.Manifest;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Pictures for the picture jobs, and the user's leave to read the album; the album's answer is {@link izx.mwode.Host#pick}. */
public final class Album {

    private Album() {
    }

    /** A w x h photo (two colours) saved as a PNG file. */
    public static File photo(String name, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Rows above h / 2 take the first colour and the rest take the second. For h = 480, rows 0
        // to 239 get one colour and rows 240 to 479 the other; with an odd height the lower part
        // gets the extra row.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, y < h / 2 ? 0x3366CC : 0xFFCC00);
        return save(img, name);
    }

    /** A scannable QR code of the text (the stub server's encoder) saved as a PNG file. */
    public static File qrCode(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), StubServer.qrPicture(text));
        return f;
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
}
