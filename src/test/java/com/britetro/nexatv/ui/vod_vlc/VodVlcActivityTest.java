/*
 * Plays a movie stream from MoviesTestRig in the VLC-based screen. It checks pausing, seeking to
 * either end, the overlay hiding while playing, and the screen closing when playback reaches the
 * end. It also checks that the screen closes at once when there is no link. The open helper builds
 * the activity with the given link and a fixed title. MoviesTestRig.await waits for the player's
 * asynchronous state before any button is pressed.
 */
package com.britetro.nexatv.ui.vod_vlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.britetro.nexatv.ui.movies.MoviesTestApp;
import com.britetro.nexatv.ui.movies.MoviesTestRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = MoviesTestApp.class)
public class VodVlcActivityTest {
    private MoviesTestRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new MoviesTestRig();
    }

    @After
    public void tearDown() {
        rig.close();
    }

    private VodVlcActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodVlcActivity.class)
                .putExtra("stream_link", link).putExtra("stream_name", "Iron Harbor");
        return Robolectric.buildActivity(VodVlcActivity.class, intent).setup().get();
    }

    @Test
    public void theStreamPlaysPausesSeeksAndClosesAtItsEndWithTheOverlayHiddenWhilePlaying() throws Exception {
        String link = rig.dataManager.getMovieInfoApiCall(rig.dataManager.getItemApiUrl("movies_info", "201"))
                .blockingGet().get(0).getStreamUrl().get_720p();
        VodVlcActivity activity = open(link);
        // Waits until the media is both playing and has a known length, since the seek checks
        // below are computed from that length.
        MoviesTestRig.await(() -> activity.mediaPlayer.isPlaying() && activity.mediaPlayer.getLength() > 0);
        assertEquals("Iron Harbor", activity.binding.titleText.getText().toString());

        // The first click pauses, and while paused the overlay stays visible; the later timeout
        // check contrasts with this.
        activity.binding.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.binding.overlayLayout.getVisibility());
        long length = activity.mediaPlayer.getLength();
        // next seeks to length - 1, one millisecond before the end, and prev seeks back to 0.
        // backward pressed at 0 stays at 0, so it never goes below the start.
        activity.binding.nextButton.performClick();
        assertEquals(length - 1, activity.mediaPlayer.getTime());
        activity.binding.prevButton.performClick();
        assertEquals(0, activity.mediaPlayer.getTime());
        activity.binding.backwardButton.performClick();
        assertEquals(0, activity.mediaPlayer.getTime());

        activity.binding.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // Advancing the looper's clock by OVERLAY_TIMEOUT_MS while playing must hide the overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VodVlcActivity.OVERLAY_TIMEOUT_MS));
        assertEquals(View.GONE, activity.binding.overlayLayout.getVisibility());
        // Advancing by the whole length runs playback to its end, which finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(length));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutALinkTheScreenCloses() {
        // A null stream_link makes the screen finish during setup.
        assertTrue(open(null).isFinishing());
    }
}
