/*
 * Opens MoviesActivity for the "movies_cat" kind over MoviesTestRig data and checks the
 * categories, opening a movie's details, setting the parental PIN, locking and unlocking
 * categories, and the search. setUp waits until the opening category shows its two movies. Dialogs
 * are driven through the latest shown AlertDialog. tearDown resets RxAndroidPlugins because some
 * tests replace the main-thread scheduler.
 */
package com.britetro.nexatv.ui.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;

import app.device.ItemFlag;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = MoviesTestApp.class)
public class MoviesActivityTest {
    private MoviesTestRig rig;
    private MoviesActivity activity;

    @Before
    public void setUp() throws Exception {
        rig = new MoviesTestRig();
        open();
        MoviesTestRig.await(() -> activity.movieAdapter.getItemCount() == 2);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        rig.close();
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviesActivity.class).putExtra("id", "movies_cat");
        activity = Robolectric.buildActivity(MoviesActivity.class, intent).setup().get();
    }

    /**
     * Calls the long-click listener directly and returns whatever dialog it showed.
     */
    private AlertDialog longPress(int position) {
        ListView list = activity.binding.categoryList;
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * The first PIN goes in editTextText. A second PIN, used when setting one, goes in
     * secondaryPassword, and then the given OK button is clicked.
     */
    private void enter(AlertDialog dialog, int okId, String... pins) {
        ((EditText) dialog.findViewById(R.id.editTextText)).setText(pins[0]);
        if (pins.length > 1) {
            ((EditText) dialog.findViewById(R.id.secondaryPassword)).setText(pins[1]);
        }
        dialog.findViewById(okId).performClick();
    }

    @Test
    public void theScreenOpensOnItsKindsFirstCategoryAndAMovieOpensItsDetails() {
        // Three categories. Row 0 is FAVORITE, and the screen opens on Action.
        assertEquals(3, activity.categoryAdapter.getCount());
        assertEquals("Action", activity.selectedCategory.getCatName());
        assertEquals("201", activity.movieAdapter.getItem(0).getId());

        // Measuring and laying out the list makes it create child views, so child 1 exists and is
        // movie 202.
        activity.binding.moviesList.measure(0, 0);
        activity.binding.moviesList.layout(0, 0, 320, 480);
        activity.onMovieClick(activity.binding.moviesList.getChildAt(1), 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("202", details.getStringExtra("id"));
    }

    @Test
    public void aCategoryIsLockedBehindTheParentalPinWhichIsSetFirst() throws Exception {
        AlertDialog setPin = longPress(1);
        // No PIN is set yet, so the long press asks for a new one twice. A mismatch shows a toast.
        enter(setPin, R.id.btn_ok, "12345", "54321");
        assertEquals(activity.getString(R.string.passwords_do_not_match_please_try_again), ShadowToast.getTextOfLatestToast());
        // A four-digit PIN is refused and the stored PIN stays empty. A matching five-digit one is
        // stored, and the account password is left as it was.
        enter(setPin, R.id.btn_ok, "1234", "1234");
        assertEquals("", rig.dataManager.getParentalPin());
        enter(setPin, R.id.btn_ok, "12345", "12345");
        assertEquals("12345", rig.dataManager.getParentalPin());
        assertEquals("demo-pass", rig.dataManager.getPassword());

        // With a PIN set, the long press offers lockButton, which locks category 11 under kind 3.
        longPress(1).findViewById(R.id.lockButton).performClick();
        assertTrue(rig.dataManager.isLocked("11", 3));
        assertTrue(activity.categoryAdapter.getCategory(1).getLocked());

        // The movies shown before are kept, so the test can check that a wrong PIN leaves them as
        // the same object.
        Object shown = activity.viewModel.getMoviesLiveData().getValue();
        ListView list = activity.binding.categoryList;
        list.performItemClick(null, 1, 1);
        AlertDialog askPin = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        enter(askPin, R.id.ok_btn, "54321");
        assertEquals(activity.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        MoviesTestRig.await(() -> true);
        assertTrue(activity.viewModel.getMoviesLiveData().getValue() == shown);

        list.performItemClick(null, 1, 1);
        enter((AlertDialog) ShadowAlertDialog.getLatestDialog(), R.id.ok_btn, "12345");
        // The right PIN loads the locked category, which replaces the movies shown.
        MoviesTestRig.await(() -> activity.viewModel.getMoviesLiveData().getValue() != shown);

        // A long press on a locked category asks for the PIN and unlocks it on success.
        AlertDialog unlock = longPress(1);
        enter(unlock, R.id.ok_btn, "12345");
        MoviesTestRig.await(() -> !rig.dataManager.isLocked("11", 3));
        assertFalse(activity.categoryAdapter.getCategory(1).getLocked());
    }

    @Test
    public void searchShowsTheMatchesAndClearingItGoesBackToTheFavorites() throws Exception {
        rig.dataManager.setFavoriteMovie(1, "202");
        // Row 0 is FAVORITE, which holds only movie 202.
        activity.binding.categoryList.performItemClick(null, 0, 0);
        MoviesTestRig.await(() -> activity.movieAdapter.getItemCount() == 1);

        // "harbor" matches two movies, and the second is 204. Clearing the query goes back to the
        // favourites.
        activity.binding.searchView.setQuery("harbor", false);
        MoviesTestRig.await(() -> activity.movieAdapter.getItemCount() == 2);
        assertEquals("204", activity.movieAdapter.getItem(1).getId());

        activity.binding.searchView.setQuery("", false);
        MoviesTestRig.await(() -> activity.movieAdapter.getItemCount() == 1);
        assertEquals("202", activity.movieAdapter.getItem(0).getId());
    }

    @Test
    public void aLockedFirstCategoryAsksForThePinWhenTheScreenOpensAndWhenTheSearchIsCleared() throws Exception {
        rig.dataManager.setParentalPin("12345");
        // Category 11 is the opening category, so the reopened screen asks for the PIN and shows
        // no movies.
        activity.viewModel.setItemFlag(ItemFlag.LOCK, true, "11");
        open();
        MoviesTestRig.await(() -> activity.selectedCategory != null);
        AlertDialog askPin = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(askPin.findViewById(R.id.ok_btn) != null && activity.movieAdapter.getItemCount() == 0);

        activity.binding.searchView.setQuery("harbor", false);
        MoviesTestRig.await(() -> activity.movieAdapter.getItemCount() == 2);
        // Clearing the search returns to the locked category, which opens a new PIN dialog rather
        // than reusing the first one.
        activity.binding.searchView.setQuery("", false);
        assertTrue(ShadowAlertDialog.getLatestDialog() != askPin);
        enter((AlertDialog) ShadowAlertDialog.getLatestDialog(), R.id.ok_btn, "12345");
        MoviesTestRig.await(() -> activity.movieAdapter.getItem(1).getId().equals("202"));
    }

    @Test
    public void clearingTheSearchBeforeTheCategoriesArriveAndAKindWithoutCategoriesOpenFavorite() throws Exception {
        // The server returns no movie categories of this kind.
        rig.session.emptyServerList("movie_categories");
        TestScheduler held = new TestScheduler();
        // The held scheduler keeps main-thread results waiting, so the search is set and cleared
        // before the categories arrive.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> held);
        open();
        activity.binding.searchView.setQuery("harbor", false);
        activity.binding.searchView.setQuery("", false);
        RxAndroidPlugins.reset();
        // Each round releases the held actions until a category has been chosen. With no
        // categories, FAVORITE is chosen.
        MoviesTestRig.await(() -> {
            held.triggerActions();
            return activity.selectedCategory != null;
        });
        assertEquals("FAVORITE", activity.selectedCategory.getCatName());
    }
}
