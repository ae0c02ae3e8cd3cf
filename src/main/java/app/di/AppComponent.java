/*
 * Builds the application's dependency graph with Dagger and uses it to inject the app object,
 * twelve activity types and three settings fragment types. A caller sets the Application on the
 * nested Builder and calls build, and the constructor runs initialize once to wire the shared
 * providers in dependency order. inject(QuickPlayerApp) then gives the app a dispatching injector
 * keyed by activity class; for each activity it yields a fresh per-type builder that must be
 * seeded with the activity before build. The resulting injector hands the activity the object held
 * by navigator, and because that field is wrapped in DoubleCheck, every activity and fragment
 * injector in one component receives the same instance.
 */
package app.di;

import factory.ViewModelFactory;
import viewmodel.ViewModelFactoryProvider;
import builders.HomeSubcomponent;
import builders.IntroSubcomponent;
import builders.LiveSubcomponent;
import builders.MovieInfoSubcomponent;
import builders.MoviesSubcomponent;
import builders.SeriesInfoSubcomponent;
import builders.SeriesSubcomponent;
import builders.SettingsSubcomponent;
import builders.TrendsSubcomponent;
import builders.VodSubcomponent;
import builders.VodVlcSubcomponent;
import builders.YouTubeSubcomponent;

import modules.ProvideApiHelperFactory;
import modules.CacheModule;
import modules.ProvideContextFactory;
import modules.ProvidePreferenceNameFactory;
import modules.ProvideDatabaseStoreFactory;
import modules.ProvideDatabaseNameFactory;
import modules.ProvideAppDatabaseFactory;
import modules.ProvideGsonFactory;
import modules.ProvideSchedulerProviderFactory;
import modules.ProvidePreferencesHelperFactory;
import modules.ProvideDataManagerFactory;

import app.store.RoomDatabaseStoreFactory;

import usecase.AppPreferencesHelperFactory;

import helper.AppDataManagerFactory;

import javax.inject.Provider;

import settings.PlayerSettingsFragment;
import settings.PlayerSettingsFragmentInjector;
import settings.PlayerSettingsFragmentSubcomponent;

import generalsettings.GeneralSettingsFragment;
import generalsettings.GeneralSettingsFragmentInjector;
import generalsettings.GeneralSettingsFragmentSubcomponent;

import advancedsettings.AdvancedSettingsFragment;
import advancedsettings.AdvancedSettingsFragmentInjector;
import advancedsettings.AdvancedSettingsFragmentSubcomponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableMap;

import android.app.Application;

import com.britetro.nexatv.QuickPlayerApp;
import com.britetro.nexatv.QuickPlayerAppInjector;
import com.britetro.nexatv.remote.AppApiHelperProvider;
import com.britetro.nexatv.ui.home.HomeActivity;
import com.britetro.nexatv.ui.home.HomeActivityInjector;
import com.britetro.nexatv.ui.intro.IntroActivity;
import com.britetro.nexatv.ui.intro.IntroActivityInjector;
import com.britetro.nexatv.ui.live.LiveActivity;
import com.britetro.nexatv.ui.live.LiveActivityInjector;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivityInjector;
import com.britetro.nexatv.ui.movies.MoviesActivity;
import com.britetro.nexatv.ui.movies.MoviesActivityInjector;
import com.britetro.nexatv.ui.series.SeriesActivity;
import com.britetro.nexatv.ui.series.SeriesActivityInjector;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;
import com.britetro.nexatv.ui.settings.SettingsActivity;
import com.britetro.nexatv.ui.settings.SettingsInjector;
import com.britetro.nexatv.ui.trends.TrendsActivity;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcFactoryInjector;
import com.britetro.nexatv.ui.youtube.YouTubeFactoryInjector;
import com.britetro.nexatv.ui.youtube.YouTubePlayerActivity;

import java.util.Map;

/**
 * Implements AppGraph; instances come only from Builder.build because the constructor is private.
 * The provider fields are assigned in initialize and nowhere else in this class, so after
 * construction they do not change.
 */
