/*
 * Handles a tap in the series screen's category list by recording the tapped category on the
 * activity and then loading favorites, loading that category's series, or asking for the parental
 * PIN when the category is locked. It reads and writes the activity's package-private fields
 * directly, so those fields must be set before a tap arrives.
 */
package com.britetro.nexatv.ui.series;

import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SeriesActivity seriesActivity;

    CategoryClickListener(SeriesActivity seriesActivity) {
        this.seriesActivity = seriesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        seriesActivity.selectedCategory = seriesActivity.categoryAdapter.getItem(position);
        // Any category named exactly FAVORITE, such as the one loadCategories inserts at position
        // 0, loads favorites with no lock check.
        if (seriesActivity.selectedCategory.getCatName().equals("FAVORITE")) {
            seriesActivity.viewModel.loadFavorites();
        } else {
            if (!seriesActivity.isCategoryLocked(seriesActivity.selectedCategory.getCatId())) {
                seriesActivity.viewModel.loadCategorySeries(seriesActivity.selectedCategory.getCatId(), seriesActivity.selectedCategory.getStreamCount());
            } else {
                // After a wrong or abandoned PIN nothing is loaded, so the grid keeps showing the
                // previous list.
                seriesActivity.showPinPromptForCategory(seriesActivity.selectedCategory);
            }

        }
        // Replaces the screen's series observers with one that sets the adapter items and scrolls
        // to the top when the list is not empty.
        seriesActivity.viewModel.getSeriesList().removeObservers(seriesActivity);
        seriesActivity.viewModel.getSeriesList().observe(seriesActivity, seriesList -> {
            seriesActivity.seriesAdapter.setItems(seriesList);
            if (seriesList != null && seriesList.size() > 0) {
                seriesActivity.binding.seriesList.scrollToPosition(0);
            }
        });
    }
}
