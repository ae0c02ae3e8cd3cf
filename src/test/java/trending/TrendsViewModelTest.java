/*
 * Loads trends through TrendsViewModel with a StandInSession's data manager, then checks the list
 * it publishes and its loading flag. Each test opens a session with its own credentials and
 * tearDown closes it. Passing StandInSession.SCHEDULERS lets the assertions read the result right
 * after loadTrends returns.
 */
package trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.britetro.nexatv.data.model.Trend;
import com.britetro.nexatv.ui.StandInSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TrendsViewModelTest {
    private StandInSession session;

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void trendsListMoviesAndSeriesInTheServersOrder() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        TrendsViewModel viewModel = new TrendsViewModel(session.dataManager, StandInSession.SCHEDULERS);

        viewModel.loadTrends();

        List<Trend> trends = viewModel.getTrends().getValue();
        // Movies and series come mixed, in the server's order, each keeping its type and id.
        assertEquals(List.of("movie 205", "series 302", "movie 201", "series 304"),
                trends.stream().map(t -> t.getStreamType() + " " + t.getId()).collect(Collectors.toList()));
        assertEquals("Cold Case Unit", trends.get(1).getTitle());
        assertFalse(viewModel.getLoadingState().get());
    }

    @Test
    public void aRefusedSessionShowsNoTrends() throws Exception {
        session = new StandInSession("demo", "wrong-pass");
        TrendsViewModel viewModel = new TrendsViewModel(session.dataManager, StandInSession.SCHEDULERS);

        viewModel.loadTrends();

        // A refused session publishes no list at all, and loading still ends false.
        assertNull(viewModel.getTrends().getValue());
        assertFalse(viewModel.getLoadingState().get());
    }
}