public final class AppComponent implements AppGraph {
    /**
     * Holds the DoubleCheck-wrapped ProvideDatabaseStoreFactory result built on remoteDataSource;
     * it ends the storage chain and is one of the five inputs to playerHelper.
     */
    private Provider contentRepository;
    /**
     * Holds the DoubleCheck-wrapped ProvideContextFactory result built on appContext;
     * localDataSource, preferencesHelperFactory and playerHelper all read it, so it must be
     * assigned before any of them.
     */
    private Provider cacheRepository;
    /**
     * Holds the DoubleCheck-wrapped ProvideDataManagerFactory result built on playerHelper;
     * navigator is created from it.
     */
    private Provider viewModelFactory;
    /**
     * Holds the DoubleCheck-wrapped ProvideGsonFactory result, which needs only the cache module;
     * it is passed to playerHelper.
     */
    private Provider preferences;
    /**
     * Holds the DoubleCheck-wrapped ProvideApiHelperFactory result and is the first of the five
     * inputs to playerHelper.
     */
    private Provider apiService;
    /**
     * Returns a new HomeSubcomponent builder on each get and is the HomeActivity entry in
     * activityInjectorMap; the eleven fields below follow the same pattern for their own activity
     * types.
     */
    private Provider<HomeSubcomponent.Builder> homeProvider;
    private Provider<IntroSubcomponent.Builder> introProvider;
    private Provider<SeriesSubcomponent.Builder> seriesProvider;
    private Provider<SeriesInfoSubcomponent.Builder> seriesInfoProvider;
    private Provider<MoviesSubcomponent.Builder> moviesProvider;
    private Provider<MovieInfoSubcomponent.Builder> movieInfoProvider;
    private Provider<VodSubcomponent.Builder> vodProvider;
    private Provider<VodVlcSubcomponent.Builder> vodVlcProvider;
    private Provider<LiveSubcomponent.Builder> liveProvider;
    private Provider<YouTubeSubcomponent.Builder> youTubeProvider;
    private Provider<TrendsSubcomponent.Builder> trendsProvider;
    private Provider<SettingsSubcomponent.Builder> settingsProvider;

    /**
     * Private so that a component is only created by Builder.build after its inputs are checked;
     * all wiring happens in initialize during construction.
     */
    private AppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starting point for callers: the returned Builder is empty and needs application to be called
     * before build succeeds.
     */
    public static AppGraph.Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new dispatcher on each call from the class-keyed activity map and an empty map for
     * string-keyed bindings, so the activities it can serve are those listed in
     * activityInjectorMap.
     */
    private DispatchingAndroidInjector activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Maps each activity class to the provider of its subcomponent builder. The expected size of
     * 12 matches the twelve put calls; ImmutableMap's build throws IllegalArgumentException if a
     * class is put twice, so a new activity needs one new put with a distinct key.
     */
    private Map activityInjectorMap() {
        return ImmutableMap.builderWithExpectedSize(12)
                .put(HomeActivity.class, homeProvider)
                .put(IntroActivity.class, introProvider)
                .put(SeriesActivity.class, seriesProvider)
                .put(SeriesInfoActivity.class, seriesInfoProvider)
                .put(MoviesActivity.class, moviesProvider)
                .put(MovieInfoActivity.class, movieInfoProvider)
                .put(VodActivity.class, vodProvider)
                .put(VodVlcActivity.class, vodVlcProvider)
                .put(LiveActivity.class, liveProvider)
                .put(YouTubePlayerActivity.class, youTubeProvider)
                .put(TrendsActivity.class, trendsProvider)
                .put(SettingsActivity.class, settingsProvider)
                .build();
    }

