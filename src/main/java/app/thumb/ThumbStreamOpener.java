package app.thumb;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Opens input streams for thumbnail files whose paths are found through a query,
 * and reads the image orientation of a URI.
 */
class ThumbStreamOpener
{
    private static final String TAG = "ThumbStreamOpener";

    /**
     * Shared by every instance made through the four-argument constructor.
     */
    private static final FileAccess DEFAULT_FILE_SERVICE =
            new FileAccess();
    private final ThumbQuery uriResolver;
    private final FileAccess fileService;
    private final ArrayPool arrayPool;
    private final ContentResolver contentResolver;
    /**
     * Glide header parsers used to read orientation.
     */
    private final List parsers;

    ThumbStreamOpener(List parsers, ThumbQuery uriResolver,
                                  ArrayPool arrayPool, ContentResolver contentResolver)
    {
        this(parsers, DEFAULT_FILE_SERVICE, uriResolver, arrayPool, contentResolver);
    }

    ThumbStreamOpener(List parsers,
                                  FileAccess fileService, ThumbQuery uriResolver,
                                  ArrayPool arrayPool, ContentResolver contentResolver)
    {
        this.fileService = fileService;
        this.uriResolver = uriResolver;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    /**
     * Returns UNKNOWN_ORIENTATION when the stream cannot be opened or read. An opened stream is
     * always closed.
     */
    int getImageOrientation(Uri uri)
    {
        int result = ImageHeaderParser.UNKNOWN_ORIENTATION;
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            result = com.bumptech.glide.load.ImageHeaderParserUtils
                    .getOrientation(parsers, is, arrayPool);
        } catch (IOException | NullPointerException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Objects.toString(uri);
            }
        } finally {
            if (is != null) {
                try {
                    // A close failure is ignored because the result is already computed.
                    is.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
        }
        return result;
    }

    /**
     * Opens an input stream for the file whose path the query returns for {@code uri},
     * or returns null if there is no such non-empty file.
     * @param uri The uri to load the InputStream for.
     */
    @Nullable
    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String path = getPathFromUri(uri);
        // A null or empty path gives a null stream, not an exception.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Tries to get an image file.
        File file = fileService.get(path);
        // Missing and zero-length files also return null, so callers see a single null case for
        // all of these.
        if (!isNonEmptyFile(file)) {
            return null;
        }
        // Converts the file into a uri.
        Uri fileUri = Uri.fromFile(file);
        try {
            // An NPE from the resolver is rethrown as FileNotFoundException with the cause kept,
            // so callers handle one checked type.
            return contentResolver.openInputStream(fileUri);
        } catch (NullPointerException e) {
            // NPE opening uri.
            throw (FileNotFoundException)
                    new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri)
                            .initCause(e);
        }
    }

    @Nullable
    private String getPathFromUri(Uri uri) {
        String result = null;
        Cursor cursor = null;
        try {
            // Queries the path for the URI.
            cursor = uriResolver.query(uri);
            // Only the first column of the first row is used; any other rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (SecurityException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Objects.toString(uri);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    private boolean isNonEmptyFile(File file) {
        // exists is checked first, so length is only asked of files that exist.
        return fileService.exists(file) && 0 < fileService.length(file);
    }
}
