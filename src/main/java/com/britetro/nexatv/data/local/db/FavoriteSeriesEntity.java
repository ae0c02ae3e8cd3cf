/*
 * Row type of favorite_series_table: Series' fields plus a generated localId; the unique index
 * keeps one favourite per series id.
 */
package com.britetro.nexatv.data.local.db;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.britetro.nexatv.data.model.Series;

/**
 * A favourite series: a copy of its cached row, so it outlives the series cache.
 */
@Entity(tableName = "favorite_series_table", indices = @Index(value = "id", unique = true))
public class FavoriteSeriesEntity extends Series {

    /**
     * SeriesDao's INSERT OR REPLACE deletes a row with the same id and inserts a new one with a
     * higher localId, so a series added again moves to the end of the list read by localId.
     */
    @PrimaryKey(autoGenerate = true)
    public int localId;

    public FavoriteSeriesEntity(String id, String title, String icon, String catid, String iconBig, String backdrop, String genre, String plot, String cast, String rating, String director, String releaseDate, int viewOrder, boolean favorite) {
        super(id, title, icon, catid, iconBig, backdrop, genre, plot, cast, rating, director, releaseDate, viewOrder, favorite);
    }
}
