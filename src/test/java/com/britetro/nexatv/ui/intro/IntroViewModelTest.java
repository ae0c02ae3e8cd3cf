/*
 * Drives IntroViewModel against a local StubServer and an in-memory Room database through
 * ViewModelFactory, with trampoline schedulers so each login or activation finishes inside the
 * call. The navigator turns every screen request into a short string in screen, which each test
 * compares and clears between steps. The tests cover credential login, code activation, automatic
 * sign-in from saved settings in either mode, and the intro layout's mode switch and submit
 * button. Each test starts with a fresh server, database, preferences file and view model.
 */
package com.britetro.nexatv.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;

import app.device.SchedulerProvider;
import app.store.RoomDatabaseStoreFactory;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.remote.AppApiHelper;

import data.AppDataManager;
import databinding.ActivityIntroBinding;
import factory.ViewModelFactory;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

// The login screen's view model against the server stand-in (stubs/server-data.json: demo / demo-pass, code 2468013579).
@RunWith(RobolectricTestRunner.class)
public class IntroViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry is the kind of screen request followed by its argument, for example "message "
     * plus the text shown.
     */
    private final List<String> screen = new ArrayList<>();
    private StubServer server;
    private AppDatabase database;
    private AppDataManager dataManager;
    private IntroViewModel viewModel;
    // The view model holds its navigator weakly: the test keeps it, as the system keeps the activity.
    private final IntroView navigator = new IntroView() {
        // The prefixes keep the kinds apart, so a wrong call and a right one with the same
        // argument cannot be confused.
        public void startDownload(String url) { screen.add("download " + url); }
        public void showMessage(String msg) { screen.add("message " + msg); }
        public void submitLogin() { screen.add("submit"); }
        public void showUpdateDialog(String updateUrl) { screen.add("update " + updateUrl); }
        public void openHome() { screen.add("home"); }
    };

    @Before
    public void setUp() throws Exception {
        // The key property must be set before the first request, and port 0 gives each test's
        // server a free port.
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        server = StubServer.start(0);
        AppApiHelper.setBaseUrl(server.url("/api"));
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        // The intro-test preferences file holds the credentials, mode and activation info that the
        // asserts read back through dataManager.
        dataManager = new AppDataManager(new AppApiHelper(), RoomDatabaseStoreFactory.create(() -> database).get(),
                new AppPreferencesHelper(context, "intro-test"));
        // Trampoline runs each task on the calling thread, so every view model call below
        // completes before its assert.
        SchedulerProvider schedulers = new SchedulerProvider() {
            public Scheduler ui() { return Schedulers.trampoline(); }
            public Scheduler io() { return Schedulers.trampoline(); }
        };
        viewModel = new ViewModelProvider(new ViewModelStore(), new ViewModelFactory(dataManager, schedulers))
                .get(IntroViewModel.class);
        viewModel.setNavigator(navigator);
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void loginPassesWithTheAccountAndShowsTheRefusalOtherwise() {
        // A wrong password yields exactly one message, the loading flag ends false, and the
        // password stays stored, as the assert at the end of this step shows.
        viewModel.loginWithCredentials("demo", "wrong-pass");
        assertEquals(List.of("message Wrong username or password."), screen);
        assertFalse(viewModel.getLoadingState().get());
        assertNotNull(dataManager.getPassword());

        // The list is cleared so the next assert sees only what the second login produced.
        screen.clear();
        viewModel.loginWithCredentials("demo", "demo-pass");
        assertEquals(List.of("home"), screen);
        // A login that passes saves the activation info, so an expiry date is now present.
        assertNotNull(dataManager.getExpiryDate());
    }

    @Test
    public void activationPassesWithTheCodeAndShowsTheRefusalOtherwise() {
        // An unknown code yields only the refusal message and no home screen.
        viewModel.activateCode("1111111111");
        assertEquals(List.of("message Unknown activation code."), screen);

        screen.clear();
        viewModel.activateCode("2468013579");
        assertEquals(List.of("home"), screen);
        // After activation the username comes from the server's reply and is stored by the data
        // manager.
        assertEquals("demo", dataManager.getUsername());
    }

    @Test
    public void aSavedSessionSignsInByItselfAndTheDeviceGetsItsMacAddress() {
        // With no saved session, loadSettings asks for no screen but still stores a MAC address.
        viewModel.loadSettings();
        assertEquals(List.of(), screen);
        assertNotNull(dataManager.getMacAddress());

        // Code mode with a stored code signs in during loadSettings without any form input.
        dataManager.setActivationCodeMode(true);
        dataManager.setActivationCode("2468013579");
        viewModel.loadSettings();
        assertEquals(List.of("home"), screen);

        screen.clear();
        // Code mode is switched off here, so this sign-in must use the credentials saved by the
        // activation above.
        dataManager.setActivationCodeMode(false);
        viewModel.loadSettings();
        assertEquals("the session saved by the activation logs in", List.of("home"), screen);
    }

    @Test
    public void theFormShowsTheStoredModeAndItsButtonSubmits() {
        // The mode is stored before inflation, so the binding reads it when it first applies the
        // view model.
        dataManager.setActivationCodeMode(true);
        Context themed = new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar);
        ActivityIntroBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed), R.layout.activity_intro, null, false);
        binding.setVariable(1, viewModel);
        binding.executePendingBindings();
        assertTrue(binding.codeModeSwitch.isChecked());

        // The submit button calls submitLogin on the navigator once and asks for no other screen.
        binding.submitButton.performClick();
        assertEquals(List.of("submit"), screen);
    }
}
