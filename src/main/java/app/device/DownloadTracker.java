package app.device;

import android.content.Context;

import datasource.StreamSource;

import download.DownloadController;
import download.DownloadDefaults;
import download.DownloadEntry;
import download.DownloadRows;
import download.DownloadStore;

import logging.AppLog;

import requirements.DownloadRequirements;

import selection.TrackChooser;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker
{
    private final Context appContext;
    private final TrackChooser.Parameters requirementsChecker;
    private final StreamSource.Factory dataSourceFactory;

    private final CopyOnWriteArraySet listeners;
    private final HashMap downloads;
    private final DownloadStore downloadIndex;

    public DownloadTracker(Context context, StreamSource.Factory dataSourceFactory,
                           DownloadController downloadManager)
    {
        appContext = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        listeners = new CopyOnWriteArraySet();
        downloads = new HashMap();
        downloadIndex = downloadManager.getDownloadStore();
        requirementsChecker = DownloadDefaults.getParameters(context);
        downloadManager.addListener(new DownloadListener());
        loadDownloads();
    }

    private void loadDownloads()
    {
        try (DownloadRows loadedDownloads = downloadIndex.getDownloads())
        {
            while (loadedDownloads.moveToNext())
            {
                DownloadEntry download = loadedDownloads.getDownload();
                downloads.put(download.request.id, download);
            }
        }
        catch (IOException e)
        {
            AppLog.error("DownloadTracker", "Failed to query downloads", e);
        }
    }

    // Internal classes.

    private class DownloadListener implements DownloadController.Listener
    {

        @Override
        public void onIdle(DownloadController downloadManager)
        {
            DownloadController.Listener.super.onIdle(downloadManager);
        }

        @Override
        public void onWaitingForRequirementsChanged(DownloadController downloadManager, boolean waitingForRequirements)
        {
            DownloadController.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements);
        }

        @Override
        public void onDownloadChanged(DownloadController downloadManager, DownloadEntry download, Exception finalException)
        {
            downloads.put(download.request.id, download);

            for (Object listener : listeners)
            {
                android.support.v4.media.session.b_2.a(listener);
                throw null;
            }
        }

        @Override
        public void onDownloadRemoved(DownloadController downloadManager, DownloadEntry download)
        {
            downloads.remove(download.request.id);

            for (Object listener : listeners)
            {
                android.support.v4.media.session.b_2.a(listener);
                throw null;
            }
        }

        @Override
        public void onInitialized(DownloadController downloadManager)
        {
            DownloadController.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onRequirementsStateChanged(DownloadController downloadManager, DownloadRequirements requirements,
                      int notMetRequirements)
        {
            DownloadController.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
        }

        @Override
        public void onDownloadsPausedChanged(DownloadController downloadManager, boolean downloadsPaused)
        {
            DownloadController.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
        }
    }
}
