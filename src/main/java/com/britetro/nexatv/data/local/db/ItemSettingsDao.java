/*
 * Reads and writes item_settings_table rows keyed by entityId and origin. The public wrappers
 * unpack an ItemSettings into the bound parameters of the abstract queries, and each EXISTS query
 * returns 0 or 1 as a Boolean.
 */
package com.britetro.nexatv.data.local.db;

import androidx.room.Dao;
import androidx.room.Query;

import com.britetro.nexatv.data.model.ItemSettings;

import io.reactivex.Single;

/**
 * The rows of item_settings_table: the lock and favourite flags of one item of one origin.
 */
@Dao
public abstract class ItemSettingsDao {

    /**
     * The insert leaves id out so SQLite assigns it, and it checks nothing for an existing row
     * with the same entityId and origin; hasSetting answers that beforehand.
     */
    public void saveSettings(ItemSettings settings) {
        insert(settings.getEntityId(), settings.getItemOrder(), settings.isFavorite(), settings.isLocked(), settings.getOrigin());
    }

    @Query("INSERT INTO item_settings_table (entityId, itemOrder, isFavorite, isLocked, origin) VALUES (:entityId, :itemOrder, :favorite, :locked, :origin)")
    abstract void insert(String entityId, int itemOrder, boolean favorite, boolean locked, int origin);

    /**
     * Matches by row id, so the settings must carry the id of a stored row; entityId and origin
     * are left as they are.
     */
    public void updateSettings(ItemSettings settings) {
        update(settings.getId(), settings.getItemOrder(), settings.isFavorite(), settings.isLocked());
    }

    @Query("UPDATE item_settings_table SET itemOrder = :itemOrder, isFavorite = :favorite, isLocked = :locked WHERE id = :id")
    abstract void update(int id, int itemOrder, boolean favorite, boolean locked);

    @Query("SELECT EXISTS(SELECT 1 FROM item_settings_table WHERE entityId = :entityId AND origin = :origin)")
    public abstract Boolean hasSetting(String entityId, int origin);

    /** Whether the item is a favourite. */
    @Query("SELECT EXISTS(SELECT 1 FROM item_settings_table WHERE entityId = :entityId AND origin = :origin AND isFavorite = 1)")
    public abstract Boolean getSettingBoolean(String entityId, int origin);

    /** Whether the item is locked. */
    @Query("SELECT EXISTS(SELECT 1 FROM item_settings_table WHERE entityId = :entityId AND origin = :origin AND isLocked = 1)")
    public abstract Boolean isSettingSet(String entityId, int origin);

    /**
     * LIMIT 1 takes one row if several match; no match gives null.
     */
    @Query("SELECT * FROM item_settings_table WHERE entityId = :entityId AND origin = :origin LIMIT 1")
    abstract ItemSettingsEntity find(String entityId, int origin);

    /**
     * The query runs only on subscription, on the subscribing thread; a null row makes
     * fromCallable signal an error instead of a value.
     */
    public Single<ItemSettings> observeSetting(String entityId, int origin) {
        return Single.fromCallable(() -> find(entityId, origin));
    }
}
