// Stand-in for the system MediaStore provider (Robolectric has none): an insert creates the file
// <shared storage>/<RELATIVE_PATH>/<DISPLAY_NAME> and returns a content Uri that openFile opens.
// Not in the app manifest: register it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    /**
     * The file of each inserted row; a row's id is its index plus one.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The root of the public directories, so that "Pictures/..." lands in
        // getExternalStoragePublicDirectory(DIRECTORY_PICTURES); Robolectric puts
        // getExternalStorageDirectory() elsewhere.
        File folder = new File(Environment.getExternalStoragePublicDirectory(""),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        folder.mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        files.add(file);
        // Ids count up from 1 in insert order and last only as long as this instance, whereas the
        // system MediaStore keeps its rows in a database.
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files.get((int) id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Always null, where the system MediaStore answers with a cursor; update, delete and
        // getType below likewise do nothing.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
