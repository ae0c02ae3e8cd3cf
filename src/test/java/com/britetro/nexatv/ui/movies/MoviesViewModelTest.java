/*
 * Drives MoviesViewModel directly against a MoviesTestRig, whose data manager talks to the rig's
 * server, and checks category lists, loading a category from the cache or the server, search,
 * locking and favourites. Results come back on the main looper, so each test waits through
 * MoviesTestRig.await. Category loads are awaited by counting navigator callbacks, and movie loads
 * through awaitNewMovies. Each test gets a new rig in setUp and closes it in tearDown.
 */
package com.britetro.nexatv.ui.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.MovieCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.device.Base64Encoder;
import app.device.DefaultProviders;
import app.device.ItemFlag;

@RunWith(RobolectricTestRunner.class)
public class MoviesViewModelTest {
    private MoviesTestRig rig;
    private MoviesViewModel viewModel;
    private int categoriesReady;
    /**
     * Counts the navigator's callback; the category test waits for this count to reach 1, then 2,
     * one for each loadCategories call.
     */
    private final MoviesView navigator = () -> categoriesReady++;

    @Before
    public void setUp() throws Exception {
        rig = new MoviesTestRig();
        viewModel = new MoviesViewModel(rig.dataManager, new DefaultProviders());
        viewModel.setNavigator(navigator);
    }

    @After
    public void tearDown() {
        rig.close();
    }

    private List<String> movieIds() {
        return viewModel.getMoviesLiveData().getValue().stream().map(Movie::getId).collect(Collectors.toList());
    }

    private List<String> movieNames() {
        return viewModel.getMoviesLiveData().getValue().stream().map(Movie::getStreamDisplayName)
                .collect(Collectors.toList());
    }

    /**
     * Keeps the list object shown before the load, then waits until a different object is posted
     * and the loading flag is clear. The check is by reference, so a load that posts an equal new
     * list still counts, while a load that posts nothing fails after await's 30-second limit.
     */
    private void awaitNewMovies(Runnable load) throws InterruptedException {
        List<Movie> before = viewModel.getMoviesLiveData().getValue();
        load.run();
        MoviesTestRig.await(() -> viewModel.getMoviesLiveData().getValue() != before && !viewModel.getLoadingState().get());
    }

    @Test
    public void theCategoriesOfTheScreensKindComeAfterFavorite() throws Exception {
        viewModel.loadCategories("movies_cat");
        MoviesTestRig.await(() -> categoriesReady == 1);
        List<MovieCategory> categories = viewModel.getCategoriesLiveData().getValue();
        // FAVORITE, with id "-1", heads the list, before the server's categories for the requested
        // kind.
        assertEquals(Arrays.asList("FAVORITE", "Action", "Comedy"),
                categories.stream().map(MovieCategory::getCatName).collect(Collectors.toList()));
        assertEquals("-1", categories.get(0).getCatId());
        assertEquals(Integer.valueOf(2), categories.get(1).getStreamCount());

        viewModel.loadCategories("kids");
        MoviesTestRig.await(() -> categoriesReady == 2);
        assertEquals("Cartoons", viewModel.getCategoriesLiveData().getValue().get(1).getCatName());
    }

    @Test
    public void aCategoryComesFromTheCacheUntilItsCountChangesThenFromTheServer() throws Exception {
        // Two movies are cached in category 11. Asking with count 2 matches the cache and gives
        // their names, while count 3 differs, so the server's two movies for that category come
        // back instead.
        rig.dataManager.cacheMovies(Arrays.asList(
                new Movie("201", "Kept", "11", "", "", "1", "", "", "", "", "", "", false),
                new Movie("202", "Kept too", "11", "", "", "2", "", "", "", "", "", "", false)));
        awaitNewMovies(() -> viewModel.loadCategoryMovies("11", 2));
        assertEquals(Arrays.asList("Kept", "Kept too"), movieNames());

        awaitNewMovies(() -> viewModel.loadCategoryMovies("11", 3));
        assertEquals(Arrays.asList("Iron Harbor", "Night Pursuit"), movieNames());
    }

    @Test
    public void searchFindsMoviesByNameAndNoMatchGivesAnEmptyList() throws Exception {
        // The view model gets the query as the prefix "base64:" followed by the encoded text.
        awaitNewMovies(() -> viewModel.searchMovies("base64:" + Base64Encoder.encode("harbor")));
        assertEquals(Arrays.asList("201", "204"), movieIds());

        awaitNewMovies(() -> viewModel.searchMovies("base64:" + Base64Encoder.encode("zzz")));
        assertTrue(viewModel.getMoviesLiveData().getValue().isEmpty());
    }

    @Test
    public void aCategoryIsLockedThenUnlocked() throws Exception {
        // The lock is checked right after the call, while the unlock is waited for.
        viewModel.setItemFlag(ItemFlag.LOCK, true, "11");
        assertTrue(rig.dataManager.isLocked("11", 3));
        assertFalse(rig.dataManager.isLocked("12", 3));

        viewModel.setItemFlag(ItemFlag.LOCK, false, "11");
        MoviesTestRig.await(() -> !rig.dataManager.isLocked("11", 3));
    }

    @Test
    public void favoritesListTheMoviesMarkedFavorite() throws Exception {
        awaitNewMovies(() -> viewModel.loadCategoryMovies("11", 2));
        // Category 11, which holds movie 202, is loaded before 202 is marked with 1; the
        // favourites load then lists only that movie.
        rig.dataManager.setFavoriteMovie(1, "202");

        awaitNewMovies(viewModel::loadFavorites);
        assertEquals(Arrays.asList("202"), movieIds());
    }
}
