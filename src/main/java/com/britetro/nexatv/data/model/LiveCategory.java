/*
 * Holds one live TV category as read from JSON: its id, name, type, icon, display order, channel
 * count, lock flag and parent category. Each @SerializedName gives the JSON key for the field
 * below it. @Expose has an effect only if the Gson instance is built to ignore fields that lack
 * it. Every field is a boxed type, so a key missing from the JSON leaves that field null rather
 * than 0 or false.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveCategory {

    /**
     * The id is a String here, while LiveStream.categoryId is an Integer, so matching a stream to
     * its category needs a conversion.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("category_name")
    @Expose
    public String categoryName;
    @SerializedName("category_type")
    @Expose
    public Integer categoryType;
    @SerializedName("category_icon")
    @Expose
    public String categoryIcon;
    /**
     * A String, so ordering by it compares text: "10" sorts before "2" unless it is parsed first.
     */
    @SerializedName("view_order")
    @Expose
    public String viewOrder;

    @SerializedName("ch_count")
    @Expose
    public Integer chCount;
    @SerializedName("isLocked")
    @Expose
    public Boolean isLocked;
    /**
     * May be null when the category has no parent key in the JSON.
     */
    @SerializedName("parent")
    @Expose
    public Integer parent;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor. Gson
     * creates the object without any constructor and then sets the fields straight from the JSON.
     */
    public LiveCategory(String id, String categoryName, Integer categoryType, String categoryIcon, String viewOrder, Integer chCount, Boolean isLocked, Integer parent) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.categoryIcon = categoryIcon;
        this.viewOrder = viewOrder;
        this.chCount = chCount;
        this.isLocked = isLocked;
        this.parent = parent;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public Integer getChCount() {
        return chCount;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed value, so it can be null; using it directly in an if statement unboxes it
     * and throws a NullPointerException when it is null.
     */
    public Boolean getLocked() {
        return isLocked;
    }

    public Integer getParent() {
        return parent;
    }

    public String getViewOrder() {
        return viewOrder;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public void setChCount(Integer chCount) {
        this.chCount = chCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public void setViewOrder(String viewOrder) {
        this.viewOrder = viewOrder;
    }
}
