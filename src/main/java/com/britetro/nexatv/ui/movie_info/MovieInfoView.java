/*
 * Defines click actions that MovieInfoViewModel forwards to the activity through its navigator.
 */
package com.britetro.nexatv.ui.movie_info;

interface MovieInfoView {
    void onFavoriteClick();

    void onPlayClick();

    void onTrailerClick();


}
