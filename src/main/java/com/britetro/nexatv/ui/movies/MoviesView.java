/*
 * The callback the view model uses to tell the screen that the categories are published.
 */
package com.britetro.nexatv.ui.movies;

interface MoviesView {

    void onCategoriesReady();
}
