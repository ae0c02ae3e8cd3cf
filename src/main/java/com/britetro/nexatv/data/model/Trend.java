/*
 * Holds one trending entry as read from JSON: id, type, title and icon. The type tells which kind
 * of content the id refers to. There are no setters, so after creation the public fields can
 * change only through direct writes.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trend {

    @SerializedName("id")
    @Expose
    public String id;
    /**
     * The Java name differs from the key: streamType is read from "type", so renaming the field
     * does not change which key is read.
     */
    @SerializedName("type")
    @Expose
    public String streamType;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Read from "icon", not "stream_icon" as in LiveStream and Movie.
     */
    @SerializedName("icon")
    @Expose
    public String streamIcon;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor.
     */
    public Trend(String id, String streamType, String title, String streamIcon) {
        this.id = id;
        this.streamType = streamType;
        this.title = title;
        this.streamIcon = streamIcon;
    }

    public String getId() {
        return id;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getTitle() {
        return title;
    }
}
