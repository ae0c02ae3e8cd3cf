/*
 * Keeps an in-memory map from download request id to the latest Download known to an ExoPlayer
 * DownloadManager. The map is filled from the manager's download index at construction and then
 * kept current by an inner listener added to the manager. That listener replaces or removes
 * entries and then tells every registered Listener that something changed. No details of the
 * change are passed on.
 */
package app.device;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;

import com.google.android.exoplayer2.util.Log;

import com.google.android.exoplayer2.scheduler.Requirements;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker
{
    /** Told when a tracked download changes or is removed. */
    public interface Listener
    {
        void onDownloadsChanged();
    }

    private final Context appContext;
    private final DefaultTrackSelector.Parameters trackSelectorParameters;
    private final DataSource.Factory dataSourceFactory;

    /**
     * Copy-on-write set, so listeners can be added or removed while a notification loop is
     * running. Adding the same listener twice keeps only one entry.
     */
    private final CopyOnWriteArraySet listeners;
    /**
     * Keyed by request id, so each download has at most one entry, holding its most recent state.
     */
    private final HashMap downloads;
    private final DownloadIndex downloadIndex;

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory,
                           DownloadManager downloadManager)
    {
        appContext = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        listeners = new CopyOnWriteArraySet();
        downloads = new HashMap();
        downloadIndex = downloadManager.getDownloadIndex();
        trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context);
        // The listener is attached before the initial load, and later events overwrite entries by
        // the same id.
        downloadManager.addListener(new DownloadListener());
        loadDownloads();
    }

    public void addListener(Listener listener)
    {
        listeners.add(listener);
    }

    public void removeListener(Listener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Copies every stored download into the map. The cursor is closed by try-with-resources. On an
     * IOException the failure is logged, and the map keeps whatever rows were read before it.
     */
    private void loadDownloads()
    {
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads())
        {
            while (loadedDownloads.moveToNext())
            {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.id, download);
            }
        }
        catch (IOException e)
        {
            Log.e("DownloadTracker", "Failed to query downloads", e);
        }
    }

    // Internal classes.

    private class DownloadListener implements DownloadManager.Listener
    {

        @Override
        public void onIdle(DownloadManager downloadManager)
        {
            // The four pass-through overrides only call the interface's default implementations.
            // They leave the map and the listeners untouched.
            DownloadManager.Listener.super.onIdle(downloadManager);
        }

        @Override
        public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements)
        {
            DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements);
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException)
        {
            // put replaces any earlier state for the same id, so the map keeps one Download per
            // request.
            downloads.put(download.request.id, download);

            // Listeners are called with no arguments, so each one learns only that some download
            // changed.
            for (Object listener : listeners)
            {
                ((Listener) listener).onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download)
        {
            // Listeners are notified even if the id was not in the map.
            downloads.remove(download.request.id);

            for (Object listener : listeners)
            {
                ((Listener) listener).onDownloadsChanged();
            }
        }

        @Override
        public void onInitialized(DownloadManager downloadManager)
        {
            DownloadManager.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements,
                      int notMetRequirements)
        {
            DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
        }

        @Override
        public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused)
        {
            DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
        }
    }
}
