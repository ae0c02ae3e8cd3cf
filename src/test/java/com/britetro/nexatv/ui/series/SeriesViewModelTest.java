/*
 * Checks SeriesViewModel against a StandInSession's data manager with its SCHEDULERS. Every load
 * has finished by the time its call returns, so each assertion follows its call directly. The
 * navigator lambda counts default-category callbacks. The tests cover category kinds, loading from
 * the server and then the cache, favourites, encoded search and locking.
 */
package com.britetro.nexatv.ui.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.device.Base64Encoder;
import app.device.ItemFlag;

import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.SeriesCategory;
import com.britetro.nexatv.ui.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SeriesViewModelTest {
    private StandInSession session;
    private SeriesViewModel viewModel;
    private int defaultCategoryCalls;
    /**
     * Counts the navigator's callback, which a successful category load triggers once and a
     * refused kind does not trigger.
     */
    private final SeriesView navigator = () -> defaultCategoryCalls++;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        viewModel = new SeriesViewModel(session.dataManager, StandInSession.SCHEDULERS);
        viewModel.setNavigator(navigator);
    }

    @After
    public void tearDown() {
        session.close();
    }

    private List<String> seriesIds() {
        return viewModel.getSeriesList().getValue().stream().map(Series::getId).collect(Collectors.toList());
    }

    private List<String> categoryNames() {
        return viewModel.getCategoryList().getValue().stream()
                .map(SeriesCategory::getCatName).collect(Collectors.toList());
    }

    @Test
    public void categoriesOfTheIntentsKindComeAfterFavorite() {
        viewModel.loadCategories("series_cat");

        assertEquals(List.of("FAVORITE", "Drama", "Crime"), categoryNames());
        assertEquals(1, defaultCategoryCalls);
        assertFalse(viewModel.getLoadingState().get());

        viewModel.loadCategories("series_quran");
        assertEquals(List.of("FAVORITE", "Recitations"), categoryNames());

        // An unknown kind is refused: the list keeps the previous kind's categories, the navigator
        // is not called, and the loading flag still ends clear.
        viewModel.loadCategories("series_unknown");
        assertEquals("a refused kind leaves the list", List.of("FAVORITE", "Recitations"), categoryNames());
        assertEquals(2, defaultCategoryCalls);
        assertFalse(viewModel.getLoadingState().get());
    }

    @Test
    public void aCategorysSeriesComeFromTheServerThenFromTheCache() {
        viewModel.loadCategorySeries("52", 2);
        assertEquals(List.of("302", "303"), seriesIds());

        // With the server stopped, category 51, never loaded, leaves the list as it was, while 52
        // comes back from what the first load stored.
        session.server.stop();
        viewModel.loadCategorySeries("51", 1);
        assertEquals("not cached and no server: the list stays", List.of("302", "303"), seriesIds());
        viewModel.loadCategorySeries("52", 2);
        assertEquals(List.of("302", "303"), seriesIds());
    }

    @Test
    public void favoritesListTheSeriesMarkedFavourite() {
        // Both categories are loaded before 303 and 301 are marked. The ids are sorted, so the
        // check does not depend on the order in which favourites come back.
        viewModel.loadCategorySeries("51", 1);
        viewModel.loadCategorySeries("52", 2);
        session.dataManager.setFavorite(1, "303");
        session.dataManager.setFavorite(1, "301");

        viewModel.loadFavorites();

        assertEquals(List.of("301", "303"), seriesIds().stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void searchSendsTheEncodedTextAndListsTheMatches() {
        // Each query is the prefix "base64:" plus the encoded text. "nights" finds only 303,
        // "Road" only 301, and "zzz" gives an empty list.
        viewModel.searchSeries("base64:" + Base64Encoder.encode("nights"));
        assertEquals(List.of("303"), seriesIds());

        viewModel.searchSeries("base64:" + Base64Encoder.encode("Road"));
        assertEquals(List.of("301"), seriesIds());

        viewModel.searchSeries("base64:" + Base64Encoder.encode("zzz"));
        assertTrue(seriesIds().isEmpty());
    }

    @Test
    public void aCategoryLocksAndUnlocks() {
        // Locking 51 leaves 52 unlocked, and the lock can be cleared and set again. None of this
        // loads series, so the series list stays null.
        viewModel.updateItemSetting(ItemFlag.LOCK, true, "51");
        assertTrue(session.dataManager.isLocked("51", 4));
        assertFalse(session.dataManager.isLocked("52", 4));

        viewModel.updateItemSetting(ItemFlag.LOCK, false, "51");
        assertFalse(session.dataManager.isLocked("51", 4));

        viewModel.updateItemSetting(ItemFlag.LOCK, true, "51");
        assertTrue(session.dataManager.isLocked("51", 4));
        assertNull(viewModel.getSeriesList().getValue());
    }
}
