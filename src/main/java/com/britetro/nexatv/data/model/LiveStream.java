/*
 * Holds one live channel: the display fields and stream address read from JSON under the annotated
 * keys, and three fields without annotations (streamId, isFavorite and isLocked). The archive,
 * EPG, favourite and lock flags are ints, not booleans, so callers test them against numbers.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStream {

    /**
     * A boxed Integer, so it is null when the JSON has no "id" key; streamId below is a separate
     * int.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("stream_display_name")
    @Expose
    public String streamDisplayName;

    @SerializedName("category_id")
    @Expose
    public Integer categoryId;

    @SerializedName("stream_icon")
    @Expose
    public String streamIcon;

    @SerializedName("view_order")
    @Expose
    public Integer viewOrder;
    /**
     * A primitive int, so a key missing from the JSON leaves it at 0 rather than null.
     */
    @SerializedName("tv_archive")
    @Expose
    public int tvArchive;
    @SerializedName("has_epg")
    @Expose
    public int hasEPG;
    @SerializedName("stream_url")
    @Expose
    public String streamUrl;
    private int streamId;
    /**
     * Like isLocked, these public int fields carry no annotation, so only the constructor, the
     * setters or direct writes set them when Gson keeps only exposed fields.
     */
    public int isFavorite;
    public int isLocked;

    /**
     * The first argument is streamId, not id; mixing the two up gives no compiler error because
     * both are integers.
     */
    public LiveStream(int streamId, Integer id, String streamDisplayName, Integer categoryId, String streamIcon, Integer viewOrder, int tvArchive, int hasEPG, String streamUrl, int isFavorite, int isLocked) {
        this.streamId = streamId;
        this.id = id;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.viewOrder = viewOrder;
        this.tvArchive = tvArchive;
        this.hasEPG = hasEPG;
        this.streamUrl = streamUrl;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getHasEPG() {
        return hasEPG;
    }

    public Integer getId() {
        return id;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public String getStreamDisplayName() {
        return streamDisplayName;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public Integer getViewOrder() {
        return viewOrder;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setHasEPG(int hasEPG) {
        this.hasEPG = hasEPG;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public void setStreamDisplayName(String streamDisplayName) {
        this.streamDisplayName = streamDisplayName;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public void setViewOrder(Integer viewOrder) {
        this.viewOrder = viewOrder;
    }
}
