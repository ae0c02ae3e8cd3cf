package com.britetro.nexatv.data.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomWarnings;

import com.britetro.nexatv.data.model.Movie;

import java.util.List;

import io.reactivex.Single;

/**
 * The movies cache (per category) and the favourite movies, under the names app.store.RoomDatabaseStore
 * calls.
 */
@Dao
@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
public abstract class MovieDao {

    /** Empties the movies cache; the favourites stay. */
    @Query("DELETE FROM movie_table")
    public abstract void clearFavorites();

    /** Caches movies under their categoryId. */
    @Insert(entity = MovieEntity.class, onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFavorites(List<Movie> movies);

    /**
     * REPLACE on the unique id deletes the old row, so a re-saved movie gets a new localId and
     * moves to the end.
     */
    @Query("SELECT * FROM movie_table WHERE categoryId = :categoryId ORDER BY localId")
    abstract List<Movie> loadCategory(String categoryId);

    /** The cached movies of a category. */
    public Single<List<Movie>> observeFavoriteById(String categoryId) {
        return Single.fromCallable(() -> loadCategory(categoryId));
    }

    /**
     * Compares counts only: 40 cached against a streamCount of 42 gives true, and an empty
     * category with 0 gives false.
     */
    @Query("SELECT COUNT(*) != :streamCount FROM movie_table WHERE categoryId = :categoryId")
    abstract boolean isCountChanged(String categoryId, int streamCount);

    /** True when the category's cached movies are not streamCount in number. */
    public Single<Boolean> getFavoriteSingle(String categoryId, int streamCount) {
        return Single.fromCallable(() -> isCountChanged(categoryId, streamCount));
    }

    /** 1 copies the cached movie into the favourites, 0 removes it. */
    public void updateFavorite(int state, String id) {
        // Any state other than 1 removes the favourite.
        if (state == 1) {
            addFavorite(id);
        } else {
            removeFavorite(id);
        }
    }

    /**
     * Copies from movie_table, so an uncached id adds nothing. The unique id index makes a repeat
     * replace the existing favourite.
     */
    @Query("INSERT OR REPLACE INTO favorite_movie_table (id, streamDisplayName, categoryId, streamIcon, backdrop, viewOrder, plot, rating, genre, `cast`, year, streamUrl, favorite)"
            + " SELECT id, streamDisplayName, categoryId, streamIcon, backdrop, viewOrder, plot, rating, genre, `cast`, year, streamUrl, 1 FROM movie_table WHERE id = :id")
    abstract void addFavorite(String id);

    @Query("DELETE FROM favorite_movie_table WHERE id = :id")
    abstract void removeFavorite(String id);

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_movie_table WHERE id = :id)")
    public abstract Boolean isFavorite(String id);

    /**
     * localId orders the favourites by when they were added.
     */
    @Query("SELECT * FROM favorite_movie_table ORDER BY localId")
    abstract List<Movie> loadFavorites();

    public Single<List<Movie>> observeFavorites() {
        return Single.fromCallable(this::loadFavorites);
    }
}
