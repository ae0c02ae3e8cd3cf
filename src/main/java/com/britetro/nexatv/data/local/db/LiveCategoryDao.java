package com.britetro.nexatv.data.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomWarnings;

import com.britetro.nexatv.data.model.LiveCategory;

import java.util.List;

import io.reactivex.Single;

/**
 * The saved live categories, read back in the order they were saved.
 */
@Dao
@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
public abstract class LiveCategoryDao {

    @Insert(entity = LiveCategoryEntity.class)
    public abstract void insertItems(List<LiveCategory> categories);

    @Query("SELECT * FROM live_category_table ORDER BY localId")
    abstract List<LiveCategory> loadAllEntries();

    public Single<List<LiveCategory>> observeAllEntries() {
        return Single.fromCallable(this::loadAllEntries);
    }

    @Query("DELETE FROM live_category_table")
    public abstract void clearDatabase();
}
