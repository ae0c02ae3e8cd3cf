/*
 * Opens the trends screen against a StandInSession and checks that grid items start the right
 * detail screen. A movie opens MovieInfoActivity and a series opens SeriesInfoActivity, each with
 * the item's id in the "id" extra. TrendsApp injects a view-model factory built over the session's
 * data manager. The test therefore stores its session on the application before the activity is
 * built, and closes it after each test.
 */
package com.britetro.nexatv.ui.trends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.ui.StandInSession;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import factory.ViewModelFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TrendsActivityTest.TrendsApp.class)
public class TrendsActivityTest {

    /** Injects the trends screen as AppComponent does: its view-model factory over the session's data manager. */
    public static class TrendsApp extends Application implements HasAndroidInjector {
        /**
         * Read by androidInjector only when the activity is injected, so it must be assigned
         * before buildActivity runs.
         */
        StandInSession session;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return activity -> TrendsInjector.injectViewModelFactory((TrendsActivity) activity,
                    new ViewModelFactory(session.dataManager, StandInSession.MAIN_LOOPER));
        }
    }

    private StandInSession session;

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aMovieOpensMovieDetailsAndASeriesSeriesDetails() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        ((TrendsApp) RuntimeEnvironment.getApplication()).session = session;
        TrendsActivity activity = Robolectric.buildActivity(TrendsActivity.class).setup().get();
        // Runs queued main-looper work so the adapter holds the session's four items before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.binding.itemList;
        assertEquals(4, grid.getAdapter().getItemCount());
        // Without an explicit measure and layout, the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null for positions 0 and 1.
        grid.measure(2000, 2000);
        grid.layout(0, 0, 2000, 2000);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity pops the most recently started intent, so each click's intent is
        // checked on its own.
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("205", movie.getStringExtra("id"));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesInfoActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("302", series.getStringExtra("id"));
    }
}
