/*
 * Holds one series category as read from JSON: id, name, icon, lock flag, stream count, order and
 * parent id. isLocked and streamCount are private but annotated, so Gson fills them the same way
 * as the public fields. Both are boxed and are null when their keys are missing. The Java names
 * differ from the JSON keys, so the annotations decide what each field is read from.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesCategory {

    @SerializedName("id")
    @Expose
    public String catId;

    @SerializedName("category_name")
    @Expose
    public String catName;

    @SerializedName("category_icon")
    @Expose
    public String catIcon;

    /**
     * A nullable Boolean; check it for null before using getLocked() in a condition, or it throws
     * a NullPointerException.
     */
    @SerializedName("isLocked")
    @Expose
    private Boolean isLocked;

    /**
     * Null, not 0, when the JSON has no "stream_count" key.
     */
    @SerializedName("stream_count")
    @Expose
    private Integer streamCount;

    /**
     * A String, so ordering by it compares text unless it is parsed first: "10" comes before "2".
     */
    @SerializedName("cat_order")
    @Expose
    public String catOrder;

    @SerializedName("parent_id")
    @Expose
    public String parentId;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor; the
     * order of its arguments matches the order of the fields.
     */
    public SeriesCategory(String catId, String catName, String catIcon, Boolean isLocked, Integer streamCount, String catOrder, String parentId) {
        this.catId = catId;
        this.catName = catName;
        this.catIcon = catIcon;
        this.isLocked = isLocked;
        this.streamCount = streamCount;
        this.catOrder = catOrder;
        this.parentId = parentId;
    }

    public String getCatIcon() {
        return catIcon;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatOrder() {
        return catOrder;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getStreamCount() {
        return streamCount;
    }

    public void setCatIcon(String catIcon) {
        this.catIcon = catIcon;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatOrder(String catOrder) {
        this.catOrder = catOrder;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setStreamCount(Integer streamCount) {
        this.streamCount = streamCount;
    }
}
