package com.britetro.nexatv.data.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomWarnings;

import com.britetro.nexatv.data.model.Series;

import java.util.List;

import io.reactivex.Single;

/**
 * The series cache (per category) and the favourite series, under the names app.store.RoomDatabaseStore
 * calls.
 */
@Dao
@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
public abstract class SeriesDao {

    /** Empties the series cache; the favourites stay. */
    @Query("DELETE FROM series_table")
    public abstract void clearItems();

    /** Caches series under their catid. */
    @Insert(entity = SeriesEntity.class, onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPages(List<Series> series);

    /**
     * REPLACE on the unique id deletes the old row, so a re-saved series gets a new localId and
     * moves last.
     */
    @Query("SELECT * FROM series_table WHERE catid = :categoryId ORDER BY localId")
    abstract List<Series> loadCategory(String categoryId);

    /** The cached series of a category. */
    public Single<List<Series>> observePage(String categoryId) {
        return Single.fromCallable(() -> loadCategory(categoryId));
    }

    /**
     * Compares counts only: 40 cached against a streamCount of 42 gives true, and none cached with
     * 0 gives false.
     */
    @Query("SELECT COUNT(*) != :streamCount FROM series_table WHERE catid = :categoryId")
    abstract boolean isCountChanged(String categoryId, int streamCount);

    /** True when the category's cached series are not streamCount in number. */
    public Single<Boolean> getPageSingle(String categoryId, int streamCount) {
        return Single.fromCallable(() -> isCountChanged(categoryId, streamCount));
    }

    /** 1 copies the cached series into the favourites, 0 removes it. */
    public void putPageUrl(int state, String id) {
        // Any state other than 1 removes the favourite.
        if (state == 1) {
            addFavorite(id);
        } else {
            removeFavorite(id);
        }
    }

    /**
     * Copies from series_table, so an uncached id adds nothing. favorite is written as 1 whatever
     * the cache holds.
     */
    @Query("INSERT OR REPLACE INTO favorite_series_table (id, title, icon, catid, iconBig, backdrop, genre, plot, `cast`, rating, director, releaseDate, viewOrder, favorite)"
            + " SELECT id, title, icon, catid, iconBig, backdrop, genre, plot, `cast`, rating, director, releaseDate, viewOrder, 1 FROM series_table WHERE id = :id")
    abstract void addFavorite(String id);

    @Query("DELETE FROM favorite_series_table WHERE id = :id")
    abstract void removeFavorite(String id);

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_series_table WHERE id = :id)")
    public abstract Boolean containsPage(String id);

    /**
     * localId orders the favourites by when they were added.
     */
    @Query("SELECT * FROM favorite_series_table ORDER BY localId")
    abstract List<Series> loadFavorites();

    /** The favourite series. */
    public Single<List<Series>> observeCount() {
        return Single.fromCallable(this::loadFavorites);
    }
}
