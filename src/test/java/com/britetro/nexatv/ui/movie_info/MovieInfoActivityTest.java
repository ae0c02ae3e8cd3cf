/*
 * Opens MovieInfoActivity for movie 201 over MoviesTestRig data and checks the favourite toggle,
 * which player the play button starts for each player setting, the trailer link, and that taps do
 * nothing before the details load. setUp caches category 11 first and waits for the title, then
 * keeps the 1080p link as best. tearDown resets RxAndroidPlugins because one test replaces the
 * main-thread scheduler.
 */
package com.britetro.nexatv.ui.movie_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.movies.MoviesTestApp;
import com.britetro.nexatv.ui.movies.MoviesTestRig;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;
import com.britetro.nexatv.ui.youtube.YouTubePlayerActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MoviesTestApp.class)
public class MovieInfoActivityTest {
    private MoviesTestRig rig;
    private MovieInfoActivity activity;
    private String best;

    @Before
    public void setUp() throws Exception {
        rig = new MoviesTestRig();
        // Movies of category "11" are cached before the screen opens.
        rig.dataManager.cacheMovies(rig.dataManager.getMoviesStreamsApiCall(
                rig.dataManager.getMoviesQuery("movies_list", "11")).blockingGet());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieInfoActivity.class).putExtra("id", "201");
        activity = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        MoviesTestRig.await(() -> activity.binding.titleText.getText().length() > 0);
        // The best link is the 1080p URL from the loaded details, and it is the link every player
        // should receive.
        best = activity.viewModel.getMovieInfoLiveData().getValue().getStreamUrl().get_1080p();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        rig.close();
    }

    /**
     * The stored player choice decides where trailerButton sends the movie, and the intent it
     * started is returned.
     */
    private Intent play(int player) {
        rig.dataManager.setStalkerPlayer(player);
        activity.binding.trailerButton.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theDetailsShowAndTheMovieIsMadeFavoriteThenNoLonger() {
        assertEquals("Iron Harbor", activity.binding.titleText.getText().toString());
        assertEquals(3.5f, activity.binding.ratingBar.getRating(), 0.01f);
        // playButton toggles the favourite, and its label follows the stored state after each
        // click.
        assertEquals(activity.getString(R.string.add_favorite), activity.binding.playButton.getText().toString());

        activity.binding.playButton.performClick();
        assertTrue(rig.dataManager.isFavoriteMovie("201"));
        assertEquals(activity.getString(R.string.remove_favorite), activity.binding.playButton.getText().toString());
        activity.binding.playButton.performClick();
        assertFalse(rig.dataManager.isFavoriteMovie("201"));
        assertEquals(activity.getString(R.string.add_favorite), activity.binding.playButton.getText().toString());
    }

    @Test
    public void theBestQualityPlaysInTheChosenPlayer() {
        assertTrue(best.contains("1080p"));
        // 0 opens the VLC screen and 1 the ExoPlayer screen, and both get the 1080p link and the
        // title.
        Intent vlc = play(0);
        assertEquals(VodVlcActivity.class.getName(), vlc.getComponent().getClassName());
        assertEquals(best, vlc.getStringExtra("stream_link"));
        assertEquals("Iron Harbor", vlc.getStringExtra("stream_name"));
        Intent exo = play(1);
        assertEquals(VodActivity.class.getName(), exo.getComponent().getClassName());
        assertEquals(best, exo.getStringExtra("stream_link"));

        // Choice 2 has no player package installed, so the store page is opened instead.
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", play(2).getDataString());
        PackageInfo vlcApp = new PackageInfo();
        vlcApp.packageName = "org.videolan.vlc";
        // Once the VLC app package is installed, choice 3 hands the link to that package through
        // ACTION_VIEW.
        shadowOf(activity.getPackageManager()).installPackage(vlcApp);
        Intent external = play(3);
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals(best, external.getDataString());
    }

    @Test
    public void theTrailerOpensInTheTrailerPlayer() {
        assertEquals(View.VISIBLE, activity.binding.favoriteButton.getVisibility());
        // favoriteButton is what opens the trailer player, with the non-empty trailer link from
        // the details.
        activity.binding.favoriteButton.performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals(activity.viewModel.getMovieInfoLiveData().getValue().getTrailer(), trailer.getStringExtra("trailer_link"));
        assertFalse(trailer.getStringExtra("trailer_link").isEmpty());
    }

    @Test
    public void tapsBeforeTheDetailsArriveDoNothing() {
        // A TestScheduler that is never triggered keeps main-thread results from arriving, so the
        // details never load on this screen.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new TestScheduler());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieInfoActivity.class).putExtra("id", "202");
        MovieInfoActivity early = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        early.binding.playButton.performClick();
        early.binding.trailerButton.performClick();
        assertNull(shadowOf(early).getNextStartedActivity());
        // Neither tap starts a screen or marks movie 202 as a favourite.
        assertFalse(rig.dataManager.isFavoriteMovie("202"));
    }
}
