/*
 * Checks SeriesInfoViewModel against a StandInSession's data manager with its SCHEDULERS, which
 * finish each load within the call, so the assertions follow directly. One test reads a series'
 * details and seasons, and the other turns a favourite on and off.
 */
package com.britetro.nexatv.ui.series_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.britetro.nexatv.data.model.Episode;
import com.britetro.nexatv.data.model.Season;
import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.series.SeriesInfoResponse;
import com.britetro.nexatv.ui.StandInSession;
import com.britetro.nexatv.ui.series.SeriesViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SeriesInfoViewModelTest {
    private StandInSession session;
    private SeriesInfoViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        viewModel = new SeriesInfoViewModel(session.dataManager, StandInSession.SCHEDULERS);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void detailsBringTheSeasonsWithTheirEpisodes() {
        viewModel.loadSeriesInfo("301");

        // The same response object is posted to the live data and set on the observable field.
        SeriesInfoResponse response = viewModel.getResponseLiveData().getValue();
        assertSame(response, viewModel.getObservableResponse().get());
        assertEquals("Valley Road", response.getInfo().getTitle());
        assertFalse(response.getInfo().getTrailer().isEmpty());
        List<Season> seasons = response.getSeasons();
        assertEquals(2, seasons.size());
        assertEquals(List.of("Arrival", "The Fence", "Harvest"),
                seasons.get(0).getEpisodes().stream().map(Episode::getEpisodeName).collect(Collectors.toList()));
        assertEquals(2, seasons.get(1).getEpisodes().size());
        // Each season keeps its own episode list; the second season's second episode carries a
        // stream link with this tail.
        assertTrue(seasons.get(1).getEpisodes().get(1).getStreamUrl().endsWith("/301/2/2.wav"));
        assertFalse(viewModel.getLoadingState().get());

        // An unknown id posts nothing, so the earlier response stays, and the loading flag is
        // cleared all the same.
        viewModel.loadSeriesInfo("999");
        assertSame("an unknown series leaves the shown one", response, viewModel.getResponseLiveData().getValue());
        assertFalse(viewModel.getLoadingState().get());
    }

    @Test
    public void favouriteGoesOnAndOff() {
        // Category 52, which holds 302 and 303, is loaded through a SeriesViewModel before 302 is
        // marked.
        new SeriesViewModel(session.dataManager, StandInSession.SCHEDULERS).loadCategorySeries("52", 2);

        // State 1 marks the series, and getFavoriteSeries then lists only it; state 0 clears it,
        // and the list comes back empty.
        viewModel.saveFavoriteState(1, "302");
        assertTrue(session.dataManager.isFavorite("302"));
        assertFalse(session.dataManager.isFavorite("303"));
        List<Series> favourites = session.dataManager.getFavoriteSeries().blockingGet();
        assertEquals(List.of("302"), favourites.stream().map(Series::getId).collect(Collectors.toList()));

        viewModel.saveFavoriteState(0, "302");
        assertFalse(session.dataManager.isFavorite("302"));
        assertTrue(session.dataManager.getFavoriteSeries().blockingGet().isEmpty());
    }
}
