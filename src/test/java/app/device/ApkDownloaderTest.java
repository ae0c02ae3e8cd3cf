/*
 * Checks that ApkDownloader enqueues one download per call and that each instance's completion
 * receiver is unregistered once a download-complete broadcast arrives. It uses Robolectric's
 * shadow download manager and shadow application.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {

    private static int listening(Activity activity) {
        // Counts the receivers held by the shadow application that match the download-complete
        // action.
        return shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size();
    }

    private static void complete(Activity activity, long id) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Broadcasts are delivered through the main looper, which Robolectric runs only when
        // idled, so receivers have acted by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDownloadStopsListeningWhenItsOwnDownloadCompletes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new ApkDownloader(activity).downloadFile("http://127.0.0.1/update.apk");
        new ApkDownloader(activity).downloadFile("http://127.0.0.1/update.apk");
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        assertEquals(2, shadowOf(manager).getRequestCount());
        assertEquals(2, listening(activity));

        // Robolectric's download manager numbers the downloads from 0
        complete(activity, 0);
        // Exactly one receiver goes after the first id, so the other downloader still listens.
        assertEquals(1, listening(activity));
        complete(activity, 1);
        assertEquals(0, listening(activity));
    }
}
