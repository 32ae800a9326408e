package util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Picked content as a file path, and the storage root the app saves under. */
public final class UriUtils {
    private UriUtils() {
    }

    /**
     * The file behind a picked Uri: a file Uri's own path, a media item's file where the provider
     * tells it and can be read, else a copy of the content in the cache folder; null when it
     * cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.MediaColumns.DATA};
        // A provider without DATA may throw or return null; both fall through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path that cannot be read also falls through to copying.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Providers without a data column: copy the content below.
        }
        // Named from the Uri's hash, so the same Uri reuses one file; different Uris can share a
        // name.
        File copy = new File(context.getCacheDir(), "picked-" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            // Any read or write failure gives null.
            return null;
        }
    }

    public static String getStorageDir() {
        // The shared storage root, not an app-private folder.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
