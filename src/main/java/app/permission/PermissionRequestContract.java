/*
 * Requests a set of runtime permissions through the Activity Result API and returns a map from
 * each permission to whether it is granted. The framework first calls getSynchronousResult. If
 * every permission is already held, the map is returned at once and nothing is launched. Otherwise
 * it gets null and launches the intent from createIntent, whose reply parseResult turns into the
 * map. The input must be a String array, or the casts throw ClassCastException.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A contract for requesting permissions.
 */
public final class PermissionRequestContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object input) {
        return createRequestIntent(context, (String[]) input);
    }

    @Nullable
    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return checkSelfPermissions(context, (String[]) input);
    }

    static Intent buildRequestIntent(String[] input) {
        // The action and extra names must match the ones the activity result machinery reads for
        // permission requests. parseResult reads the reply under the same permissions extra.
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    /**
     * A canceled result, a missing intent or a missing array all give an empty map, which cannot
     * be told apart from asking for nothing.
     */
    @Override
    public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        Map<String, Boolean> result = new HashMap<>();
        // Pairs the two arrays by position. For example, permissions [CAMERA, RECORD_AUDIO] with
        // grants [PERMISSION_GRANTED, PERMISSION_DENIED] give CAMERA true and RECORD_AUDIO false.
        for (int i = 0, length = permissions.length; i < length; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /**
     * Creates an Intent for requesting permissions.
     */
    @CallSuper
    public Intent createRequestIntent(@NonNull Context context, @NonNull String[] input) {
        return PermissionRequestContract.buildRequestIntent(input);
    }

    /**
     * Synchronously returns a mapping of the given {@code permissions} to {@code true}
     * when all of them are already granted.
     *
     * @param input array of permissions being requested
     * @return {@code null} if any permission is not granted, non-null otherwise
     */
    public SynchronousResult checkSelfPermissions(Context context,
                                                    String[] input) {
        // An empty or null request finishes at once with an empty map, so no dialog is shown.
        if (input == null || input.length == 0) {
            return new SynchronousResult(Collections.emptyMap());
        }
        boolean allGranted = true;
        Map<String, Boolean> statusMap = new ArrayMap();
        for (String permission : input) {
            boolean granted = PackageManager.PERMISSION_GRANTED == ContextCompat
                    .checkSelfPermission(context, permission);
            statusMap.put(permission, granted);
            if (!granted) {
                allGranted = false;
            }
        }
        // A single missing grant returns null, so the launched request covers the whole array,
        // including the permissions already granted.
        if (allGranted) {
            return new SynchronousResult(statusMap);
        }
        return null;
    }
}
