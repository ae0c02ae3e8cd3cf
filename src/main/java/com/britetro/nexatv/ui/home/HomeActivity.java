/*
 * Shows the home screen: two horizontal rows of the latest movies and series, a welcome line and
 * the account expiry date. Its buttons reach this class through the view model via HomeNavigator.
 * The view model is created from the injected factory and loads both lists, and the activity
 * observes its LiveData to fill the adapters. Most navigator methods start another screen with a
 * string "id" extra. Item clicks open a detail screen with a shared-element transition on the
 * poster, and both back and exit ask for confirmation before finishing.
 */
package com.britetro.nexatv.ui.home;

import com.britetro.nexatv.R;

import adapter.MoviesAdapter;
import adapter.SeriesAdapter;

import factory.ViewModelFactory;

import base.BaseActivity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivityHomeBinding;

import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.ui.live.LiveActivity;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import com.britetro.nexatv.ui.movies.MoviesActivity;
import com.britetro.nexatv.ui.series.SeriesActivity;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;
import com.britetro.nexatv.ui.settings.SettingsActivity;
import com.britetro.nexatv.ui.trends.TrendsActivity;

import java.util.Date;

public class HomeActivity extends BaseActivity implements HomeNavigator
        , MoviesAdapter.MovieClickListener, SeriesAdapter.SeriesClickListener {

    private HomeViewModel viewModel;

    private ActivityHomeBinding binding;
    private MoviesAdapter movieAdapter;
    private SeriesAdapter seriesAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Must be set by HomeActivityInjector before createViewModel runs; it is package-private so
     * the injector can assign it.
     */
    ViewModelFactory viewModelFactory;

    @Override
    public void openLivePlayer() {
        // Player type 0 sends one player label, and types 1 to 3 send the other. Any other value
        // matches no case, so nothing is opened. Both branches open the same LiveActivity and
        // differ only in the "id" extra.
        int playerType = viewModel.getDataManager().getPlayerType();
        switch (playerType) {
            case 0:
                Intent intent = new Intent(HomeActivity.this, LiveActivity.class);
                intent.putExtra("id", "VLC Player");
                startActivity(intent);
                break;
            case 1:case 2: case 3:
                Intent intent2 = new Intent(HomeActivity.this, LiveActivity.class);
                intent2.putExtra("id", "EXOPlayer");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onMovieClick(View view, int position) {
        // position comes from the adapter click. The movie's id is passed on as the "id" extra.
        Movie movie = movieAdapter.getItem(position);
        Intent intent = new Intent(HomeActivity.this, MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        // The clicked row's ico view is the shared element. Its transition name must match
        // getString(R.string.transition_image) in the target layout for the animation to pair the
        // two views.
        View imageView = view.findViewById(R.id.ico);

        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                HomeActivity.this,
                imageView,
                getString(R.string.transition_image)).toBundle()
        );
    }

    @Override
    public void onSeriesClick(View view, int position) {
        // Same flow as onMovieClick, but it opens the series detail screen with the series id.
        Series series = seriesAdapter.getItem(position);
        Intent intent = new Intent(HomeActivity.this, SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());
        View imageView = view.findViewById(R.id.ico);

        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                HomeActivity.this,
                imageView,
                getString(R.string.transition_image)).toBundle()
        );
    }

    @Override
    public HomeViewModel createViewModel() {
        // Scoped to this activity, so the same HomeViewModel survives configuration changes and
        // keeps its loaded lists. This is also the only place the viewModel field is assigned.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    private void setupRecyclerViews() {
        // Each list gets its own layout manager, because one LinearLayoutManager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        binding.seriesRecyclerView.setLayoutManager(layoutManager2);
        // Tells the list that its own size does not depend on the adapter contents, which lets it
        // skip a full relayout when items change.
        binding.seriesRecyclerView.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(this, this);
        binding.seriesRecyclerView.setAdapter(seriesAdapter);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        binding.moviesRecyclerView.setLayoutManager(layoutManager1);
        binding.moviesRecyclerView.setHasFixedSize(true);
        movieAdapter = new MoviesAdapter(this, this);
        binding.moviesRecyclerView.setAdapter(movieAdapter);

        // Must run after both adapters exist, because the observers call setItems on them.
        observeLiveData();

        // The welcome string is a format pattern that receives the stored username.
        binding.welcomeText.setText(String.format(getString(R.string.welcome), viewModel.getDataManager().getUsername()));
        binding.expiryDateText.setText(viewModel.getDataManager().getExpiryDate());
    }

    private void observeLiveData() {
        viewModel.getLatestMovies().observe(this, movies -> movieAdapter.setItems(movies));
        viewModel.getLatestSeries().observe(this, series -> seriesAdapter.setItems(series));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must already have been set by createViewModel at this point, because nothing
        // else assigns it; otherwise the next line would throw.
        binding = (ActivityHomeBinding) getViewDataBinding();
        viewModel.setNavigator(this);

        // Loading starts before the observers are attached in setupRecyclerViews. Results go into
        // LiveData, which hands the latest value to an observer when it is registered, so nothing
        // is lost.
        viewModel.loadLatestMovies();
        viewModel.loadLatestSeries();

        setupRecyclerViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // id of the view model variable in the layout binding
    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onKidsMovies() {
        Intent intent = new Intent(HomeActivity.this, MoviesActivity.class);
        // The movie and series shortcuts differ only in their target screen and this "id" string,
        // which is the only extra they pass.
        intent.putExtra("id", "kids");
        startActivity(intent);
    }

    @Override
    public void onNetFlixMovies() {
        Intent intent = new Intent(HomeActivity.this, MoviesActivity.class);
        intent.putExtra("id", "movies_netflix");
        startActivity(intent);
    }

    @Override
    public void onTopMovies() {
        Intent intent = new Intent(HomeActivity.this, MoviesActivity.class);
        intent.putExtra("id", "movies_top");
        startActivity(intent);
    }

    @Override
    public void onMoviesCategories() {
        Intent intent = new Intent(HomeActivity.this, MoviesActivity.class);
        intent.putExtra("id", "movies_cat");
        startActivity(intent);
    }

    @Override
    public void onTopSeries() {
        Intent intent = new Intent(HomeActivity.this, SeriesActivity.class);
        intent.putExtra("id", "series_top");
        startActivity(intent);
    }

    @Override
    public void onQuranSeries() {
        Intent intent = new Intent(HomeActivity.this, SeriesActivity.class);
        intent.putExtra("id", "series_quran");
        startActivity(intent);
    }

    @Override
    public void onSeriesCategories() {
        Intent intent = new Intent(HomeActivity.this, SeriesActivity.class);
        intent.putExtra("id", "series_cat");
        startActivity(intent);
    }

    @Override
    public void onTrends() {
        // Opens trends with no extras, unlike the movie and series screens.
        startActivity(new Intent(HomeActivity.this, TrendsActivity.class));
    }

    @Override
    public void onSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onExit() {
        buildExitDialog();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it shows the same confirmation dialog as the
        // exit button.
        buildExitDialog();
    }

    @Override
    public void onRefreshDb() {
        // Reloads both rows, then rewrites the stored timing state. With now = 1,000,000 ms, the
        // refresh time becomes 1,900,000 (15 minutes on) and the expiry time becomes 87,400,000
        // (24 hours on).
        viewModel.loadLatestMovies();
        viewModel.loadLatestSeries();
        Date date = new Date();
        long now = date.getTime();
        // 24 hours is 86,400,000 ms, which still fits in an int, so the int product cannot
        // overflow; 15 minutes is 900,000 ms.
        long expiryInMillis = 24 * 60 * 60 * 1000;
        long refreshInMillis = 15 * 60 * 1000;
        long newTime = now + refreshInMillis;
        viewModel.getDataManager().setRefreshTime(newTime);
        viewModel.getDataManager().saveChanges();
        viewModel.getDataManager().setLastUpdate(now);
        viewModel.getDataManager().clearCache();
        viewModel.getDataManager().setExpiryTime(now + expiryInMillis);
        viewModel.getDataManager().resetSettings();
        viewModel.getDataManager().refreshData();
    }

    private void buildExitDialog() {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // The ids looked up below must exist in dialog_exit_app, or findViewById returns null and
        // the setText calls throw.
        final View alertLayout = this.getLayoutInflater().inflate(R.layout.dialog_exit_app, null);
        final Button dismissButton = alertLayout.findViewById(R.id.action_cancel);
        final Button actionButton = alertLayout.findViewById(R.id.action_button);
        final TextView title = alertLayout.findViewById(R.id.dialog_title);
        final TextView message = alertLayout.findViewById(R.id.msg);
        actionButton.setText(getResources().getString(R.string.yes));
        message.setText(getResources().getString(R.string.are_you_sure));
        title.setText(getResources().getString(R.string.Exit));
        builder.setView(alertLayout);
        final android.app.AlertDialog dialog = builder.create();
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Yes dismisses the dialog and then finishes the activity; cancel only dismisses it.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismissing before finish avoids leaking the dialog window when the activity is
                // destroyed.
                finish();
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