    /**
     * Runs once from the constructor and assigns every provider field. The twelve anonymous
     * providers only capture the component, so their order does not matter; the shared bindings
     * after them are order-sensitive because each create call receives the current field values,
     * and a field read before its assignment would pass null into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each get returns a new builder, so repeated HomeActivity injections never share builder
        // state; the builder and its injector are inner classes, which is how the injector reaches
        // navigator.
        this.homeProvider = new Provider<HomeSubcomponent.Builder>() {
            @Override
            public HomeSubcomponent.Builder get() {
                return new HomeInjectorBuilder();
            }
        };
        this.introProvider = new Provider<IntroSubcomponent.Builder>() {
            @Override
            public IntroSubcomponent.Builder get() {
                return new IntroInjectorBuilder();
            }
        };
        this.seriesProvider = new Provider<SeriesSubcomponent.Builder>() {
            @Override
            public SeriesSubcomponent.Builder get() {
                return new SeriesInjectorBuilder();
            }
        };
        this.seriesInfoProvider = new Provider<SeriesInfoSubcomponent.Builder>() {
            @Override
            public SeriesInfoSubcomponent.Builder get() {
                return new SeriesInfoInjectorBuilder();
            }
        };
        this.moviesProvider = new Provider<MoviesSubcomponent.Builder>() {
            @Override
            public MoviesSubcomponent.Builder get() {
                return new MoviesInjectorBuilder();
            }
        };
        this.movieInfoProvider = new Provider<MovieInfoSubcomponent.Builder>() {
            @Override
            public MovieInfoSubcomponent.Builder get() {
                return new MovieInfoInjectorBuilder();
            }
        };
        this.vodProvider = new Provider<VodSubcomponent.Builder>() {
            @Override
            public VodSubcomponent.Builder get() {
                return new VodInjectorBuilder();
            }
        };
        this.vodVlcProvider = new Provider<VodVlcSubcomponent.Builder>() {
            @Override
            public VodVlcSubcomponent.Builder get() {
                return new VodVlcInjectorBuilder();
            }
        };
        this.liveProvider = new Provider<LiveSubcomponent.Builder>() {
            @Override
            public LiveSubcomponent.Builder get() {
                return new LiveInjectorBuilder();
            }
        };
        this.youTubeProvider = new Provider<YouTubeSubcomponent.Builder>() {
            @Override
            public YouTubeSubcomponent.Builder get() {
                return new YouTubeInjectorBuilder();
            }
        };
        this.trendsProvider = new Provider<TrendsSubcomponent.Builder>() {
            @Override
            public TrendsSubcomponent.Builder get() {
                return new TrendsInjectorBuilder();
            }
        };
        // This builder produces SettingsComponentImpl, the only activity injector here that also
        // owns a dispatcher for fragments.
        this.settingsProvider = new Provider<SettingsSubcomponent.Builder>() {
            @Override
            public SettingsSubcomponent.Builder get() {
                return new SettingsInjectorBuilder();
            }
        };
        // Scoped bindings are wrapped so each is created only once per component
        this.apiService = DoubleCheck.provider(ProvideApiHelperFactory.create(builder.cacheModule, AppApiHelperProvider.getInstance()));
        // Wraps the Application from Builder.application so factories can take it as a provider;
        // it returns that same object on each get, so no DoubleCheck is needed.
        this.appContext = InstanceFactory.create(builder.applicationModule);
        // Reads appContext, so it has to follow the appContext assignment.
        this.cacheRepository = DoubleCheck.provider(ProvideContextFactory.create(builder.cacheModule, appContext));
        // Built from the cache module alone; its only reader is the localDataSource factory
        // created two steps later.
        this.databaseNameFactory = ProvideDatabaseNameFactory.create(builder.cacheModule);
        // Both databaseNameFactory and cacheRepository must already be set when this line runs.
        this.localDataSource = DoubleCheck.provider(ProvideAppDatabaseFactory.create(builder.cacheModule, databaseNameFactory, cacheRepository));
        // The storage chain runs localDataSource, then remoteDataSource, then contentRepository,
        // each built on the one before, so these three assignments must stay in this order.
        this.remoteDataSource = DoubleCheck.provider(RoomDatabaseStoreFactory.create(localDataSource));
        this.contentRepository = DoubleCheck.provider(ProvideDatabaseStoreFactory.create(builder.cacheModule, remoteDataSource));
        // Takes only the cache module, so its one constraint is that it comes before playerHelper
        // is created.
        this.preferences = DoubleCheck.provider(ProvideGsonFactory.create(builder.cacheModule));
        // Like databaseNameFactory, this is stored without DoubleCheck.
        this.preferenceNameFactory = ProvidePreferenceNameFactory.create(builder.cacheModule);
        // This needs cacheRepository and preferenceNameFactory, so both must already be assigned.
        this.preferencesHelperFactory = AppPreferencesHelperFactory.create(cacheRepository, preferenceNameFactory);
        // Wraps preferencesHelperFactory in DoubleCheck and becomes the last of the five inputs to
        // playerHelper.
        this.vodUseCase = DoubleCheck.provider(ProvidePreferencesHelperFactory.create(builder.cacheModule, preferencesHelperFactory));
        // Gathers five shared providers into one DoubleCheck-wrapped binding; apiService,
        // cacheRepository, contentRepository, preferences and vodUseCase are all assigned above,
        // which this call requires.
        this.playerHelper = DoubleCheck.provider(AppDataManagerFactory.create(apiService, cacheRepository, contentRepository, preferences, vodUseCase));
        // Built on playerHelper, so it must follow it; navigator in turn is built on this field.
        this.viewModelFactory = DoubleCheck.provider(ProvideDataManagerFactory.create(builder.cacheModule, playerHelper));
        // Left unwrapped like the name factories; it is read only when navigator is created on the
        // next step.
        this.schedulerProviderFactory = ProvideSchedulerProviderFactory.create(builder.cacheModule);
        // The final binding and the one every injector reads: DoubleCheck makes navigator.get
        // return one object for the life of this component. Example: injecting HomeActivity and
        // then SettingsActivity gives both the same instance, created on the first get.
        this.navigator = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactory, schedulerProviderFactory));
    }

    /**
     * Builds a fresh activity dispatcher on each call and passes it to QuickPlayerAppInjector; the
     * dispatcher reads providers set in initialize, which the private constructor guarantees have
     * run.
     */
    private QuickPlayerApp injectApp(QuickPlayerApp instance) {
        QuickPlayerAppInjector.inject(instance, activityInjector());
        return instance;
    }

