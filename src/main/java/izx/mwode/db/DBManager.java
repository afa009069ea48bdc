/*
 * Finds the place database folder and, when the class is first loaded, copies the bundled asset
 * there if no file is there yet. Reading DB_PATH loads the class, so the first read triggers the
 * copy. The copy runs synchronously on whichever thread touches the class first.
 */
package izx.mwode.db;

import android.content.Context;

import izx.mwode.core.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 地点数据库 place.db 的位置。The database ships as the asset place.db; it is copied into the
 * app's databases folder the first time DB_PATH is read (i.e. when CountryDao opens it), unless a
 * copy is already there.
 */
public class DBManager {
    private static final String DB_NAME = "place.db";

    /**
     * The app's databases folder, e.g. /data/data/izx.mwode/databases.
     */
    public static String DB_PATH = App.getContext().getDatabasePath(DB_NAME).getParent();

    static {
        copyDatabase(App.getContext());
    }

    /**
     * 从 assets 拷贝 place.db 到数据库目录（已存在则不拷贝）
     */
    private static void copyDatabase(Context context) {
        File dbFile = new File(DB_PATH, DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Written to a temporary file first, so an interrupted copy never leaves a partial place.db.
        File tmpFile = new File(DB_PATH, DB_NAME + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(DB_NAME);
            out = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            out.close();
            // Closed before the rename and set to null, so the finally block does not close it a
            // second time.
            out = null;
            tmpFile.renameTo(dbFile);
        } catch (IOException e) {
            e.printStackTrace();
            tmpFile.delete();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
