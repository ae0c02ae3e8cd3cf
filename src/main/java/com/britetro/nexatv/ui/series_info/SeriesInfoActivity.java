/*
 * Shows one series, loaded by the id extra: the view model fetches its info and posts it through
 * LiveData, and bindSeriesInfo fills one list with the seasons and the other with the chosen
 * season's episodes. Picking a season swaps the episode list. Picking an episode opens it with the
 * player type kept in stored settings: either an in-app player activity that receives stream_name
 * and stream_link extras, or an external app found by its package name. Favorite state lives in
 * the data manager, and the play button's label is set from it on creation and after each toggle.
 */
package com.britetro.nexatv.ui.series_info;

import com.britetro.nexatv.R;

import app.databinding.SeriesInfoBindingBase;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;

import factory.ViewModelFactory;

import base.BaseActivity;

import utils.ExternalPlayerUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.nexatv.data.model.Episode;
import com.britetro.nexatv.data.model.series.SeriesInfoResponse;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;
import com.britetro.nexatv.ui.youtube.YouTubePlayerActivity;

import java.util.List;

public class SeriesInfoActivity extends BaseActivity implements SeriesInfoView {

    SeriesInfoBindingBase binding;

    /**
     * Must be set through SeriesInfoInjector before createViewModel runs, because
     * ViewModelProviders uses it to build SeriesInfoViewModel.
     */
    ViewModelFactory viewModelFactory;

    SeriesInfoViewModel viewModel;

    private EpisodeAdapter episodeAdapter;
    private SeasonAdapter seasonAdapter;

    private String seriesId;
    private SeriesInfoResponse seriesInfo; // Store series info

    @Override
    public SeriesInfoViewModel createViewModel() {
        // ViewModelProviders returns the view model kept for this activity's scope, so a recreated
        // activity gets the same instance along with its loaded response.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.series_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SeriesInfoBindingBase) getViewDataBinding();

        // The view model's favorite and trailer notifications cast the navigator to
        // SeriesInfoView, so it has to be set before those clicks arrive.
        viewModel.setNavigator(this);

        // Without an id extra nothing is loaded, and the button keeps the label from the layout.
        seriesId = getIntent().getStringExtra("id");
        if (seriesId != null) {
            viewModel.loadSeriesInfo(seriesId);
            // Observing after the load has started loses nothing: the request finishes
            // asynchronously, and LiveData hands its current value to an observer as soon as that
            // observer becomes active.
            viewModel.getResponseLiveData().observe(this, response -> bindSeriesInfo(response));

            // Check if the series is favorite and update the button label
            if (isFavorite(seriesId)) {
                binding.playButton.setText(getResources().getString(R.string.btn_favorite_remove));
            } else {
                binding.playButton.setText(getResources().getString(R.string.action_add_favorite));
            }
        }
    }

    private boolean isFavorite(String seriesId) {
        // Check if the series is in the favorites list
        return viewModel.getDataManager().isFavorite(seriesId);
    }

