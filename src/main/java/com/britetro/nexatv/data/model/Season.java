/*
 * Gson model of one season: the JSON keys "season_num" and "episodes" fill the two public fields,
 * which the constructor also sets and the getters return as stored.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Season {

    @SerializedName("season_num")
    @Expose
    public String seasonNum;
    @SerializedName("episodes")
    @Expose
    public List<Episode> episodes;

    public Season(String seasonNum, List<Episode> episodes) {
        this.seasonNum = seasonNum;
        this.episodes = episodes;
    }

    public String getSeasonNum() {
        return seasonNum;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
