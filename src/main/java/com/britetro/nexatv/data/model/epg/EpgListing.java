/*
 * Describes one programme guide entry as Gson reads it from JSON, with every value, timestamps
 * included, kept as a String. It implements Serializable, so a LiveShortEpgResponse that holds
 * these entries can be passed whole through Java serialization. Each accessor only gets or sets
 * one private field.
 */
package com.britetro.nexatv.data.model.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgListing implements Serializable {
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("epg_id")
    @Expose
    private String epgId;
    /**
     * id and epgId map to different keys, id and epg_id, and are kept separate.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * start and end are raw text held apart from the two timestamp fields, and nothing here parses
     * them or checks that they agree.
     */
    @SerializedName("start")
    @Expose
    private String start;
    /**
     * Timestamp text must be parsed by the caller, for example with Long.parseLong, which throws
     * on null or non-numeric values.
     */
    @SerializedName("start_timestamp")
    @Expose
    private String startTimestamp;
    @SerializedName("stop_timestamp")
    @Expose
    private String stopTimestamp;
    @SerializedName("title")
    @Expose
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getStart() {
        return start;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStopTimestamp(String stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
