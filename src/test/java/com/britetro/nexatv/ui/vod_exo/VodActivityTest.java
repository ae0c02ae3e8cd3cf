/*
 * Plays a movie stream from MoviesTestRig in the ExoPlayer screen. It checks the title, the track
 * dialog, the resize-mode button, and that playback comes back after the screen is stopped and
 * restarted. Each test builds a fresh rig in setUp and closes it in tearDown. The stream link is
 * the 720p URL from the movies_info reply for item 201, so the screen plays what the rig serves.
 */
package com.britetro.nexatv.ui.vod_exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.britetro.nexatv.ui.movies.MoviesTestApp;
import com.britetro.nexatv.ui.movies.MoviesTestRig;
import com.britetro.nexatv.utils.TrackSelectionDialog;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MoviesTestApp.class)
public class VodActivityTest {
    private MoviesTestRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new MoviesTestRig();
    }

    @After
    public void tearDown() {
        rig.close();
    }

    @Test
    public void theStreamPlaysItsTracksCanBeChosenAndTheResizeModeCycles() throws Exception {
        // The link is fetched through the rig's data manager, so the intent carries exactly the
        // URL the rig serves for movie 201.
        String link = rig.dataManager.getMovieInfoApiCall(rig.dataManager.getItemApiUrl("movies_info", "201"))
                .blockingGet().get(0).getStreamUrl().get_720p();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodActivity.class)
                .putExtra("stream_link", link).putExtra("stream_name", "Iron Harbor");
        VodActivity activity = Robolectric.buildActivity(VodActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Player player = activity.binding.playerView.getPlayer();
        // The player's current media item must point at the intent's stream_link, and the player
        // must be set to start once ready.
        assertEquals(Uri.parse(link), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        assertEquals("Iron Harbor", activity.titleText.getText().toString());

        // await polls until the track button turns enabled, which happens only after setup
        // returns.
        MoviesTestRig.await(() -> activity.actionButton.isEnabled());
        activity.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the dialog's show commit; the dialog is then looked up by type among all of
        // the activity's fragments.
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrackSelectionDialog).findFirst().orElse(null));

        // These are ExoPlayer AspectRatioFrameLayout resize modes: the screen starts at 3 (FILL),
        // one click gives 4 (ZOOM), and a second click wraps to 0 (FIT).
        assertEquals(3, activity.binding.playerView.getResizeMode());
        activity.resizeButton.performClick();
        assertEquals(4, activity.binding.playerView.getResizeMode());
        activity.resizeButton.performClick();
        assertEquals(0, activity.binding.playerView.getResizeMode());
    }

    @Test
    public void playbackStartsAgainWhenTheScreenReturns() throws Exception {
        String link = rig.dataManager.getMovieInfoApiCall(rig.dataManager.getItemApiUrl("movies_info", "201"))
                .blockingGet().get(0).getStreamUrl().get_720p();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodActivity.class).putExtra("stream_link", link);
        // Keeps the controller so the test can drive the lifecycle after setup.
        ActivityController<VodActivity> screen = Robolectric.buildActivity(VodActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Player first = screen.get().binding.playerView.getPlayer();

        // Runs a full pause, stop, restart, start and resume cycle. Afterwards the player must be
        // a new instance that loads the same link and is set to play, so the screen rebuilds its
        // player on return.
        screen.pause().stop().restart().start().resume();
        Player again = screen.get().binding.playerView.getPlayer();
        assertTrue(again != first);
        assertEquals(Uri.parse(link), again.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(again.getPlayWhenReady());
    }
}
