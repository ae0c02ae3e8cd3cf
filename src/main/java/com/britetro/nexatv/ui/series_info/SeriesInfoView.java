/*
 * Callbacks the view model forwards to its navigator for favorite and trailer clicks.
 */
package com.britetro.nexatv.ui.series_info;

interface SeriesInfoView {
    void onFavoriteClicked();
    void onTrailerClicked();
}
