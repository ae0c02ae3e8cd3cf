package app.di;

import android.app.Application;

import com.britetro.nexatv.QuickPlayerApp;

/**
 * The application's component: AppComponent builds it, QuickPlayerApp is injected by it.
 */
public interface AppGraph {

    /**
     * Fills the application's injected fields.
     */
    void inject(QuickPlayerApp app);

    interface Builder {
        /**
         * The application must be supplied before build.
         */
        Builder application(Application application);

        AppGraph build();
    }
}
