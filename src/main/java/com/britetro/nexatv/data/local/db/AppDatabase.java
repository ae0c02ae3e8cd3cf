package com.britetro.nexatv.data.local.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.LiveStreamDao;
import app.dao.LiveStreamDaoImpl;

/**
 * The app's Room database. The DAO getters carry the names app.store.RoomDatabaseStore calls; the
 * live_table DAO is the hand-written app.dao.LiveStreamDaoImpl.
 */
@Database(entities = {LiveStreamEntity.class, LiveCategoryEntity.class, ItemSettingsEntity.class, MovieEntity.class,
        FavoriteMovieEntity.class, SeriesEntity.class, FavoriteSeriesEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Built on first request and then reused. Room does not generate this DAO.
    private LiveStreamDao liveStreamDao;

    /**
     * Screens read and write flags and small lists on the main thread, so main-thread queries are
     * allowed.
     */
    public static AppDatabase create(Context context, String name) {
        // Each call builds a new database instance.
        return Room.databaseBuilder(context, AppDatabase.class, name).allowMainThreadQueries().build();
    }

    // The series cache and favourite series.
    public abstract SeriesDao getSeriesDao();

    // The saved live categories.
    public abstract LiveCategoryDao getLiveCategoryDao();

    /** The movies cache and favourite movies. */
    public abstract MovieDao getMovieDao();

    /** The rows of item_settings_table. */
    public abstract ItemSettingsDao getItemSettingsDao();

    // Synchronized so that two first calls create one LiveStreamDaoImpl, not two.
    public synchronized LiveStreamDao getLiveStreamDao() {
        if (liveStreamDao == null) {
            liveStreamDao = new LiveStreamDaoImpl(this);
        }
        return liveStreamDao;
    }
}