    /**
     * Runs for every response that LiveData delivers and builds both adapters again, so click
     * listeners and episode lists from an earlier response are replaced rather than merged.
     */
    private void bindSeriesInfo(SeriesInfoResponse response) {
        this.seriesInfo = response; // Store the series info
        // The favoriteButton is made visible only when the response carries a non-empty trailer
        // string; otherwise it keeps the visibility set in the layout.
        if (!response.getInfo().getTrailer().isEmpty()) {
            binding.favoriteButton.setVisibility(View.VISIBLE);
        }
        episodeAdapter = new EpisodeAdapter(this);
        seasonAdapter = new SeasonAdapter(this, response.getSeasons());

        // binding.seasonList holds the episode adapter and binding.episodeList holds the season
        // adapter; the click listeners below follow the same pairing.
        binding.seasonList.setAdapter(episodeAdapter);
        binding.episodeList.setAdapter(seasonAdapter);

        // A click at position p shows the episodes of getSeasons().get(p), the same list the
        // season adapter was built from.
        binding.episodeList.setOnItemClickListener((parent, view, position, id) -> showEpisodes(response.getSeasons().get(position).getEpisodes()));

        // With at least one season, the first season's episodes are shown at once; with none, the
        // episode adapter is left without data.
        if (response.getSeasons().size() > 0)
            showEpisodes(response.getSeasons().get(0).getEpisodes());

        binding.seasonList.setOnItemClickListener((parent, view, position, id) -> {
            Episode episode = episodeAdapter.getItem(position);
            String url = episode.streamUrl;

            // The stored type picks the target: 0 and 1 open the two in-app player activities. 2
            // and any other value pass the parsed URI to an external app when its package is
            // installed, and otherwise call ExternalPlayerUtils.installApp for that package.
            int player = viewModel.getDataManager().getPlayerType();
            if (player == 0) {  // Internal VLC player
                Intent intent = new Intent(this, VodVlcActivity.class);
                intent.putExtra("stream_name", episode.getEpisodeName());
                intent.putExtra("stream_link", url);
                startActivity(intent);
            } else if (player == 1) {
                // VodActivity reads exactly these two extra names from its intent, taking the
                // title from stream_name and the URL from stream_link.
                Intent intent = new Intent(this, VodActivity.class);
                intent.putExtra("stream_name", episode.getEpisodeName());
                intent.putExtra("stream_link", url);
                startActivity(intent);
            } else if (player == 2) {  // MX Player
                if (ExternalPlayerUtils.isAppInstalled(this, "com.mxtech.videoplayer.ad")) {
                    Uri uri = Uri.parse(url);
                    ExternalPlayerUtils.playWithMxPlayer(this, uri);
                } else {
                    ExternalPlayerUtils.installApp(this, "com.mxtech.videoplayer.ad");
                }
            } else { // VLC Player
                if (ExternalPlayerUtils.isAppInstalled(this, "org.videolan.vlc")) {
                    Uri uri = Uri.parse(url);
                    ExternalPlayerUtils.playWithVlc(this, uri);
                } else {
                    ExternalPlayerUtils.installApp(this, "org.videolan.vlc");
                }
            }
        });
    }

    /**
     * Replaces the episode adapter's data, then moves focus to that list and selects its first
     * row, so remote or keypad navigation lands on the first episode after a season is picked.
     */
    private void showEpisodes(List<Episode> episodes) {
        episodeAdapter.setEpisodes(episodes);
        episodeAdapter.notifyDataSetChanged();
        // Clearing focus first lets the requests below take effect even when the list already
        // holds focus; requestFocusFromTouch leaves touch mode, where requestFocus alone can fail.
        binding.seasonList.clearFocus();
        binding.seasonList.requestFocus();
        binding.seasonList.requestFocusFromTouch();
        binding.seasonList.setSelection(0);
    }

    @Override
    public void onFavoriteClicked() {
        toggleFavorite(seriesId);
    }

    @Override
    public void onTrailerClicked() {
        Intent youtubeView = new Intent(this, YouTubePlayerActivity.class);
        // seriesInfo is assigned only in bindSeriesInfo, so the link passed here is the trailer of
        // the last response that was bound.
        youtubeView.putExtra("trailer_link", seriesInfo.getInfo().getTrailer());
        startActivity(youtubeView);
    }

    // Method to handle toggling the favorite status
    private void toggleFavorite(String seriesId) {
        // Writes the opposite of the stored state, 0 to remove and 1 to add, and then relabels the
        // button with the action now available. For example, a series that is a favorite is
        // written as 0, and the button then offers to add it.
        if (isFavorite(seriesId)) {
            viewModel.saveFavoriteState(0, seriesId); // Remove from favorite
            binding.playButton.setText(getResources().getString(R.string.action_add_favorite));
        } else {
            viewModel.saveFavoriteState(1, seriesId); // Add to favorite
            binding.playButton.setText(getResources().getString(R.string.btn_favorite_remove));
        }
    }
}
