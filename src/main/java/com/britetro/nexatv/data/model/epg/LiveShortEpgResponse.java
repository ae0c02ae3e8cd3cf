/*
 * Wraps the epg_listings array as a list of EpgListing; if the key is absent, the getter returns
 * null rather than an empty list.
 */
package com.britetro.nexatv.data.model.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveShortEpgResponse implements Serializable {
    @SerializedName("epg_listings")
    @Expose
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }
}
