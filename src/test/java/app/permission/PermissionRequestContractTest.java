/*
 * Checks three steps of PermissionRequestContract against Robolectric's application: the request
 * intent it builds, the answer it gives at once without launching anything, and how it reads an
 * activity result into a map from each permission to whether it was granted.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestContractTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final PermissionRequestContract contract = new PermissionRequestContract();
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void requestIntentCarriesThePermissions() {
        Intent intent = contract.createIntent(context, PERMISSIONS);

        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(PERMISSIONS,
                intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
    }

    @Test
    public void answersAtOnceOnlyWhenAllAreGranted() {
        // An empty request yields an immediate result holding an empty map. With only CAMERA
        // granted the result is null, which means the request has to be launched.
        assertTrue(((Map) contract.getSynchronousResult(context, new String[0]).getValue()).isEmpty());
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        assertNull(contract.getSynchronousResult(context, PERMISSIONS));

        // Grants made through the shadow last for the rest of this test, so now both permissions
        // are held and the immediate result maps each to true.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Map<String, Boolean> granted = new HashMap<>();
        granted.put(Manifest.permission.CAMERA, true);
        granted.put(Manifest.permission.RECORD_AUDIO, true);
        assertEquals(granted, contract.getSynchronousResult(context, PERMISSIONS).getValue());
    }

    @Test
    public void parsesEachGrantAndNothingFromAFailedAnswer() {
        // Grant results line up with the permissions by position: 0 for CAMERA reads as granted,
        // and -1 for RECORD_AUDIO reads as not granted.
        Intent answer = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", PERMISSIONS)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        Map<String, Boolean> expected = new HashMap<>();
        expected.put(Manifest.permission.CAMERA, true);
        expected.put(Manifest.permission.RECORD_AUDIO, false);

        assertEquals(expected, contract.parseResult(Activity.RESULT_OK, answer));
        // A result code other than RESULT_OK, a null intent, or an intent without the extras each
        // give an empty map rather than null.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, answer).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent()).isEmpty());
    }
}
