package app.thumb;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the thumbnail of a URI: a cursor whose first column holds the thumbnail file's path.
 */
interface ThumbQuery {
    Cursor query(Uri uri);
}
