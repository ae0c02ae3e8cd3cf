/*
 * Pairs the Info block of a series reply with its list of Season objects, as Gson maps the info
 * and seasons keys. The constructor stores both references unchanged, and the getters return them
 * unchanged.
 */
package com.britetro.nexatv.data.model.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.britetro.nexatv.data.model.Season;

import java.util.List;

public class SeriesInfoResponse {
    @SerializedName("info")
    @Expose
    public Info info;
    @SerializedName("seasons")
    @Expose
    public List<Season> seasons;

    public SeriesInfoResponse(Info info, List<Season> seasons) {
        this.info = info;
        this.seasons = seasons;
    }

    public Info getInfo() {
        return info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }
}
