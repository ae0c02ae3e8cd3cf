/*
 * Drives HomeViewModel, built through ViewModelFactory, against a local StubServer and an
 * in-memory Room database. Trampoline schedulers make every request finish before the call
 * returns. A dynamic proxy stands in for the navigator and records the name of each method called,
 * so the screen list shows which screens were asked for and in what order. One test checks the
 * latest movie and series rows before and after sign-in. The other inflates the home layout,
 * clicks each menu button and taps one item in the series row.
 */
package com.britetro.nexatv.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.Room;

import adapter.SeriesAdapter;

import app.device.SchedulerProvider;
import app.store.RoomDatabaseStoreFactory;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.remote.AppApiHelper;

import data.AppDataManager;
import databinding.ActivityHomeBinding;
import factory.ViewModelFactory;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

// The home screen's view model and layout against the server stand-in (stubs/server-data.json).
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> screen = new ArrayList<>();
    // Held here: the view model keeps its navigator weakly.
    private final HomeNavigator navigator = (HomeNavigator) Proxy.newProxyInstance(HomeNavigator.class.getClassLoader(),
            new Class<?>[]{HomeNavigator.class}, (proxy, method, args) -> screen.add(method.getName()));
    private StubServer server;
    private AppDatabase database;
    private AppDataManager dataManager;
    private HomeViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The key property must be set before the first request, and port 0 gives each test's
        // server a free port.
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        server = StubServer.start(0);
        AppApiHelper.setBaseUrl(server.url("/api"));
        // allowMainThreadQueries lets Room run queries on the test thread, where the trampoline
        // schedulers run all the work.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        // A preference name of its own keeps this test's stored session apart from the files used
        // by other tests.
        dataManager = new AppDataManager(new AppApiHelper(), RoomDatabaseStoreFactory.create(() -> database).get(),
                new AppPreferencesHelper(context, "home-test"));
        // Trampoline runs each task on the calling thread, so both load calls have finished by the
        // time the asserts run.
        SchedulerProvider schedulers = new SchedulerProvider() {
            public Scheduler ui() { return Schedulers.trampoline(); }
            public Scheduler io() { return Schedulers.trampoline(); }
        };
        // A fresh ViewModelStore gives each test its own HomeViewModel rather than one kept from
        // an earlier test.
        viewModel = new ViewModelProvider(new ViewModelStore(), new ViewModelFactory(dataManager, schedulers))
                .get(HomeViewModel.class);
        viewModel.setNavigator(navigator);
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    /**
     * signIn stores the credentials, sends the login activation request, blocks for the reply and
     * saves every field of it, so the content requests that follow go out with a session.
     */
    private void signIn() {
        dataManager.setUsername("demo");
        dataManager.setPassword("demo-pass");
        ActivationResponse r = dataManager.getActivationApiCall(dataManager.buildActivationRequest("login")).blockingGet();
        dataManager.saveActivationInfo(r.getMessage(), r.getExpire(), r.getUserAgent(), r.getPlayerApi(), r.getHost(),
                r.getUsername(), r.getPassword(), r.getEpgApi(), r.getTimezone(), r.getToken());
    }

    @Test
    public void theLatestRowsComeFromTheServerOnceSignedIn() {
        viewModel.loadLatestMovies();
        viewModel.loadLatestSeries();
        // Without a session the movies LiveData stays null, and the loading flag must still be
        // false afterwards, so a refused request also ends loading.
        assertNull("the server refuses a request without a session", viewModel.getLatestMovies().getValue());
        assertFalse(viewModel.getLoadingState().get());

        signIn();
        viewModel.loadLatestMovies();
        viewModel.loadLatestSeries();
        // The ids are expected in exactly this order, which is not sorted by id; six movies and
        // five series are expected.
        assertEquals(List.of("205", "202", "201", "206", "203", "204"),
                viewModel.getLatestMovies().getValue().stream().map(Movie::getId).collect(Collectors.toList()));
        assertEquals(List.of("302", "301", "305", "303", "304"),
                viewModel.getLatestSeries().getValue().stream().map(Series::getId).collect(Collectors.toList()));
        assertFalse(viewModel.getLoadingState().get());
    }

    @Test
    public void eachMenuButtonAndRowItemReachesItsScreen() {
        // The layout is inflated through a Material Components theme, so its views are built
        // against that theme.
        Context themed = new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar);
        ActivityHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed), R.layout.activity_home, null, false);
        // setVariable hands the view model to the binding, and executePendingBindings applies it
        // at once so the clicks below reach the view model.
        binding.setVariable(1, viewModel);
        binding.executePendingBindings();
        // The buttons are clicked in menu order, and the expected list pairs each button with
        // exactly one navigator method in the same order.
        for (Button button : new Button[]{binding.liveButton, binding.netflixButton, binding.topMoviesButton,
                binding.moviesCategoriesButton, binding.kidsButton, binding.topSeriesButton, binding.quranButton,
                binding.seriesCategoriesButton, binding.trendsButton, binding.settingsButton, binding.refreshButton,
                binding.exitButton}) {
            button.performClick();
        }
        assertEquals(List.of("openLivePlayer", "onNetFlixMovies", "onTopMovies", "onMoviesCategories", "onKidsMovies",
                "onTopSeries", "onQuranSeries", "onSeriesCategories", "onTrends", "onSettings", "onRefreshDb", "onExit"), screen);

        signIn();
        viewModel.loadLatestSeries();
        List<Object> tapped = new ArrayList<>();
        // The listener records the clicked view's ico child and the reported position, checking
        // both that the item view is intact and which item it maps to.
        SeriesAdapter adapter = new SeriesAdapter(themed, (SeriesAdapter.SeriesClickListener) (view, position) -> {
            tapped.add(view.findViewById(R.id.ico));
            tapped.add(position);
        });
        adapter.setItems(viewModel.getLatestSeries().getValue());
        binding.seriesRecyclerView.setLayoutManager(new LinearLayoutManager(themed, LinearLayoutManager.HORIZONTAL, false));
        binding.seriesRecyclerView.setAdapter(adapter);
        // An exact 1920 by 400 measure followed by layout makes the RecyclerView create its item
        // views, since it is attached to no window.
        binding.seriesRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        binding.seriesRecyclerView.layout(0, 0, 1920, 400);
        // Clicking the second child should report position 1, which maps to id 301, the second
        // entry of the latest series.
        binding.seriesRecyclerView.getChildAt(1).performClick();
        assertNotNull(tapped.get(0));
        assertEquals("301", adapter.getItem((Integer) tapped.get(1)).getId());
    }
}
