package com.britetro.nexatv.data.local.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.britetro.nexatv.data.model.LiveCategory;

/**
 * A saved live category; localId keeps the order in which the list was saved.
 */
@Entity(tableName = "live_category_table")
public class LiveCategoryEntity extends LiveCategory {

    /**
     * Generated keys increase with each insert, so ORDER BY localId returns categories in the
     * order they were saved.
     */
    @PrimaryKey(autoGenerate = true)
    public int localId;

    public LiveCategoryEntity(String id, String categoryName, Integer categoryType, String categoryIcon, String viewOrder, Integer chCount, Boolean isLocked, Integer parent) {
        super(id, categoryName, categoryType, categoryIcon, viewOrder, chCount, isLocked, parent);
    }
}
