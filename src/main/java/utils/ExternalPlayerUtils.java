package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a stream to an installed player app (MX Player, the VLC app), or opens the store page of
 * one that is missing.
 */
public abstract class ExternalPlayerUtils {

    private static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    private static final String VLC = "org.videolan.vlc";

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // that is the only path to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void playWithMxPlayer(Context context, Uri uri) {
        play(context, uri, MX_PLAYER);
    }

    public static void playWithVlc(Context context, Uri uri) {
        play(context, uri, VLC);
    }

    /**
     * The store app when there is one, else the store's web page.
     */
    public static void installApp(Context context, String packageName) {
        try {
            // market: is handled by a store app; without one, ActivityNotFoundException falls
            // through to the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void play(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to that one app. If it is absent, startActivity throws
        // ActivityNotFoundException, so check isAppInstalled first.
        intent.setPackage(packageName);
        // Set together, because setType alone would clear the data URI.
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }
}
