/*
 * Checks that a download written through ExoPlayer's DefaultDownloadIndex into an
 * AppSqliteOpenHelper is still there after the helper is closed and a new one is opened on the
 * same context. The write goes through the first helper, and the reads and a raw row count go
 * through the second.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSqliteOpenHelperTest {

    @Test
    public void keepsTheDownloadIndexAcrossOpenings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadRequest request = new DownloadRequest.Builder("movie", Uri.parse("http://localhost/movie.mp4")).build();
        AppSqliteOpenHelper database = new AppSqliteOpenHelper(context);
        // Per ExoPlayer's Download constructor, the arguments after the state are the start time,
        // update time, content length and stop reason; the test reads back only the request URI
        // and the state.
        new DefaultDownloadIndex(database).putDownload(
                new Download(request, Download.STATE_STOPPED, 1, 2, 100, 1, Download.FAILURE_REASON_NONE));

        // Closing first makes every read below go through a new helper object, so the row must
        // have been stored in the database file.
        database.close();
        AppSqliteOpenHelper reopened = new AppSqliteOpenHelper(context);
        Download download = new DefaultDownloadIndex(reopened).getDownload("movie");
        assertEquals(request.uri, download.request.uri);
        assertEquals(Download.STATE_STOPPED, download.state);
        // An id that was never written yields null rather than an exception.
        assertNull(new DefaultDownloadIndex(reopened).getDownload("series"));
        // The cast exposes the raw SQLite database, and a count of exactly 1 in ExoPlayerDownloads
        // shows the single put wrote one row.
        assertEquals(1, ((SqliteDatabaseProvider) reopened).getReadableDatabase()
                .compileStatement("SELECT COUNT(*) FROM ExoPlayerDownloads").simpleQueryForLong());
        reopened.close();
    }
}
