/*
 * Shows trending titles in a grid whose column count comes from ScreenUtils, filled from the view
 * model's LiveData once loadTrends has been started. A click opens a detail screen with the item's
 * id in the id extra and a shared-element transition on the item's banner image. MovieInfoActivity
 * opens when the stream type is movie, and SeriesInfoActivity opens for any other type.
 */
package com.britetro.nexatv.ui.trends;

import com.britetro.nexatv.R;

import adapters.TrendsAdapter;

import factory.ViewModelFactory;

import base.BaseActivity;

import app.databinding.ListBaseBinding;

import trending.TrendsViewModel;

import app.device.ScreenUtils;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.nexatv.data.model.Trend;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;
import com.britetro.nexatv.utils.GridLayoutManager;


public class TrendsActivity extends BaseActivity implements TrendsAdapter.OnItemClickListener {

    ListBaseBinding binding;

    /**
     * Set through TrendsInjector before createViewModel builds TrendsViewModel from it.
     */
    ViewModelFactory viewModelFactory;

    TrendsViewModel viewModel;
    private TrendsAdapter adapter;

    @Override
    public TrendsViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrendsViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ListBaseBinding) getViewDataBinding();
        viewModel.setNavigator(this);
        // Loading starts before the observer is attached in setupRecycler; LiveData delivers its
        // current value when observing begins, so an early result is still shown.
        viewModel.loadTrends();
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new TrendsAdapter(this, this);
        int spanCount = ScreenUtils.getGridColumnCount(this);
        binding.itemList.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                this,
                spanCount,
                GridLayoutManager.VERTICAL,
                false);
        binding.itemList.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not re-measure the list itself.
        binding.itemList.setHasFixedSize(true);

        observeTrends();
    }

    private void observeTrends() {
        viewModel.getTrends().observe(this, trends -> adapter.setItems(trends));
    }

    @Override
    public void onItemClick(View view, int position) {
        Trend trend = adapter.getItem(position);
        if (trend.getStreamType().equals("movie")) {
            Intent intent = new Intent(this, MovieInfoActivity.class);
            intent.putExtra("id", trend.getId());

            // The shared view is the clicked item's iv_banner, paired with the trend_shared_poster
            // transition name; the view with that name on the target screen receives the
            // animation.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    view.findViewById(R.id.iv_banner), getString(R.string.trend_shared_poster));

            startActivity(intent, options.toBundle());
        } else {
            Intent intent = new Intent(this, SeriesInfoActivity.class);
            // SeriesInfoActivity reads this value with getStringExtra and loads nothing when it is
            // absent.
            intent.putExtra("id", trend.getId());

            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    view.findViewById(R.id.iv_banner), getString(R.string.trend_shared_poster));

            startActivity(intent, options.toBundle());
        }
    }
}
