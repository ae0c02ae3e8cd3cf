package com.britetro.nexatv.data.local.db;

import androidx.room.Entity;

import com.britetro.nexatv.data.model.LiveStream;

/**
 * The live_table schema. Its rows are written and read by app.dao.LiveStreamDaoImpl; a streamId of 0
 * lets SQLite assign the key.
 */
@Entity(tableName = "live_table", primaryKeys = "streamId")
public class LiveStreamEntity extends LiveStream {

    /**
     * Room maps rows through this constructor, so parameter names must match the column names
     * LiveStreamDaoImpl uses.
     */
    public LiveStreamEntity(int streamId, Integer id, String streamDisplayName, Integer categoryId, String streamIcon, Integer viewOrder, int tvArchive, int hasEPG, String streamUrl, int isFavorite, int isLocked) {
        super(streamId, id, streamDisplayName, categoryId, streamIcon, viewOrder, tvArchive, hasEPG, streamUrl, isFavorite, isLocked);
    }
}
