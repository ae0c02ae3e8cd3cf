/*
 * Runs SeriesInfoActivity under Robolectric, with SeriesInfoApp supplying a view-model factory
 * over a fresh StandInSession's data manager and the MAIN_LOOPER schedulers. setUp stores the
 * session on the application before any screen is built, because the injector reads it during
 * injection. open() then builds the screen for a series id and idles the main looper so the
 * details have arrived. The tests pick seasons and episodes, check which player activity starts,
 * toggle the favourite and open the trailer.
 */
package com.britetro.nexatv.ui.series_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.StandInSession;
import com.britetro.nexatv.ui.series.SeriesViewModel;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;
import com.britetro.nexatv.ui.youtube.YouTubePlayerActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import factory.ViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SeriesInfoActivityTest.SeriesInfoApp.class)
public class SeriesInfoActivityTest {

    /** Injects the details screen as AppComponent does: its view-model factory over the session's data manager. */
    public static class SeriesInfoApp extends Application implements HasAndroidInjector {
        StandInSession session;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // The cast is unchecked, so only SeriesInfoActivity may be built under this
            // application.
            return activity -> SeriesInfoInjector.injectViewModelFactory((SeriesInfoActivity) activity,
                    new ViewModelFactory(session.dataManager, StandInSession.MAIN_LOOPER));
        }
    }

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        ((SeriesInfoApp) RuntimeEnvironment.getApplication()).session = session;
    }

    @After
    public void tearDown() {
        session.close();
    }

    private SeriesInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesInfoActivity.class).putExtra("id", id);
        SeriesInfoActivity activity = Robolectric.buildActivity(SeriesInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aSeasonsEpisodePlaysInTheChosenPlayer() {
        SeriesInfoActivity activity = open("301");
        // The list bound as episodeList holds the seasons, two for series 301, and the list bound
        // as seasonList holds the first season's three episodes.
        ListView seasons = activity.binding.episodeList;
        ListView episodes = activity.binding.seasonList;
        assertEquals(2, seasons.getAdapter().getCount());
        assertEquals(3, episodes.getAdapter().getCount());

        // Picking the second season swaps in its two episodes.
        seasons.performItemClick(null, 1, 1);
        assertEquals(2, episodes.getAdapter().getCount());

        // The player setting picks the activity: 1 starts VodActivity with the episode's name and
        // link, and 0 starts VodVlcActivity.
        session.dataManager.setStalkerPlayer(1);
        episodes.performItemClick(null, 1, 1);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("The Sale", played.getStringExtra("stream_name"));
        // This is the same link tail that SeriesInfoViewModelTest expects for the second season's
        // second episode.
        assertTrue(played.getStringExtra("stream_link").endsWith("/301/2/2.wav"));

        session.dataManager.setStalkerPlayer(0);
        episodes.performItemClick(null, 0, 0);
        played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodVlcActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("Winter", played.getStringExtra("stream_name"));
    }

    @Test
    public void theFavouriteGoesOnAndOffAndTheTrailerOpens() {
        // Loads category 51, which holds series 301, through a separate SeriesViewModel before the
        // screen opens, just as the view-model favourite test loads a category before marking.
        new SeriesViewModel(session.dataManager, StandInSession.SCHEDULERS).loadCategorySeries("51", 1);
        SeriesInfoActivity activity = open("301");
        // The button bound as playButton toggles the favourite, and its text follows the stored
        // state.
        Button favourite = activity.binding.playButton;
        assertEquals(activity.getString(R.string.action_add_favorite), favourite.getText().toString());

        favourite.performClick();
        assertTrue(session.dataManager.isFavorite("301"));
        assertEquals(activity.getString(R.string.btn_favorite_remove), favourite.getText().toString());
        favourite.performClick();
        assertFalse(session.dataManager.isFavorite("301"));
        assertEquals(activity.getString(R.string.action_add_favorite), favourite.getText().toString());

        // The button bound as favoriteButton is shown when the series has a trailer, and it opens
        // YouTubePlayerActivity with a non-empty trailer_link.
        assertEquals(View.VISIBLE, activity.binding.favoriteButton.getVisibility());
        activity.binding.favoriteButton.performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertFalse(trailer.getStringExtra("trailer_link").isEmpty());

        // Series 302 opens with that button gone.
        assertEquals("no trailer, no button", View.GONE, open("302").binding.favoriteButton.getVisibility());
    }
}