    /**
     * Public injection entry from AppGraph; it delegates to injectApp and ignores the returned
     * instance.
     */
    @Override
    public void inject(QuickPlayerApp app) {
        injectApp(app);
    }

    /**
     * Collects the inputs for one component. application must be supplied; no method here sets
     * cacheModule, so build creates a new CacheModule whenever the field is still null.
     */
    private static final class Builder implements AppGraph.Builder {
        private CacheModule cacheModule;
        private Application applicationModule;

        /**
         * Fills in cacheModule first, then throws IllegalStateException naming
         * android.app.Application if application was never called. Calling build twice yields two
         * components with separate DoubleCheck providers, and so separate shared instances, but
         * the same CacheModule and Application.
         */
        @Override
        public AppGraph build() {
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (applicationModule == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponent(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, which throws
         * NullPointerException, so the null check in build catches only a missing call.
         */
        @Override
        public Builder application(Application application) {
            this.applicationModule = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Per-activity builder, seeded with the activity through seedInstance before build. The seeded
     * field is checked only for presence at build time; the injector acts on the activity passed
     * to inject.
     */
    private final class HomeInjectorBuilder extends HomeSubcomponent.Builder {
        private HomeActivity activity;

        @Override
        public HomeSubcomponent build() {
            // An unseeded builder fails here with IllegalStateException naming HomeActivity.
            if (activity == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeInjector(this);
        }

        @Override
        public void seedInstance(HomeActivity instance) {
            setActivity(instance);
        }

        /**
         * Null is rejected with NullPointerException, so the field is either unset or a real
         * activity.
         */
        public void setActivity(HomeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Holds no state; the constructor takes nothing from the builder and injection reads navigator
     * from the enclosing component.
     */
    private final class HomeInjector implements HomeSubcomponent {
        private HomeInjector(HomeInjectorBuilder builder) {
        }

        /**
         * Receives the activity to fill in and passes it through injectActivity to injectHome.
         */
        @Override
        public void inject(HomeActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(HomeActivity activity) {
            injectHome(activity);
        }

        /**
         * Gives HomeActivityInjector the shared navigator object cast to ViewModelFactory; the
         * cast throws ClassCastException if that binding yields another type.
         */
        private HomeActivity injectHome(HomeActivity instance) {
            HomeActivityInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    /**
     * Declared after the nested classes but assigned in initialize like the fields at the top. It
     * holds the DoubleCheck-wrapped ViewModelFactoryProvider result built on viewModelFactory and
     * schedulerProviderFactory, and every injector in this class reads it.
     */
    private Provider navigator;
    /**
     * Wraps the Application supplied to the builder; cacheRepository is built on it.
     */
    private Provider<Application> appContext;

    /**
     * Plain factory from the cache module, read only when localDataSource is created.
     */
    private ProvideDatabaseNameFactory databaseNameFactory;

    /**
     * DoubleCheck-wrapped ProvideAppDatabaseFactory result built on databaseNameFactory and
     * cacheRepository; remoteDataSource is built on it.
     */
    private Provider localDataSource;

    /**
     * DoubleCheck-wrapped RoomDatabaseStoreFactory result built on localDataSource;
     * contentRepository is built on it.
     */
    private Provider remoteDataSource;

    /**
     * Plain factory from the cache module; preferencesHelperFactory is its only reader.
     */
    private ProvidePreferenceNameFactory preferenceNameFactory;

    /**
     * Unwrapped AppPreferencesHelperFactory built on cacheRepository and preferenceNameFactory;
     * vodUseCase wraps it.
     */
    private AppPreferencesHelperFactory preferencesHelperFactory;

    /**
     * DoubleCheck-wrapped ProvidePreferencesHelperFactory result; one of the five inputs to
     * playerHelper.
     */
    private Provider vodUseCase;

    /**
     * DoubleCheck-wrapped AppDataManagerFactory result combining five shared providers;
     * viewModelFactory is built on it.
     */
    private Provider playerHelper;

    /**
     * Plain factory from the cache module, read only when navigator is created.
     */
    private ProvideSchedulerProviderFactory schedulerProviderFactory;


    /**
     * Same seed-then-build rule as the HomeActivity builder, here for IntroActivity.
     */
    private final class IntroInjectorBuilder extends IntroSubcomponent.Builder {
        private IntroActivity activity;

        @Override
        public IntroSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
            }
            return new IntroInjector(this);
        }

        @Override
        public void seedInstance(IntroActivity instance) {
            setActivity(instance);
        }

        public void setActivity(IntroActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class IntroInjector implements IntroSubcomponent {
        private IntroInjector(IntroInjectorBuilder builder) {
        }

        @Override
        public void inject(IntroActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(IntroActivity activity) {
            injectIntro(activity);
        }

        private IntroActivity injectIntro(IntroActivity instance) {
            // IntroActivityInjector names its setter setViewModelFactory, but the value is the
            // same shared navigator object the other activities get.
            IntroActivityInjector.setViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class SeriesInjectorBuilder extends SeriesSubcomponent.Builder {
        private SeriesActivity activity;

        @Override
        public SeriesSubcomponent build() {
            // An unseeded builder fails here with IllegalStateException naming SeriesActivity.
            if (activity == null) {
                throw new IllegalStateException(SeriesActivity.class.getCanonicalName() + " must be set");
            }
            return new SeriesInjector(this);
        }

        @Override
        public void seedInstance(SeriesActivity instance) {
            setActivity(instance);
        }

        public void setActivity(SeriesActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class SeriesInjector implements SeriesSubcomponent {
        private SeriesInjector(SeriesInjectorBuilder builder) {
        }

        @Override
        public void inject(SeriesActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(SeriesActivity activity) {
            injectSeries(activity);
        }

        private SeriesActivity injectSeries(SeriesActivity instance) {
            // SeriesActivity receives the same navigator instance as every other activity in this
            // component.
            SeriesActivityInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class SeriesInfoInjectorBuilder extends SeriesInfoSubcomponent.Builder {
        private SeriesInfoActivity activity;

        @Override
        public SeriesInfoSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SeriesInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new SeriesInfoInjector(this);
        }

        @Override
        public void seedInstance(SeriesInfoActivity instance) {
            setActivity(instance);
        }

        public void setActivity(SeriesInfoActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class SeriesInfoInjector implements SeriesInfoSubcomponent {
        private SeriesInfoInjector(SeriesInfoInjectorBuilder builder) {
        }

        @Override
        public void inject(SeriesInfoActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(SeriesInfoActivity activity) {
            injectSeriesInfo(activity);
        }

        private SeriesInfoActivity injectSeriesInfo(SeriesInfoActivity instance) {
            // Fully qualified because the nested SeriesInfoInjector class in this component has
            // the same simple name and would otherwise be chosen.
            com.britetro.nexatv.ui.series_info.SeriesInfoInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class MoviesInjectorBuilder extends MoviesSubcomponent.Builder {
        private MoviesActivity activity;

        @Override
        public MoviesSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(MoviesActivity.class.getCanonicalName() + " must be set");
            }
            return new MoviesInjector(this);
        }

        @Override
        public void seedInstance(MoviesActivity instance) {
            setActivity(instance);
        }

        public void setActivity(MoviesActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class MoviesInjector implements MoviesSubcomponent {
        private MoviesInjector(MoviesInjectorBuilder builder) {
        }

        @Override
        public void inject(MoviesActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(MoviesActivity activity) {
            injectMovies(activity);
        }

        private MoviesActivity injectMovies(MoviesActivity instance) {
            // MoviesActivity gets the shared object through
            // MoviesActivityInjector.injectViewModelFactory.
            MoviesActivityInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class MovieInfoInjectorBuilder extends MovieInfoSubcomponent.Builder {
        private MovieInfoActivity activity;

        @Override
        public MovieInfoSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(MovieInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new MovieInfoInjector(this);
        }

        @Override
        public void seedInstance(MovieInfoActivity instance) {
            setActivity(instance);
        }

        public void setActivity(MovieInfoActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class MovieInfoInjector implements MovieInfoSubcomponent {
        private MovieInfoInjector(MovieInfoInjectorBuilder builder) {
        }

        @Override
        public void inject(MovieInfoActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(MovieInfoActivity activity) {
            injectMovieInfo(activity);
        }

        private MovieInfoActivity injectMovieInfo(MovieInfoActivity instance) {
            // MovieInfoActivityInjector names its setter injectFactory; the value is still the
            // shared navigator object.
            MovieInfoActivityInjector.injectFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class VodInjectorBuilder extends VodSubcomponent.Builder {
        private VodActivity activity;

        @Override
        public VodSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
            }
            return new VodInjector(this);
        }

        @Override
        public void seedInstance(VodActivity instance) {
            setActivity(instance);
        }

        public void setActivity(VodActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class VodInjector implements VodSubcomponent {
        private VodInjector(VodInjectorBuilder builder) {
        }

        @Override
        public void inject(VodActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(VodActivity activity) {
            injectVod(activity);
        }

        private VodActivity injectVod(VodActivity instance) {
            // Fully qualified to avoid the nested VodInjector of this component, which shares the
            // simple name.
            com.britetro.nexatv.ui.vod_exo.VodInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class VodVlcInjectorBuilder extends VodVlcSubcomponent.Builder {
        private VodVlcActivity activity;

        @Override
        public VodVlcSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(VodVlcActivity.class.getCanonicalName() + " must be set");
            }
            return new VodVlcInjector(this);
        }

        @Override
        public void seedInstance(VodVlcActivity instance) {
            setActivity(instance);
        }

        public void setActivity(VodVlcActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class VodVlcInjector implements VodVlcSubcomponent {
        private VodVlcInjector(VodVlcInjectorBuilder builder) {
        }

        @Override
        public void inject(VodVlcActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(VodVlcActivity activity) {
            injectVodVlc(activity);
        }

        private VodVlcActivity injectVodVlc(VodVlcActivity instance) {
            // VodVlcActivity receives the same navigator object as VodActivity, through
            // VodVlcFactoryInjector.setViewModelFactory.
            VodVlcFactoryInjector.setViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class LiveInjectorBuilder extends LiveSubcomponent.Builder {
        private LiveActivity activity;

        @Override
        public LiveSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
            }
            return new LiveInjector(this);
        }

        @Override
        public void seedInstance(LiveActivity instance) {
            setActivity(instance);
        }

        public void setActivity(LiveActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class LiveInjector implements LiveSubcomponent {
        private LiveInjector(LiveInjectorBuilder builder) {
        }

        @Override
        public void inject(LiveActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(LiveActivity activity) {
            injectLive(activity);
        }

        private LiveActivity injectLive(LiveActivity instance) {
            // LiveActivityInjector also uses the injectFactory name for the shared object.
            LiveActivityInjector.injectFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class YouTubeInjectorBuilder extends YouTubeSubcomponent.Builder {
        private YouTubePlayerActivity activity;

        @Override
        public YouTubeSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(YouTubePlayerActivity.class.getCanonicalName() + " must be set");
            }
            return new YouTubeInjector(this);
        }

        @Override
        public void seedInstance(YouTubePlayerActivity instance) {
            setActivity(instance);
        }

        public void setActivity(YouTubePlayerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class YouTubeInjector implements YouTubeSubcomponent {
        private YouTubeInjector(YouTubeInjectorBuilder builder) {
        }

        @Override
        public void inject(YouTubePlayerActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(YouTubePlayerActivity activity) {
            injectYouTube(activity);
        }

        private YouTubePlayerActivity injectYouTube(YouTubePlayerActivity instance) {
            // YouTubePlayerActivity receives the shared object through
            // YouTubeFactoryInjector.setViewModelFactory.
            YouTubeFactoryInjector.setViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    private final class TrendsInjectorBuilder extends TrendsSubcomponent.Builder {
        private TrendsActivity activity;

        @Override
        public TrendsSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(TrendsActivity.class.getCanonicalName() + " must be set");
            }
            return new TrendsInjector(this);
        }

        @Override
        public void seedInstance(TrendsActivity instance) {
            setActivity(instance);
        }

        public void setActivity(TrendsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class TrendsInjector implements TrendsSubcomponent {
        private TrendsInjector(TrendsInjectorBuilder builder) {
        }

        @Override
        public void inject(TrendsActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(TrendsActivity activity) {
            injectTrends(activity);
        }

        private TrendsActivity injectTrends(TrendsActivity instance) {
            // Fully qualified, as with the series info and vod injectors, because the nested
            // TrendsInjector above has the same simple name.
            com.britetro.nexatv.ui.trends.TrendsInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }
    }

    /**
     * Unlike the other eleven activity builders, build here returns SettingsComponentImpl, which
     * also serves the settings fragments.
     */
    private final class SettingsInjectorBuilder extends SettingsSubcomponent.Builder {
        private SettingsActivity activity;

        @Override
        public SettingsSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsComponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
            setActivity(instance);
        }

        public void setActivity(SettingsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Activity-level injector that also owns providers for three fragment types. Its fields are
     * set once in its own initialize; each SettingsActivity injection gets a new fragment
     * dispatcher built from them, and the fragments still receive the outer component's navigator
     * object.
     */
    private final class SettingsComponentImpl implements SettingsSubcomponent {
        /**
         * Returns new builders for GeneralSettingsFragment injectors; it is that class's entry in
         * settingsInjectorMap.
         */
        private Provider reviewProvider;

        /**
         * Returns new builders for AdvancedSettingsFragment injectors.
         */
        private Provider profileProvider;

        /**
         * Returns new builders for PlayerSettingsFragment injectors.
         */
        private Provider channelProvider;

        /**
         * Construction only wires the fragment providers; the activity seeded into the builder is
         * not read.
         */
        @SuppressWarnings("unchecked")
        private SettingsComponentImpl(final SettingsInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * Creates a new dispatcher on each call from the three-entry fragment map and an empty
         * string-keyed map.
         */
        private DispatchingAndroidInjector settingsMap() {
            return DispatchingAndroidInjector_Factory.newInstance(settingsInjectorMap(), ImmutableMap.of());
        }

        /**
         * ImmutableMap.of with three key-value pairs; passing the same fragment class twice would
         * make it throw IllegalArgumentException, so each fragment type needs its own key.
         */
        private Map settingsInjectorMap() {
            return ImmutableMap.of(GeneralSettingsFragment.class, reviewProvider,
                    AdvancedSettingsFragment.class, profileProvider,
                    PlayerSettingsFragment.class, channelProvider);
        }

        /**
         * Each provider returns a new builder per get, so every fragment instance is injected
         * through its own builder and injector.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SettingsInjectorBuilder builder) {
            this.reviewProvider = new Provider<GeneralSettingsFragmentSubcomponent.Builder>() {
                @Override
                public GeneralSettingsFragmentSubcomponent.Builder get() {
                    return new ReviewFragmentSubcomponentBuilder();
                }
            };
            this.profileProvider = new Provider<AdvancedSettingsFragmentSubcomponent.Builder>() {
                @Override
                public AdvancedSettingsFragmentSubcomponent.Builder get() {
                    return new ProfileFragmentSubcomponentBuilder();
                }
            };
            this.channelProvider = new Provider<PlayerSettingsFragmentSubcomponent.Builder>() {
                @Override
                public PlayerSettingsFragmentSubcomponent.Builder get() {
                    return new ChannelFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Sets the fragment dispatcher first and then the view model factory; the dispatcher is
         * new on each call, while the factory is the shared navigator instance.
         */
        private SettingsActivity injectSettings(SettingsActivity instance) {
            SettingsInjector.injectAndroidInjector(instance, settingsMap());
            SettingsInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
            return instance;
        }

        /**
         * Entry from the activity dispatcher; it goes through injectActivity to injectSettings.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectActivity(activity);
        }

        public void injectActivity(SettingsActivity activity) {
            injectSettings(activity);
        }

        /**
         * Builder for GeneralSettingsFragment injections, seeded through seedInstance; build
         * throws IllegalStateException naming that class if no fragment was set.
         */
        private final class ReviewFragmentSubcomponentBuilder extends GeneralSettingsFragmentSubcomponent.Builder {
            private GeneralSettingsFragment fragment;

            @Override
            public GeneralSettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(GeneralSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new ReviewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GeneralSettingsFragment instance) {
                setFragment(instance);
            }

            /**
             * checkNotNull throws NullPointerException on null, so the fragment field is never set
             * to null.
             */
            public void setFragment(GeneralSettingsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; it reads navigator from the outermost component, so GeneralSettingsFragment
         * shares the object given to the activities.
         */
        private final class ReviewFragmentSubcomponentImpl implements GeneralSettingsFragmentSubcomponent {
            private ReviewFragmentSubcomponentImpl(ReviewFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(GeneralSettingsFragment fragment) {
                injectFragment(fragment);
            }

            public void injectFragment(GeneralSettingsFragment fragment) {
                injectReviewFragment(fragment);
            }

            private GeneralSettingsFragment injectReviewFragment(GeneralSettingsFragment instance) {
                // Hands the shared object, cast to ViewModelFactory, to
                // GeneralSettingsFragmentInjector.
                GeneralSettingsFragmentInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
                return instance;
            }
        }

        /**
         * Builder for AdvancedSettingsFragment injections, with the same seed and null checks as
         * the builder above.
         */
        private final class ProfileFragmentSubcomponentBuilder extends AdvancedSettingsFragmentSubcomponent.Builder {
            private AdvancedSettingsFragment fragment;

            @Override
            public AdvancedSettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AdvancedSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AdvancedSettingsFragment instance) {
                setFragment(instance);
            }

            public void setFragment(AdvancedSettingsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless like the other fragment injectors; the builder argument is not read.
         */
        private final class ProfileFragmentSubcomponentImpl implements AdvancedSettingsFragmentSubcomponent {
            private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AdvancedSettingsFragment fragment) {
                injectFragment(fragment);
            }

            public void injectFragment(AdvancedSettingsFragment fragment) {
                injectProfileFragment(fragment);
            }

            private AdvancedSettingsFragment injectProfileFragment(AdvancedSettingsFragment instance) {
                // AdvancedSettingsFragment receives the same navigator object as the activities
                // and the other fragments.
                AdvancedSettingsFragmentInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
                return instance;
            }
        }

        /**
         * Builder for PlayerSettingsFragment injections; build throws IllegalStateException naming
         * that class if seedInstance was never called.
         */
        private final class ChannelFragmentSubcomponentBuilder extends PlayerSettingsFragmentSubcomponent.Builder {
            private PlayerSettingsFragment fragment;

            @Override
            public PlayerSettingsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(PlayerSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new ChannelFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PlayerSettingsFragment instance) {
                setFragment(instance);
            }

            public void setFragment(PlayerSettingsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; it exists only to route PlayerSettingsFragment injection to
         * PlayerSettingsFragmentInjector.
         */
        private final class ChannelFragmentSubcomponentImpl implements PlayerSettingsFragmentSubcomponent {
            private ChannelFragmentSubcomponentImpl(ChannelFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PlayerSettingsFragment fragment) {
                injectFragment(fragment);
            }

            public void injectFragment(PlayerSettingsFragment fragment) {
                injectChannelFragment(fragment);
            }

            private PlayerSettingsFragment injectChannelFragment(PlayerSettingsFragment instance) {
                // Last of the three fragment injections: PlayerSettingsFragment gets the shared
                // navigator object cast to ViewModelFactory, which throws ClassCastException if
                // that binding yields another type.
                PlayerSettingsFragmentInjector.injectViewModelFactory(instance, (ViewModelFactory) navigator.get());
                return instance;
            }
        }
    }
}
