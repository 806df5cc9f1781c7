/*
 * Copies a database bundled in the app assets to app-specific external storage once, so code can
 * open it from a file path. copyDatabase builds the target as getDbDir plus a "city" subfolder and
 * streams the asset there in 1 KB chunks. It skips everything when the file already exists. On an
 * IOException the partial file is deleted, so a later call, which tests only for existence, tries
 * the copy again.
 */
package app.country.data;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountryDbLoader {

    public static final String dbFileName = "country_province_city.db";
    private static final String localDir = "/local/";

    public static void copyDatabase(Context context) {
        String dbDir = getDbDir(context).getPath() + "/city";
        String dbFullName = dbDir + File.separator + dbFileName;
        File targetDb = new File(dbFullName);
        // A file left from an earlier run is kept as is, even if the bundled asset differs.
        if (!targetDb.exists()) {
            File dirPath = new File(dbDir);
            // Only the last level is created here; getDbDir has already made its parent.
            dirPath.mkdir();
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = context.getAssets().open(dbFileName);
                outputStream = new FileOutputStream(targetDb);
                byte[] buffer = new byte[1024];
                int size = 0;
                while ((size = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, size);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
                targetDb.delete();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
    }

    public static final File getDbDir(Context context) {

        // getExternalFilesDir(null) is the app's own external files folder, and the returned
        // directory's path ends in "local".
        File dbDir = new File(context.getExternalFilesDir(null), localDir);
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        return dbDir;
    }
}
