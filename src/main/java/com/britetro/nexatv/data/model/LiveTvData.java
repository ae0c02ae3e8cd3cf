/*
 * Pairs a list of live streams with a list of live categories so that both can be passed around as
 * one result. The constructor and setters store the lists they are given without copying them, so
 * later changes to a list are seen through this object.
 */
package com.britetro.nexatv.data.model;

import java.util.List;

public class LiveTvData {
    private List<LiveStream> liveStreams;
    private List<LiveCategory> liveCategories;

    /**
     * Either list may be null; nothing here checks the arguments.
     */
    public LiveTvData(List<LiveStream> liveStreams, List<LiveCategory> liveCategories) {
        this.liveStreams = liveStreams;
        this.liveCategories = liveCategories;
    }

    public List<LiveCategory> getLiveCategories() {
        return liveCategories;
    }

    public List<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    public void setLiveCategories(List<LiveCategory> liveCategories) {
        this.liveCategories = liveCategories;
    }

    public void setLiveStreams(List<LiveStream> liveStreams) {
        this.liveStreams = liveStreams;
    }
}
