/*
 * Saves the live category list as given and reads it back through a Single that queries when
 * subscribed.
 */
package com.britetro.nexatv.data.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomWarnings;

import com.britetro.nexatv.data.model.LiveCategory;

import java.util.List;

import io.reactivex.Single;

/**
 * The saved live categories, read back in the order they were saved, each locked as item_settings_table
 * holds it (origin 2).
 */
@Dao
@SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
public abstract class LiveCategoryDao {

    @Insert(entity = LiveCategoryEntity.class)
    public abstract void insertItems(List<LiveCategory> categories);

    /**
     * The subquery's result takes the place of the table's own isLocked column, so category rows
     * need no rewrite when a lock changes.
     */
    @Query("SELECT id, categoryName, categoryType, categoryIcon, viewOrder, chCount, parent, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=2 AND isLocked == 1)) as isLocked FROM live_category_table as ctable ORDER BY localId")
    abstract List<LiveCategory> loadAllEntries();

    public Single<List<LiveCategory>> observeAllEntries() {
        return Single.fromCallable(this::loadAllEntries);
    }

    /**
     * The lock rows in item_settings_table are kept, so the flags come back when the same ids are
     * saved again.
     */
    @Query("DELETE FROM live_category_table")
    public abstract void clearDatabase();
}
