/*
 * Downloads an APK through the system download service and opens it in an installer or viewer when
 * it finishes. downloadFile registers a completion receiver, enqueues a request that saves
 * "update.apk" in the public Downloads directory, and keeps the returned id in enqueuedId. The
 * receiver reacts only to the completion broadcast carrying that id. It unregisters itself,
 * queries the download's status, local URI and media type, and on success fires an ACTION_VIEW
 * intent. The owning activity is finished once an app accepts that intent.
 */
package app.device;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.britetro.nexatv.R;

import java.io.File;

public class ApkDownloader
{
    private Activity activity;
    /**
     * Id returned by the last enqueue; the receiver compares incoming download ids with it. It
     * stays 0 until the first enqueue succeeds.
     */
    private long enqueuedId;

    public ApkDownloader(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Maps the URL's file extension to a MIME type through the platform table, for example
     * ".../app.apk" gives extension "apk" and the MIME type registered for it. The result is null
     * when the platform knows no type for the extension.
     */
    private String guessMimeType(String url)
    {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null)
        {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * Reads one row for the given id. If the row is gone, moveToFirst is false and nothing is
     * opened. A file is opened only when the status is STATUS_SUCCESSFUL and the local URI is
     * non-null.
     */
    private void handleDownloadComplete(Context context, long downloadId)
    {
        DownloadManager downloadManager = (DownloadManager)
                context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst())
        {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);

            String filePath = cursor.getString(cursor.getColumnIndex
                    (DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex
                    (DownloadManager.COLUMN_MEDIA_TYPE));
            if (status == DownloadManager.STATUS_SUCCESSFUL)
            {
                if (filePath != null)
                {
                    openDownloadedFile(context, Uri.parse(filePath), mimeType);
                }
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
    }

    private void openDownloadedFile(Context context, Uri uri, String mimeType)
    {
        if (uri != null)
        {
            // Another app cannot be handed a file: URI directly on newer Android versions, so the
            // path is wrapped as a content URI from the FileProvider whose authority is the
            // package name plus ".provider". getUriForFile throws if no such provider covers the
            // path.
            if ("file".equals(uri.getScheme()))
            {
                File file = new File(uri.getPath());
                uri = FileProvider.getUriForFile(activity, context.getApplicationContext()
                        .getPackageName() + ".provider", file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The context may come from the broadcast rather than an activity, so the intent needs
            // its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, mimeType);
            // Lets the receiving app read the content URI without holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try
            {
                context.startActivity(intent);
                // Runs only if startActivity did not throw, so the activity stays open when no app
                // can handle the file.
                activity.finish();
            }
            catch (ActivityNotFoundException ex)
            {
                Toast.makeText(context, context.getString(R.string.noAppToOpen), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Kept as a field so that the same instance can be registered in downloadFile and unregistered
     * here.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
            {
                // A missing extra reads as 0, which matches enqueuedId only if nothing was
                // enqueued.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (downloadId != enqueuedId)
                {
                    return;
                }
                // Unregistering before handling makes the receiver act once per download; each new
                // downloadFile call registers it again.
                activity.unregisterReceiver(this);

                handleDownloadComplete(context, downloadId);
            }
        }
    };

    /**
     * A null or empty URL does nothing: no receiver is registered and no request is queued.
     */
    public void downloadFile(String downloadUrl)
    {

        String filename = "update.apk";
        String description = "Downloading attachment..";

        try
        {
            if (downloadUrl != null && !downloadUrl.isEmpty())
            {
                Uri src = Uri.parse(downloadUrl);

                // The receiver is registered before enqueue so that the completion broadcast
                // cannot arrive before anyone is listening.
                activity.registerReceiver(downloadCompleteReceiver, new IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                DownloadManager.Request request = new DownloadManager.Request(src);
                String mimeType = guessMimeType(src.toString());
                request.setMimeType(mimeType);
                request.setTitle(filename);
                request.setDescription(description);
                request.allowScanningByMediaScanner();
                // The system notification stays visible after the download completes, so the user
                // can still open the file from it.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        filename);

                DownloadManager dm = (DownloadManager) activity
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                // The id must be stored before the download finishes, because the receiver filters
                // on it.
                enqueuedId = dm.enqueue(request);
            }
        }
        catch (IllegalStateException e)
        {
            // The download service raises IllegalStateException when the external public directory
            // is unavailable, and the user is shown a toast instead of a crash.
            Toast.makeText(activity, "Please insert an SD card to download file",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
