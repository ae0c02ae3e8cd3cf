/*
 * Drives LiveActivity under Robolectric against a signed-in AppDataManager taken from a
 * StandInSession, and checks what plays, what the lists show and which dialogs appear as keys,
 * clicks and lifecycle changes arrive. setUp puts each test's data manager in the static
 * App.dataManager, and the App injector reads it when an activity is created, so setUp must run
 * before any activity is built. open and start build the activity and keep its binding. waitFor
 * pumps the main looper until loading done off the main thread has landed. tearDown destroys the
 * activity before it closes the session.
 */
package com.britetro.nexatv.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;


import adapter.StreamAdapter;

import app.databinding.LiveTvBinding;
import app.device.DefaultProviders;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.ItemSettings;
import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.ui.StandInSession;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import data.AppDataManager;

import factory.ViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;


// The live screen against the server stand-in and the data manager, joined as AppComponent joins it.
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveActivityTest.App.class)
public class LiveActivityTest {
    public static class App extends Application implements HasAndroidInjector {
        /**
         * Static because Robolectric creates the App itself, so the test cannot pass the manager
         * in; setUp writes it before any activity is built.
         */
        static AppDataManager dataManager;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every object handed to the injector is cast to LiveActivity, so only that screen can
            // be injected under this App.
            return screen -> LiveActivityInjector.injectFactory((LiveActivity) screen,
                    new ViewModelFactory(dataManager, new DefaultProviders()));
        }
    }

    /**
     * The session owns the data manager for the current test and is closed in tearDown.
     */
    private StandInSession session;
    private AppDataManager dataManager;
    private ActivityController<LiveActivity> controller;
    private LiveTvBinding binding;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        dataManager = session.dataManager;
        App.dataManager = dataManager;
    }

    @After
    public void tearDown() {
        // controller stays null if a test failed before opening a screen. The activity is
        // destroyed first so it is gone before the session closes.
        if (controller != null) controller.pause().stop().destroy();
        session.close();
    }

    /**
     * Returns only once categoryList has a row, that is, once the streams of the opening category
     * are shown.
     */
    private LiveActivity open(String player) {
        start(player);
        waitFor(() -> binding.categoryList.getCount() > 0);
        return controller.get();
    }

    /**
     * The "id" extra names the player to use. setup() runs the activity through create, start and
     * resume before the binding is read.
     */
    private void start(String player) {
        controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", player)).setup();
        binding = (LiveTvBinding) controller.get().getViewDataBinding();
    }

    /**
     * Works on the latest dialog shown, so a PIN dialog must already be open.
     */
    private void enterPin(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordInput)).setText(pin);
        ((Button) dialog.findViewById(R.id.submitButton)).performClick();
    }

    /**
     * categoryList is the list of streams and channelList the list of categories, as the counts in
     * these tests show.
     */
    private String listed(int position) {
        return ((StreamAdapter) binding.categoryList.getAdapter()).getStream(position).getStreamDisplayName();
    }

    /**
     * Tries at most 200 rounds of looper idling plus a 25 ms sleep, about five seconds. The
     * condition is checked once more after the loop, so a success on the last round still passes.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Runs the tasks posted to the main thread, which is where results from worker threads
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a test failure instead of a silent early exit.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Sends only ACTION_DOWN, which is all these keys need, and then idles so the work the key
     * posts has run.
     */
    private void press(int keyCode) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the last path segment of the current item's URI, for example "101.wav". It needs an
     * ExoPlayer in playerView with an item loaded.
     */
    private String playing() {
        ExoPlayer player = (ExoPlayer) binding.playerView.getPlayer();
        return player.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
    }

    @Test
    public void opensOnTheFirstChannelOfTheFirstCategoryWithExoPlayer() {
        open("EXOPlayer");

        // The first category is News and its first stream is 101, so "101.wav" plays and timeText
        // shows the number padded to three digits, "001 |".
        assertEquals("101.wav", playing());
        assertEquals("001 |", binding.timeText.getText().toString());
        assertEquals("Daily News", binding.subtitleText.getText().toString());
        assertEquals("News", binding.titleText.getText().toString());
        // channelList lists the four categories, FAVORITE among them.
        assertEquals(4, binding.channelList.getCount());
    }

    @Test
    public void theChannelPlaysAgainWhenTheScreenComesBack() {
        open("EXOPlayer");
        // UP moves to 102. The pause and stop and then the start and resume must bring 102 back in
        // a state other than idle.
        press(KeyEvent.KEYCODE_DPAD_UP);
        controller.pause().stop();
        controller.start().resume();
        assertEquals("102.wav", playing());
        assertNotEquals(Player.STATE_IDLE, binding.playerView.getPlayer().getPlaybackState());
    }

    @Test
    public void zappingWrapsAroundTheCategory() {
        open("EXOPlayer");

        // News holds two streams, so UP goes from 101 to 102 and then wraps to 101. DOWN from 101
        // wraps back to the last one, 102, which is "Business Hour".
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("102.wav", playing());
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("101.wav", playing());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Business Hour", binding.subtitleText.getText().toString());
    }

    @Test
    public void aTypedChannelNumberPlaysAndAnOutOfRangeOneIsRefused() {
        open("EXOPlayer");

        // 9 is beyond the channel count, so it is refused with a status message. The next digit
        // replaces that message instead of being added to it.
        press(KeyEvent.KEYCODE_9);
        assertEquals("No exist data", binding.statusText.getText().toString());
        press(KeyEvent.KEYCODE_2);
        assertEquals("a new number after the refused one", "2", binding.statusText.getText().toString());
        // Advances the looper clock so the delayed jump to the typed number runs; five seconds is
        // enough for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("102.wav", playing());
        assertEquals("002 |", binding.timeText.getText().toString());
    }

    @Test
    public void theShortEpgShowsWhatIsOnNowAndNext() {
        open("EXOPlayer");

        // Lets the delayed EPG request go out, then waits for its result. Each line must read
        // "HH:mm : HH:mm - title".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> binding.programText.getText().length() > 0);
        assertTrue(binding.epgText.getText().toString(), binding.epgText.getText().toString().matches(
                "\\d\\d:\\d\\d : \\d\\d:\\d\\d - (Morning Headlines|World Report|Weather)"));
        assertTrue(binding.programText.getText().toString(), binding.programText.getText().toString().matches(
                "\\d\\d:\\d\\d : \\d\\d:\\d\\d - (Morning Headlines|World Report|Weather)"));
    }

    @Test
    public void aLockedChannelPlaysOnlyAfterTheRightPin() {
        // Going by how these tests use it, the fourth ItemSettings argument is the lock flag and
        // the last is the kind, 1 for a stream.
        dataManager.setParentalPin("24680");
        dataManager.saveItemSettings(new ItemSettings("102", 0, false, true, 1));
        open("EXOPlayer");

        press(KeyEvent.KEYCODE_DPAD_UP);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordInput)).setText("13579");
        ((Button) dialog.findViewById(R.id.submitButton)).performClick();
        // A wrong PIN shows a toast and leaves 101 playing, so the second UP opens the PIN dialog
        // again.
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("101.wav", playing());

        press(KeyEvent.KEYCODE_DPAD_UP);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordInput)).setText("24680");
        ((Button) dialog.findViewById(R.id.submitButton)).performClick();
        assertEquals("102.wav", playing());
    }

    @Test
    public void aCategoryLockedWithThePinStaysLockedWhenTheScreenOpensAgain() {
        dataManager.setParentalPin("24680");
        open("EXOPlayer");
        // A long press on category row 2 (Sports) opens a dialog whose okButton locks that
        // category with the PIN.
        binding.channelList.getOnItemLongClickListener().onItemLongClick(binding.channelList, null, 2, 2);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        // The first activity is destroyed here. open replaces controller, so tearDown only has to
        // destroy the second one.
        controller.pause().stop().destroy();

        open("EXOPlayer");
        // The lock was kept in the data manager, so the new screen asks for the PIN before it
        // lists Sports.
        binding.channelList.performItemClick(null, 2, 2);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordInput)).setText("24680");
        ((Button) dialog.findViewById(R.id.submitButton)).performClick();
        waitFor(() -> ((StreamAdapter) binding.categoryList.getAdapter()).getStream(0).getStreamDisplayName().equals("Goal Channel"));
    }

    @Test
    public void catchUpOpensThePlayerOnTheArchive() throws Exception {
        LiveActivity activity = open("EXOPlayer");

        // Selects stream 0, then long-presses it to open the options whose vodButton starts
        // catch-up.
        binding.categoryList.performItemClick(null, 0, 0);
        binding.categoryList.getOnItemLongClickListener().onItemLongClick(binding.categoryList, null, 0, 0);
        activity.vodButton.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Daily News", intent.getStringExtra("stream_name"));
        assertTrue(intent.getStringExtra("stream_link"),
                intent.getStringExtra("stream_link").matches(".*/timeshift/demo/demo-pass/1200/[0-9-]+:[0-9-]+/101\\.m3u8"));
        // Asks the server directly for the archive of 101 and of 102, using the same link with
        // only the channel swapped.
        OkHttpClient http = new OkHttpClient();
        for (String channel : new String[]{"101", "102"}) {
            // Replacing "/101." changes the file name only and not any other "101" in the path.
            String link = intent.getStringExtra("stream_link").replace("/101.", "/" + channel + ".");
            try (Response archive = http.newCall(new Request.Builder().url(link).build()).execute()) {
                assertEquals("only 101 has an archive", channel.equals("101") ? 200 : 404, archive.code());
            }
        }
    }

    @Test
    public void favouritesFillTheFavoriteCategory() {
        LiveActivity activity = open("EXOPlayer");

        // Stream row 1 is Business Hour. After it is made a favourite, category row 0 (FAVORITE)
        // lists just that one stream.
        binding.categoryList.getOnItemLongClickListener().onItemLongClick(binding.categoryList, null, 1, 1);
        activity.favoriteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.channelList.performItemClick(null, 0, 0);
        waitFor(() -> binding.categoryList.getCount() == 1);

        assertEquals("Business Hour", ((StreamAdapter) binding.categoryList.getAdapter()).getStream(0).getStreamDisplayName());
        // Kind 1 is the stream kind, the same one ItemSettings uses for channels.
        assertTrue(dataManager.isFavorite("102", 1));
    }

    @Test
    public void theButtonsSearchResizeAndReload() {
        open("EXOPlayer");

        // leftButton opens the search. "Hour" matches only Business Hour, so picking row 0 plays
        // 102.
        binding.leftButton.performClick();
        assertEquals(android.view.View.VISIBLE, binding.searchView.getVisibility());
        binding.searchView.setQuery("Hour", false);
        waitFor(() -> binding.categoryList.getCount() == 1);
        binding.categoryList.performItemClick(null, 0, 0);
        assertEquals("102.wav", playing());

        int resizeMode = binding.playerView.getResizeMode();
        binding.rightButton.performClick();
        // Each press moves the resize mode up by one from whatever it was before.
        assertEquals(resizeMode + 1, binding.playerView.getResizeMode());

        binding.centerButton.performClick();
        // centerButton reloads; the test waits for the four categories to be back and the stored
        // live data to be non-empty.
        waitFor(() -> binding.channelList.getCount() == 4 && !dataManager.isLiveDataEmpty().blockingGet());
    }

    @Test
    public void vlcPlaysTheFirstChannelInItsLayout() {
        // With VLC the video surface is added to vlcLayout and the ExoPlayer view is hidden. UP
        // still zaps through the same list.
        open("VLC Player");

        assertEquals("its video surface", 1, binding.vlcLayout.getChildCount());
        assertEquals(android.view.View.GONE, binding.playerView.getVisibility());
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Business Hour", binding.subtitleText.getText().toString());
    }

    @Test
    public void vlcAsksThePinForALockedFirstChannelAndStartsFromAnEmptyCategory() {
        // Stream 101 is locked, so under VLC nothing is attached until the PIN is given.
        dataManager.setParentalPin("24680");
        dataManager.saveItemSettings(new ItemSettings("101", 0, false, true, 1));
        open("VLC Player");
        assertEquals("nothing plays before the PIN", 0, binding.vlcLayout.getChildCount());
        enterPin("24680");
        assertEquals(1, binding.vlcLayout.getChildCount());
        controller.pause().stop().destroy();

        // Keeps only the Sports streams (category "2"), so the first real category, News, opens
        // empty.
        List<LiveStream> sports = dataManager.getLiveStreamsByCategory("2").blockingGet();
        dataManager.deleteLiveStreams();
        dataManager.saveLiveStreams(sports);
        // start is used instead of open because open would wait for a stream row that never comes.
        start("VLC Player");
        // This is the same view model instance the activity got through the App factory.
        LiveViewModel viewModel = ViewModelProviders.of(controller.get()).get(LiveViewModel.class);
        waitFor(() -> viewModel.getStreams().getValue() != null);
        // Picking Sports (row 2) lists its two streams, and choosing the first one attaches the
        // VLC surface.
        binding.channelList.performItemClick(null, 2, 2);
        waitFor(() -> binding.categoryList.getCount() == 2);
        binding.categoryList.performItemClick(null, 0, 0);
        assertEquals(1, binding.vlcLayout.getChildCount());
    }

    @Test
    public void aSearchPickZapsInItsCategoryAndAClearedSearchRestoresTheFavourites() {
        // The third argument marks stream 105, Calm Tunes, as a favourite of kind 1.
        dataManager.saveItemSettings(new ItemSettings("105", 0, true, false, 1));
        open("EXOPlayer");

        binding.leftButton.performClick();
        // "Side" matches only Court Side. Picking it switches to the Sports category, so UP wraps
        // to 103.
        binding.searchView.setQuery("Side", false);
        waitFor(() -> binding.categoryList.getCount() == 1);
        binding.categoryList.performItemClick(null, 0, 0);
        waitFor(() -> binding.categoryList.getCount() == 2 && listed(0).equals("Goal Channel"));
        assertEquals("Sports", binding.titleText.getText().toString());
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("103.wav", playing());

        // Row 0 is FAVORITE, which lists Calm Tunes. A search replaces that list, and clearing the
        // query brings the favourites back.
        binding.channelList.performItemClick(null, 0, 0);
        waitFor(() -> listed(0).equals("Calm Tunes"));
        binding.leftButton.performClick();
        binding.searchView.setQuery("Hour", false);
        waitFor(() -> listed(0).equals("Business Hour"));
        binding.searchView.setQuery("", false);
        waitFor(() -> listed(0).equals("Calm Tunes"));
    }
}
