/*
 * Row type of movie_table: Movie's fields plus a generated localId; the unique index allows one
 * row per id.
 */
package com.britetro.nexatv.data.local.db;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.britetro.nexatv.data.model.Movie;

/**
 * A cached movie, kept under its categoryId; a movie saved again replaces its row.
 */
@Entity(tableName = "movie_table", indices = @Index(value = "id", unique = true))
public class MovieEntity extends Movie {

    /**
     * A REPLACE insert of an existing id deletes the old row and writes a new one with a higher
     * localId, moving that movie to the end of its category's order.
     */
    @PrimaryKey(autoGenerate = true)
    public int localId;

    public MovieEntity(String id, String streamDisplayName, String categoryId, String streamIcon, String backdrop, String viewOrder, String plot, String rating, String genre, String cast, String year, String streamUrl, boolean favorite) {
        super(id, streamDisplayName, categoryId, streamIcon, backdrop, viewOrder, plot, rating, genre, cast, year, streamUrl, favorite);
    }
}
