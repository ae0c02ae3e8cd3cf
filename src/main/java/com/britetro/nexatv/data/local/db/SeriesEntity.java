/*
 * Row type of series_table: Series' fields plus a generated localId; the unique index allows one
 * row per id.
 */
package com.britetro.nexatv.data.local.db;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.britetro.nexatv.data.model.Series;

/**
 * A cached series, kept under its catid; a series saved again replaces its row.
 */
@Entity(tableName = "series_table", indices = @Index(value = "id", unique = true))
public class SeriesEntity extends Series {

    /**
     * A REPLACE insert of an existing id deletes the old row and writes a new one with a higher
     * localId, moving that series to the end of its catid's order.
     */
    @PrimaryKey(autoGenerate = true)
    public int localId;

    public SeriesEntity(String id, String title, String icon, String catid, String iconBig, String backdrop, String genre, String plot, String cast, String rating, String director, String releaseDate, int viewOrder, boolean favorite) {
        super(id, title, icon, catid, iconBig, backdrop, genre, plot, cast, rating, director, releaseDate, viewOrder, favorite);
    }
}
