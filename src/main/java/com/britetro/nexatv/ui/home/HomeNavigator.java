/*
 * Lists the home-screen actions that the view model forwards to its view. HomeActivity implements
 * each one by starting a screen, showing the exit dialog or refreshing data.
 */
package com.britetro.nexatv.ui.home;

interface HomeNavigator {
    void onNetFlixMovies();
    void onTopMovies();
    void onMoviesCategories();
    void onTopSeries();
    void onQuranSeries();
    void onSeriesCategories();
    void onTrends();
    void onSettings();
    void onExit();
    void onRefreshDb();
    void openLivePlayer();
    void onKidsMovies();
}
