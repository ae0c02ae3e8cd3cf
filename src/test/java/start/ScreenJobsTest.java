/*
 * Opens each section from a signed-in home screen and drives its main action to the end: a live
 * channel, a movie and a series episode reaching VodVlcActivity, a trend's details, and the player
 * setting that LiveActivity receives. The server lifecycle and home() come from AppStartTest, so
 * both classes configure the app the same way. open, clickItem and clickFirstPoster wrap Screens
 * calls that wait for the app's asynchronous loads before any assertion reads the screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.live.LiveActivity;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each section's main job from the home screen, through the joined app against the server stand-in.
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // Delegating keeps the key and API URL properties identical to AppStartTest's.
        AppStartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStartTest.stopServer();
    }

    private static Activity home() {
        return AppStartTest.home();
    }


    private static Activity open(Activity home, int button) {
        Screens.click(home, button);
        return Screens.next(home);
    }

    private static void clickItem(Activity screen, int list, int position) {
        AdapterView<?> view = screen.findViewById(list);
        // The list fills from the server in the background, so wait until it holds more than
        // position entries; performItemClick with a null view calls the item listener with that
        // position, and the position also serves as id.
        assertTrue(Screens.await(screen, () -> view.getCount() > position));
        view.performItemClick(null, position, position);
        Screens.settle(screen);
    }

    private static void clickFirstPoster(Activity screen) {
        // The poster list is found by type, not id, so find walks the content view for the first
        // RecyclerView.
        RecyclerView list = find(screen.findViewById(android.R.id.content));
        assertTrue(Screens.await(screen, () -> list.getChildCount() > 0));
        // Only a laid-out child can be clicked, hence the wait for getChildCount rather than the
        // adapter's count.
        list.getChildAt(0).performClick();
    }

    /**
     * Depth-first in child order; returns null when no RecyclerView lies below view. A view that
     * is not a ViewGroup ends the loop at once through the instanceof test in its condition.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void liveTvPlaysThePickedChannel() {
        Activity live = open(home(), R.id.liveButton);
        assertEquals(LiveActivity.class, live.getClass());
        // Picking the second entry of categoryList must show that channel's title from the server
        // data in subtitleText.
        clickItem(live, R.id.categoryList, 1);
        assertEquals("Business Hour", ((TextView) live.findViewById(R.id.subtitleText)).getText().toString());
        assertFalse(live.isFinishing());
    }

    @Test
    public void aMovieOpensAndPlays() {
        Activity movies = open(home(), R.id.moviesCategoriesButton);
        clickFirstPoster(movies);
        Activity info = Screens.next(movies);
        assertEquals(MovieInfoActivity.class, info.getClass());
        Screens.click(info, R.id.movieInfoPlay);
        Activity player = Screens.next(info);
        assertEquals(VodVlcActivity.class, player.getClass());
        // The player receives the movie's name through the stream_name extra.
        assertEquals("Iron Harbor", player.getIntent().getStringExtra("stream_name"));
    }

    @Test
    public void aSeriesOpensAndItsEpisodePlays() {
        Activity series = open(home(), R.id.seriesCategoriesButton);
        clickFirstPoster(series);
        Activity info = Screens.next(series);
        assertEquals(SeriesInfoActivity.class, info.getClass());
        clickItem(info, R.id.seasonList, 1);
        Activity player = Screens.next(info);
        assertEquals(VodVlcActivity.class, player.getClass());
        assertEquals("The Fence", player.getIntent().getStringExtra("stream_name"));
        assertTrue(player.getIntent().getStringExtra("stream_link").startsWith("http://127.0.0.1:"));
    }

    @Test
    public void aTrendOpensItsDetails() {
        Activity trends = open(home(), R.id.trendsButton);
        clickFirstPoster(trends);
        Activity details = Screens.next(trends);
        assertTrue(Screens.shown(details).contains("Signal Lost"));
    }

    @Test
    public void thePlayerSettingPicksLiveTvsPlayer() {
        Activity home = home();
        Activity settings = open(home, R.id.settingsButton);
        Screens.click(settings, R.id.nav_player);
        Spinner spinner = settings.findViewById(R.id.stalkerSpinner);
        // The choice is read when live starts, after settings has closed; LiveActivity's intent
        // then carries the chosen player's name in the id extra.
        spinner.setSelection(1);
        Screens.settle(settings);
        settings.finish();

        Activity live = open(home, R.id.liveButton);
        assertEquals("EXOPlayer", live.getIntent().getStringExtra("id"));
    }
}
