/*
 * Pairs a list of series with a list of series categories so that both can be returned as one
 * result; the lists are stored without copying and there are no setters.
 */
package com.britetro.nexatv.data.model;

import java.util.List;

public class SeriesData {
    private List<Series> series;
    private List<SeriesCategory> seriesCategories;

    /**
     * Either list may be null; nothing here checks the arguments or copies them.
     */
    public SeriesData(List<Series> series, List<SeriesCategory> seriesCategories) {
        this.series = series;
        this.seriesCategories = seriesCategories;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<SeriesCategory> getSeriesCategories() {
        return seriesCategories;
    }
}
