/*
 * Shows one movie's details, identified by the "id" intent extra. The view model loads the movie,
 * and a LiveData observer stores it in movieInfo and sets the favorite label. Clicks reach this
 * activity through the view model, which calls the MovieInfoView methods. Favorite and play do
 * nothing until movieInfo is set. Play picks the highest-quality non-empty stream URL and opens it
 * in the player chosen by the stored player type.
 */
package com.britetro.nexatv.ui.movie_info;

import com.britetro.nexatv.R;

import base.BaseActivity;

import app.databinding.MovieInfoBinding;

import factory.ViewModelFactory;

import utils.ExternalPlayerUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.nexatv.data.model.MovieInfoResponse;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;
import com.britetro.nexatv.ui.youtube.YouTubePlayerActivity;

public class MovieInfoActivity extends BaseActivity<MovieInfoBinding, MovieInfoViewModel> implements MovieInfoView {


    /**
     * Written by MovieInfoActivityInjector and read in createViewModel.
     */
    ViewModelFactory viewModelFactory;
    MovieInfoViewModel viewModel;
    MovieInfoBinding binding;
    /**
     * Null until the LiveData emits.
     */
    private MovieInfoResponse movieInfo;


    private boolean isFavorite(String id) {
        return viewModel.getDataManager().isFavoriteMovie(id);
    }

    /**
     * Stores 0 to clear the favorite or 1 to set it, then changes the label to match the new
     * state.
     */
    private void toggleFavorite(String id) {
        if (isFavorite(id)) {
            viewModel.updateFavoriteState(0, id);
            binding.playButton.setText(getResources().getString(R.string.add_favorite));
        } else {
            viewModel.updateFavoriteState(1, id);
            binding.playButton.setText(getResources().getString(R.string.remove_favorite));
        }
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public MovieInfoViewModel createViewModel() {
        // Uses the injected factory because MovieInfoViewModel has no no-argument constructor. The
        // result is also kept in the field that onCreate uses.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieInfoViewModel.class);
        return viewModel;
    }

    @Override
    public void onFavoriteClick() {
        // movieInfo is set only once the LiveData emits; a click before that does nothing.
        if (movieInfo == null) return;
        toggleFavorite(movieInfo.getId());
    }

    @Override
    public void onPlayClick() {
        if (movieInfo == null) return;
        // Quality order is 4K, 1080p, 720p, then 480p, and the first non-empty URL wins. For
        // example, an empty 4K with a set 1080p gives 1080p. If all four are empty, the link stays
        // "".
        String streamLink = "";
        if (!movieInfo.getStreamUrl().get_4k().equals("")) {
            streamLink = movieInfo.getStreamUrl().get_4k();
        } else if (!movieInfo.getStreamUrl().get_1080p().equals("")) {
            streamLink = movieInfo.getStreamUrl().get_1080p();
        } else if (!movieInfo.getStreamUrl().get_720p().equals("")) {
            streamLink = movieInfo.getStreamUrl().get_720p();
        } else if (!movieInfo.getStreamUrl().get_480p().equals("")) {
            streamLink = movieInfo.getStreamUrl().get_480p();
        }

        // Type 0 opens VodVlcActivity and 1 opens VodActivity, both receiving "stream_name" and
        // "stream_link". Type 2 uses playWithMxPlayer. Any other value uses playWithVlc. Each
        // external player is first checked by package name, and installApp is offered when that
        // package is missing.
        int player =  viewModel.getDataManager().getPlayerType();
        if (player == 0) {
            Intent vodVlc = new Intent(MovieInfoActivity.this, VodVlcActivity.class);
            vodVlc.putExtra("stream_name", movieInfo.getTitle());
            vodVlc.putExtra("stream_link", streamLink);
            startActivity(vodVlc);
        } else if (player == 1) {
            Intent vod = new Intent(MovieInfoActivity.this, VodActivity.class);
            vod.putExtra("stream_name", movieInfo.getTitle());
            vod.putExtra("stream_link", streamLink);
            startActivity(vod);
        } else if (player == 2) {
            String packageName = "com.mxtech.videoplayer.ad";
            if (ExternalPlayerUtils.isAppInstalled(MovieInfoActivity.this,packageName)){
                ExternalPlayerUtils.playWithMxPlayer(MovieInfoActivity.this, Uri.parse(streamLink));
            }else{
                ExternalPlayerUtils.installApp(MovieInfoActivity.this, packageName);
            }
        }else{

            String packageName = "org.videolan.vlc";
            if (ExternalPlayerUtils.isAppInstalled(MovieInfoActivity.this,packageName)){
                ExternalPlayerUtils.playWithVlc(MovieInfoActivity.this, Uri.parse(streamLink));
            }else{
                ExternalPlayerUtils.installApp(MovieInfoActivity.this,packageName);
            }
        }
    }

    @Override
    public void onTrailerClick() {
        // The trailer link is passed under the "trailer_link" extra.
        Intent youtube = new Intent(MovieInfoActivity.this, YouTubePlayerActivity.class);
        youtube.putExtra("trailer_link", movieInfo.getTrailer());
        startActivity(youtube);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read after super.onCreate; viewModel here is the instance createViewModel stored.
        binding = getViewDataBinding();
        viewModel.setNavigator(this);

        String id = getIntent().getStringExtra("id");

        // Without an id nothing loads and movieInfo stays null, so the favorite and play handlers
        // return early.
        if (id != null) {

            viewModel.loadMovieInfo(id);

            // The observer is tied to this activity's lifecycle and runs again on every emission.
            viewModel.getMovieInfoLiveData().observe(this, info -> {

                movieInfo = info;
                // favoriteButton is made visible only when the movie has a non-empty trailer.
                if (!movieInfo.getTrailer().isEmpty()) {
                    binding.favoriteButton.setVisibility(View.VISIBLE);
                }

                // The label reflects the stored favorite state each time movie data arrives.
                if (isFavorite(movieInfo.getId())) {
                    binding.playButton.setText(getResources().getString(R.string.remove_favorite));
                } else {
                    binding.playButton.setText(getResources().getString(R.string.add_favorite));
                }
            });
        }
    }
}
