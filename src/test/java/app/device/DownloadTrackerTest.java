/*
 * Checks that DownloadTracker relays the download manager's changes to its listeners and stops
 * once a listener is removed. It builds a real ExoPlayer download manager over a SimpleCache in a
 * temporary folder, with AppSqliteOpenHelper as the database for both.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.sqlite.AppSqliteOpenHelper;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadTrackerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
        // time so that callbacks posted there run. The final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void tellsItsListenersOfAddedAndRemovedDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSqliteOpenHelper database = new AppSqliteOpenHelper(context);
        SimpleCache cache = new SimpleCache(folder.newFolder(), new NoOpCacheEvictor(), database);
        DownloadManager manager = new DownloadManager(context, database, cache, new FileDataSource.Factory(), Runnable::run);
        // Paused so that added requests stay queued rather than being fetched.
        manager.pauseDownloads();
        DownloadTracker tracker = new DownloadTracker(context, new FileDataSource.Factory(), manager);
        AtomicInteger changes = new AtomicInteger();
        DownloadTracker.Listener listener = changes::incrementAndGet;
        tracker.addListener(listener);

        manager.addDownload(new DownloadRequest.Builder("movie", Uri.parse("file:///movie.mp4")).build());
        // The counts are checked as at least a value, because the test does not fix how many
        // notifications one add or remove produces.
        idleUntil(() -> changes.get() >= 1);
        manager.removeDownload("movie");
        // Waits for the manager to drop the download and go idle before the count is taken.
        idleUntil(() -> manager.getCurrentDownloads().isEmpty() && manager.isIdle());
        int afterRemoval = changes.get();
        assertTrue(afterRemoval >= 2);

        tracker.removeListener(listener);
        manager.addDownload(new DownloadRequest.Builder("series", Uri.parse("file:///series.mp4")).build());
        idleUntil(() -> manager.getCurrentDownloads().size() == 1);
        // The count stays unchanged after the new download is queued, because the removed listener
        // gets no more calls.
        assertEquals(afterRemoval, changes.get());
        // The manager is released before the cache and the database it uses.
        manager.release();
        cache.release();
        database.close();
    }
}
