/*
 * Runs SeriesActivity under Robolectric, with SeriesApp as the application, so the activity's
 * view-model factory wraps a fresh StandInSession's data manager and the MAIN_LOOPER schedulers.
 * setUp signs in and stores the session on the application before building the screen for the
 * "series_cat" kind, because the injector reads the session during injection. Helpers act on the
 * category ListView, the series grid and the latest PIN dialog. Each helper then idles the main
 * looper, so the loads it starts are delivered before the asserts run. The tests cover category
 * taps, opening details, PIN locking, search and an empty category list.
 */
package com.britetro.nexatv.ui.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.StandInSession;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;

import app.device.ItemFlag;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import factory.ViewModelFactory;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SeriesActivityTest.SeriesApp.class)
public class SeriesActivityTest {

    /** Injects the series screen as AppComponent does: its view-model factory over the session's data manager. */
    public static class SeriesApp extends Application implements HasAndroidInjector {
        StandInSession session;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // The cast is unchecked, so only SeriesActivity may be built under this application.
            return activity -> SeriesActivityInjector.injectViewModelFactory((SeriesActivity) activity,
                    new ViewModelFactory(session.dataManager, StandInSession.MAIN_LOOPER));
        }
    }

    private StandInSession session;
    private SeriesActivity activity;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        ((SeriesApp) RuntimeEnvironment.getApplication()).session = session;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class).putExtra("id", "series_cat");
        activity = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Undoes the main-thread scheduler handler that the last test installs, so the handler
        // cannot outlive that test.
        RxAndroidPlugins.reset();
        session.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike setUp, this does not idle, leaving the caller to decide when queued work runs.
     */
    private void open(String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class).putExtra("id", kind);
        activity = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
    }

    private List<String> shownSeries() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < activity.seriesAdapter.getItemCount(); i++) ids.add(activity.seriesAdapter.getItem(i).getId());
        return ids;
    }

    private void longPress(int position) {
        ListView categories = activity.findViewById(R.id.listView);
        // Calls the long-click listener directly with a null view, passing the position as the id
        // as well.
        categories.getOnItemLongClickListener().onItemLongClick(categories, null, position, position);
        idle();
    }

    private void tap(int position) {
        ListView categories = activity.findViewById(R.id.listView);
        categories.performItemClick(null, position, position);
        idle();
    }

    private static void enterPin(String pin, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText(pin);
        dialog.findViewById(button).performClick();
        idle();
    }

    @Test
    public void opensOnTheFirstCategoryAndOpensASeriesDetails() {
        // There are three rows: FAVORITE and the two server categories. The screen opens showing
        // Drama's single series.
        assertEquals(3, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("Drama", List.of("301"), shownSeries());

        // Row 2 is Crime, category 52, with series 302 and 303.
        tap(2);
        assertEquals("Crime", List.of("302", "303"), shownSeries());

        RecyclerView grid = activity.findViewById(R.id.seriesList);
        // The grid has no view holders until it is measured and laid out, so without these two
        // calls findViewHolderForAdapterPosition would return null.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("303", details.getStringExtra("id"));
    }

    @Test
    public void aLockedCategoryOpensOnlyWithThePin() {
        // With no PIN set yet, the long press shows the set-PIN dialog. Four digits are refused
        // with a toast, and the same dialog then saves five.
        longPress(2);
        AlertDialog setPin = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) setPin.findViewById(R.id.pinEditText)).setText("1234");
        ((EditText) setPin.findViewById(R.id.confirmPinEditText)).setText("1234");
        setPin.findViewById(R.id.saveButton).performClick();
        assertEquals(activity.getString(R.string.seriesPinTooShort), ShadowToast.getTextOfLatestToast());
        ((EditText) setPin.findViewById(R.id.pinEditText)).setText("12345");
        ((EditText) setPin.findViewById(R.id.confirmPinEditText)).setText("12345");
        setPin.findViewById(R.id.saveButton).performClick();
        assertEquals("12345", session.dataManager.getParentalPin());

        // Once a PIN exists, the long press shows a confirm dialog whose positive button locks
        // category 52.
        longPress(2);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        assertTrue(session.dataManager.isLocked("52", 4));

        // Tapping the locked row asks for the PIN. A wrong PIN gives a toast and leaves Drama
        // shown, while the right one shows Crime.
        tap(2);
        enterPin("54321", R.id.confirmButton);
        assertEquals(activity.getString(R.string.wrongPinMessage), ShadowToast.getTextOfLatestToast());
        assertEquals("Drama still shown", List.of("301"), shownSeries());

        tap(2);
        enterPin("12345", R.id.confirmButton);
        assertEquals(List.of("302", "303"), shownSeries());

        // Long-pressing a locked row asks for the PIN again and, given the right one, unlocks the
        // category.
        longPress(2);
        enterPin("12345", R.id.confirmButton);
        assertFalse(session.dataManager.isLocked("52", 4));
    }

    @Test
    public void searchShowsTheMatchesAndClearingItTheCategoryAgain() {
        androidx.appcompat.widget.SearchView search = activity.findViewById(R.id.searchView);

        // Each query is set without submitting, then the looper is idled; an empty query brings
        // back the selected category's series.
        search.setQuery("nights", false);
        idle();
        assertEquals(List.of("303"), shownSeries());
        search.setQuery("zzz", false);
        idle();
        assertTrue(shownSeries().isEmpty());

        search.setQuery("", false);
        idle();
        assertEquals("Drama again", List.of("301"), shownSeries());
    }

    @Test
    public void aLockedFirstCategoryAsksForThePinWhenTheScreenOpens() {
        // Locks Drama, category 51, through the open activity's view model and then reopens the
        // screen, which keeps the list empty until the PIN is entered.
        session.dataManager.setParentalPin("12345");
        activity.viewModel.updateItemSetting(ItemFlag.LOCK, true, "51");
        open("series_cat");
        idle();
        assertTrue(shownSeries().isEmpty());
        enterPin("12345", R.id.confirmButton);
        assertEquals(List.of("301"), shownSeries());
    }

    @Test
    public void clearingTheSearchBeforeTheCategoriesArriveAndAKindWithoutCategoriesOpenFavorite() throws Exception {
        // The server answers the categories request with an empty list, and main-thread work is
        // held in a TestScheduler, so the search can be set and cleared before any category
        // arrives.
        session.emptyServerList("series_categories");
        TestScheduler held = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> held);
        open("series_cat");
        androidx.appcompat.widget.SearchView search = activity.findViewById(R.id.searchView);
        search.setQuery("nights", false);
        search.setQuery("", false);
        // The looper is restored as the main scheduler before the held actions run, so main-thread
        // work they schedule is drained by idle(). With no server categories, the screen lands on
        // FAVORITE with nothing shown.
        RxAndroidPlugins.reset();
        held.triggerActions();
        idle();
        assertEquals("FAVORITE", activity.selectedCategory.getCatName());
        assertTrue(shownSeries().isEmpty());
    }
}
