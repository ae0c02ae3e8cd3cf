package com.britetro.nexatv.data.local.db;

import androidx.room.Entity;

import com.britetro.nexatv.data.model.ItemSettings;

/**
 * The lock and favourite flags of one item (entityId) of one origin: 1 live stream, 2 live category,
 * 3 movie category, 4 series category. SQLite assigns the id of a new row.
 */
@Entity(tableName = "item_settings_table", primaryKeys = "id")
public class ItemSettingsEntity extends ItemSettings {

    /**
     * Room builds rows through this constructor, so its parameter names must match the column
     * names.
     */
    public ItemSettingsEntity(int id, String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        super(id, entityId, itemOrder, isFavorite, isLocked, origin);
    }
}
