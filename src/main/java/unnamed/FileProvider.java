/*
 * A content provider that maps a file name to a content Uri under the package name plus ".files"
 * and opens the matching file in the cache folder. Only openFile and getType do real work; query
 * and insert return null, and delete and update return 0.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands files of the app's cache folder to other apps, such as the camera, as content Uris.
 */
public final class FileProvider extends ContentProvider {
    public static Uri getUriForFile(Context context, File file) {
        // Only the file name goes into the Uri, and openFile resolves that name directly under
        // getCacheDir.
        return Uri.parse("content://" + context.getPackageName() + ".files/" + file.getName());
    }

    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
        // parseMode turns a mode such as "w" or "rw" into flags, and MODE_CREATE is added so a
        // writer to a file that does not exist yet gets it created.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    public String getType(Uri uri) {
        // Every Uri reports JPEG as its type, whatever the file holds.
        return "image/jpeg";
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
