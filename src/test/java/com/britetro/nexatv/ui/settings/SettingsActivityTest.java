/*
 * Drives the settings screen under Robolectric with a hand-built injector. It checks that the
 * navigation drawer swaps the page held in layout_fragment, and that the player page reads and
 * writes the player choices kept in preferences. SettingsApp creates one data manager per
 * application. On each androidInjector call it builds a view-model factory that the activity and
 * all three page injectors share. Tests reach that same data manager through the dataManager
 * field, so values stored before the screen opens are what the pages show, and values the pages
 * store can be read back directly.
 */
package com.britetro.nexatv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import advancedsettings.AdvancedSettingsFragment;
import advancedsettings.AdvancedSettingsFragmentInjector;
import app.device.DefaultProviders;
import com.britetro.nexatv.R;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.google.android.material.navigation.NavigationView;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import data.AppDataManager;
import data.DataManager;
import factory.ViewModelFactory;
import generalsettings.GeneralSettingsFragment;
import generalsettings.GeneralSettingsFragmentInjector;
import settings.PlayerSettingsFragmentInjector;
import settings.PlayerSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsActivityTest.SettingsApp.class)
public class SettingsActivityTest {

    /**
     * Joins the settings screen as AppComponent's settings subcomponent does: the activity gets the
     * view-model factory and a fragment injector that hands each page the same factory. The screen
     * reads and writes only the preferences of the data manager.
     */
    public static class SettingsApp extends Application implements HasAndroidInjector {
        DataManager dataManager;

        @Override
        public void onCreate() {
            super.onCreate();
            dataManager = new AppDataManager(null, null, new AppPreferencesHelper(this, "settings"));
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            ViewModelFactory factory = new ViewModelFactory(dataManager, new DefaultProviders());
            // Keys are the fragment classes, so the dispatching injector can find a page's
            // injector by its runtime class. Each value is a Provider of an
            // AndroidInjector.Factory: its create(page) returns an injector whose inject(fragment)
            // casts the fragment and sets the shared factory on it.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> pages = new HashMap<>();
            pages.put(GeneralSettingsFragment.class, () -> page -> fragment ->
                    GeneralSettingsFragmentInjector.injectViewModelFactory((GeneralSettingsFragment) fragment, factory));
            pages.put(AdvancedSettingsFragment.class, () -> page -> fragment ->
                    AdvancedSettingsFragmentInjector.injectViewModelFactory((AdvancedSettingsFragment) fragment, factory));
            pages.put(PlayerSettingsFragment.class, () -> page -> fragment ->
                    PlayerSettingsFragmentInjector.injectViewModelFactory((PlayerSettingsFragment) fragment, factory));
            // Casts whatever it injects to SettingsActivity. It first gives the activity a
            // dispatching injector over the three page entries, with no string-keyed entries, and
            // then the same view-model factory. Pages the activity attaches later are injected
            // from this map.
            return activity -> {
                SettingsInjector.injectAndroidInjector((SettingsActivity) activity,
                        DispatchingAndroidInjector_Factory.newInstance(pages, Collections.emptyMap()));
                SettingsInjector.injectViewModelFactory((SettingsActivity) activity, factory);
            };
        }
    }

    /**
     * This is the instance SettingsApp created in onCreate, so it is the same store the injected
     * screen reads and writes.
     */
    private final DataManager dataManager = ((SettingsApp) RuntimeEnvironment.getApplication()).dataManager;

    private static Fragment page(SettingsActivity activity) {
        // The current page is whatever fragment sits in the layout_fragment container, or null if
        // none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static void choose(SettingsActivity activity, int itemId) {
        // performIdentifierAction goes through the menu's callback, which NavigationView forwards
        // to its item-selected listener, so the drawer never has to be opened.
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        menu.performIdentifierAction(itemId, 0);
        // Runs work queued on the main looper, so a page switch posted or committed by the
        // listener is applied before the caller inspects the container.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Spinner spinner(SettingsActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void opensOnTheGeneralPageAndTheDrawerSwitchesPages() {
        // setupActivity drives the activity through create, start and resume, so the first page is
        // already in place.
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(page(activity) instanceof GeneralSettingsFragment);

        choose(activity, R.id.nav_player);
        assertTrue(page(activity) instanceof PlayerSettingsFragment);
        choose(activity, R.id.nav_advanced);
        assertTrue(page(activity) instanceof AdvancedSettingsFragment);

        // an item the screen has no page for leaves the page shown
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().add(0, R.id.layout_fragment, 0, "-");
        choose(activity, R.id.layout_fragment);
        assertTrue(page(activity) instanceof AdvancedSettingsFragment);

        choose(activity, R.id.nav_general);
        assertTrue(page(activity) instanceof GeneralSettingsFragment);
    }

    @Test
    public void thePlayerPageShowsTheStoredChoicesAndStoresANewOne() {
        // Choices are stored before the screen exists, so the spinners must pick them up from
        // preferences; m3u is left unset.
        dataManager.setStalkerPlayer(1);
        dataManager.setPortalPlayer(2);
        dataManager.setDPortalPlayer(3);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        choose(activity, R.id.nav_player);

        // Each spinner offers four players at positions 0 to 3, and the position equals the stored
        // number: stalker 1, portal 2, dPortal 3, and the unset m3u 0.
        assertEquals(4, spinner(activity, R.id.stalkerSpinner).getCount());
        assertEquals(1, spinner(activity, R.id.stalkerSpinner).getSelectedItemPosition());
        assertEquals(2, spinner(activity, R.id.portalSpinner).getSelectedItemPosition());
        assertEquals(3, spinner(activity, R.id.dPortalSpinner).getSelectedItemPosition());
        assertEquals(0, spinner(activity, R.id.m3uSpinner).getSelectedItemPosition());

        spinner(activity, R.id.stalkerSpinner).setSelection(2);
        spinner(activity, R.id.m3uSpinner).setSelection(3);
        // Idling lets selection callbacks queued on the main looper run before storage is read.
        // Portal and dPortal keep 2 and 3 because only stalker and m3u were changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dataManager.getStalkerPlayer());
        assertEquals(2, dataManager.getPortalPlayer());
        assertEquals(3, dataManager.getDPortalPlayer());
        assertEquals(3, dataManager.getM3uPlayer());
        // the player the playing screens open
        assertEquals(2, dataManager.getPlayerType());

        // Leaving and returning rebuilds the player page, so positions 2 and 3 here come from
        // storage rather than from the old spinners.
        choose(activity, R.id.nav_general);
        choose(activity, R.id.nav_player);
        assertEquals(2, spinner(activity, R.id.stalkerSpinner).getSelectedItemPosition());
        assertEquals(3, spinner(activity, R.id.m3uSpinner).getSelectedItemPosition());
    }

    @Test
    public void thePlayerPageListsFourPlayersWhenItsViewIsMadeAgain() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        choose(activity, R.id.nav_player);
        Fragment player = page(activity);
        // Detaching and then attaching destroys the page's view and makes it again within the same
        // fragment instance. The rebuilt spinner must still list exactly four players.
        activity.getSupportFragmentManager().beginTransaction().detach(player).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(player).commitNow();
        assertEquals(4, spinner(activity, R.id.stalkerSpinner).getCount());
    }
}
