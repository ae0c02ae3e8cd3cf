/*
 * Checks MovieInfoViewModel with the rig's data manager: loading a movie's details, the result for
 * an unknown id, and turning a cached movie's favourite flag on and off.
 */
package com.britetro.nexatv.ui.movie_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.MovieInfoResponse;
import com.britetro.nexatv.ui.movies.MoviesTestRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.device.DefaultProviders;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoViewModelTest {
    private MoviesTestRig rig;
    private MovieInfoViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        rig = new MoviesTestRig();
        viewModel = new MovieInfoViewModel(rig.dataManager, new DefaultProviders());
    }

    @After
    public void tearDown() {
        rig.close();
    }

    @Test
    public void theDetailsOfAMovieAreLoadedAndAnUnknownOneGivesNone() throws Exception {
        viewModel.loadMovieInfo("201");
        // The loading flag is already true when loadMovieInfo returns, before the result arrives.
        assertTrue(viewModel.getLoadingState().get());
        MoviesTestRig.await(() -> !viewModel.getLoadingState().get());
        MovieInfoResponse info = viewModel.getMovieInfoLiveData().getValue();
        assertEquals("Iron Harbor", info.getTitle());
        // A quality with no link comes back as an empty string, not null.
        assertEquals("", info.getStreamUrl().get_4k());
        assertFalse(info.getStreamUrl().get_1080p().isEmpty());
        // The live data and the observable field hold the same object.
        assertTrue(info == viewModel.getMovieInfo().get());

        // A fresh view model is used, so the earlier result cannot hide the null for id 999.
        MovieInfoViewModel other = new MovieInfoViewModel(rig.dataManager, new DefaultProviders());
        other.loadMovieInfo("999");
        MoviesTestRig.await(() -> !other.getLoadingState().get());
        assertNull(other.getMovieInfoLiveData().getValue());
    }

    @Test
    public void aMovieIsMadeFavoriteThenNoLonger() throws Exception {
        List<Movie> movies = rig.dataManager.getMoviesStreamsApiCall(rig.dataManager.getMoviesQuery("movies_list", "11")).blockingGet();
        // The movies are cached first, since the favourite flag is set on cached movies.
        rig.dataManager.cacheMovies(movies);

        // 1 marks the movie as a favourite and 0 clears it. Only the given id changes.
        viewModel.updateFavoriteState(1, "201");
        assertTrue(rig.dataManager.isFavoriteMovie("201"));
        assertFalse(rig.dataManager.isFavoriteMovie("202"));
        viewModel.updateFavoriteState(0, "201");
        assertFalse(rig.dataManager.isFavoriteMovie("201"));
    }
}
