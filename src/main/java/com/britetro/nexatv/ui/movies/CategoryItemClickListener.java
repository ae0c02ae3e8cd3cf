/*
 * Handles a tap on a category row. It stores the tapped category in the activity's shared
 * selectedCategory field. It then asks the view model for favorites or for that category's movies,
 * or shows the PIN dialog instead when the category is locked. The results come back through the
 * view model's movies LiveData, whose observer this listener registers again on every tap.
 */
package com.britetro.nexatv.ui.movies;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    private final MoviesActivity moviesActivity;

    CategoryItemClickListener(MoviesActivity moviesActivity) {
        this.moviesActivity = moviesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        moviesActivity.selectedCategory = moviesActivity.categoryAdapter.getCategory(position);

        if (moviesActivity.selectedCategory.getCatName().equals("FAVORITE")) {
            moviesActivity.viewModel.loadFavorites();
        } else {
            // A locked category loads nothing here. Only a matching PIN entered in
            // showLockedCategoryDialog loads its movies.
            if (!moviesActivity.isCategoryLocked(moviesActivity.selectedCategory.getCatId())) {
                moviesActivity.viewModel.loadCategoryMovies(moviesActivity.selectedCategory.getCatId(),
                        moviesActivity.selectedCategory.getStreamCount());
            } else {
                moviesActivity.showLockedCategoryDialog(moviesActivity.selectedCategory);
            }
        }

        // Each tap replaces the screen's movies observers with one that also jumps the grid back
        // to the top when the list is not empty.
        moviesActivity.viewModel.getMoviesLiveData().removeObservers(moviesActivity);
        moviesActivity.viewModel.getMoviesLiveData().observe(moviesActivity,
                items -> {
                    moviesActivity.movieAdapter.setItems(items);
                    if (items != null && items.size() > 0) {
                        moviesActivity.binding.moviesList.scrollToPosition(0);
                    }
                }
        );
    }
}
