/*
 * Holds one series episode (its number, its name and the address to play it), with the JSON keys
 * that Gson maps onto each field.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episode {

    @SerializedName("episode_num")
    @Expose
    public String episodeNum;
    @SerializedName("episode_name")
    @Expose
    public String episodeName;
    @SerializedName("stream_url")
    @Expose
    public String streamUrl;

    /**
     * The number is kept as a String, so episodes sort as text unless a caller parses it: "10"
     * comes before "9".
     */
    public Episode(String episodeNum, String episodeName, String streamUrl) {
        this.episodeNum = episodeNum;
        this.episodeName = episodeName;
        this.streamUrl = streamUrl;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
