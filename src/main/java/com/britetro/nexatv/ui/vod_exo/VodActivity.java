/*
 * Plays one stream with ExoPlayer, taking the link and the title from the stream_link and
 * stream_name extras. onCreate installs a shared cookie manager and, once the player view is laid
 * out, wires the overlay buttons and calls playFromIntent. playFromIntent resets the track
 * selection and calls startPlayback. startPlayback builds the data sources, track selector and
 * player, then prepares a progressive source for the URI; releasePlayer tears these down but keeps
 * the track parameters. The lifecycle hooks release the player in onPause or onStop depending on
 * SDK level, and onResume rebuilds it for the same link.
 */
package com.britetro.nexatv.ui.vod_exo;

import com.britetro.nexatv.R;

import databinding.VodBinding;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.video.VideoSize;

import factory.ViewModelFactory;

import base.BaseActivity;

import playback.VodViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import app.device.ScreenUtils;

import com.britetro.nexatv.QuickPlayerApp;
import com.britetro.nexatv.utils.TrackSelectionDialog;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.DeviceInfo;

public class VodActivity extends BaseActivity {

    /**
     * One store shared by all instances; onCreate installs it as the default CookieHandler so that
     * HTTP requests made by the data sources store and send cookies through it.
     */
    private static final CookieManager cookieManager = new CookieManager();

    ViewModelFactory viewModelFactory;

    VodBinding binding;
    VodViewModel viewModel;

    /**
     * Found in the player view's overlay by the block posted in onCreate; these stay null until
     * that block runs.
     */
    Button actionButton;
    Button resizeButton;
    TextView titleText;

    private ExoPlayer player;
    /**
     * Built anew in each startPlayback and read by createMediaSourceFactory, so it must be
     * assigned before the builder calls that method.
     */
    DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    /**
     * Outlives releasePlayer so that a rebuilt player keeps the chosen tracks. It stays null until
     * playFromIntent runs, and onResume uses that to tell whether playback was ever started.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private MediaSource mediaSource;
    /**
     * Keeps a second track dialog from opening while one is shown; the dialog's dismiss callback
     * clears it.
     */
    private boolean dialogShowing;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public VodViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vod;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (VodBinding) getViewDataBinding();
        viewModel.setNavigator(this);

        // The identity check avoids setting the default again when another instance has already
        // installed the same manager.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Posting defers the lookup until the player view has been laid out, so the overlay
        // children exist. If exo_overlay is not found, no listeners are set and playback never
        // starts.
        binding.playerView.post(() -> {
            View overlayFrame = binding.playerView.findViewById(R.id.exo_overlay);
            if (overlayFrame != null) {
                actionButton = overlayFrame.findViewById(R.id.player_action);
                resizeButton = overlayFrame.findViewById(R.id.resize_mode);
                titleText = overlayFrame.findViewById(R.id.stream_name);

                if (actionButton != null)
                    actionButton.setOnClickListener(v -> {
                        // The dialog opens only when none is up and the current selector has
                        // tracks to offer.
                        if (!dialogShowing && TrackSelectionDialog.hasContent(trackSelector)) {
                            dialogShowing = true;
                            TrackSelectionDialog.create(trackSelector,
                                            dialog -> dialogShowing = false)
                                    .show(getSupportFragmentManager(), null);
                        }
                    });

                if (resizeButton != null)
                    resizeButton.setOnClickListener(v -> {
                        // Cycles through the resize modes, wrapping after the last one
                        int mode = binding.playerView.getResizeMode();
                        // Example: startPlayback sets FILL, so the first press gives ZOOM and the
                        // next wraps to FIT. Further presses follow the library's constant order
                        // through FIXED_WIDTH, FIXED_HEIGHT and back to FILL.
                        if (mode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        else
                            binding.playerView.setResizeMode(mode + 1);
                    });
                // Called inside the posted block because playFromIntent writes to titleText, which
                // is assigned only here.
                playFromIntent();
            }
        });
    }

    /**
     * A missing stream_link leaves uri null, so startPlayback returns without building a player; a
     * missing title leaves the text unchanged.
     */
    private void playFromIntent() {
        Uri uri = null;
        Intent intent = getIntent();
        if (intent.getStringExtra("stream_link") != null)
            uri = Uri.parse(intent.getStringExtra("stream_link"));
        if (intent.getStringExtra("stream_name") != null)
            titleText.setText(intent.getStringExtra("stream_name"));
        binding.playerView.setVisibility(View.VISIBLE);
        // Fresh default parameters mean that each start from the intent begins without saved track
        // choices.
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        startPlayback(uri);
    }

    private void startPlayback(Uri uri) {
        if (uri == null)
            return;
        // Releasing first allows startPlayback to be called again without leaving a second live
        // player. The parameters saved by releasePlayer are then applied to the new selector
        // below.
        releasePlayer();
        String userAgent = viewModel.getDataManager().getUserAgent();
        // Redirects that change protocol, such as from http to https, are followed; the HTTP
        // source refuses them by default.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setAllowCrossProtocolRedirects(true);
        // DefaultDataSource reads local schemes such as file and content itself and passes http
        // and https to the HTTP factory built above.
        dataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackSelectorParameters);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(createMediaSourceFactory());
        configureRenderers(playerBuilder, true);

        player = playerBuilder.build();
        player.addListener(new PlayerListener());
        player.setPlayWhenReady(true);
        if (ScreenUtils.isExaPackage(this))
            binding.playerView.setPlayer(player);
        binding.playerView.setErrorMessageProvider(new ErrorMessageProvider());
        binding.playerView.setKeepScreenOn(true);
        // The resize mode is reset to FILL on every start, so after each rebuild the resize
        // button's cycle begins from FILL again.
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // setMediaSource takes this progressive source directly, bypassing the builder's media
        // source factory; the URI is read as a single container stream.
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(mediaSource);
        player.prepare();
        binding.playerView.showController();
        // Right after prepare the selector may have no tracks yet, so the button can start out
        // disabled; playback state changes and errors call updateActionButton again.
        updateActionButton();
    }

    private MediaSource.Factory createMediaSourceFactory() {
        return new DefaultMediaSourceFactory(this).setDataSourceFactory(dataSourceFactory);
    }

    private static boolean isIgnorableError(PlaybackException error) {
        if (error.errorCode != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
            return false;
        }

        // Walks the cause chain; no cause is treated as ignorable
        Throwable cause = error.getCause();
        while (cause != null) {
            cause = cause.getCause();
        }

        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event first shows the controller, then goes to the activity and only
        // afterwards to the player view.
        binding.playerView.showController();
        // A key the activity consumes never reaches the player view. Otherwise
        // dispatchMediaKeyEvent handles media keys and reports whether it used the key.
        return super.dispatchKeyEvent(event) || binding.playerView.dispatchMediaKeyEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle hooks are split on the value of Util.SDK_INT. Above 23, the view is handled in
        // onStart and onStop. At 23 or below, it is handled in onPause.
        if (Util.SDK_INT > 23) {
            if (binding.playerView != null)
                binding.playerView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A player released at onPause or onStop is built again for the same stream, with the
        // saved track selection; before playFromIntent has run there is none to rebuild.
        if (player == null && trackSelectorParameters != null && getIntent().getStringExtra("stream_link") != null)
            startPlayback(Uri.parse(getIntent().getStringExtra("stream_link")));
    }

    @Override
    public void onPause() {
        super.onPause();
        // From API 24 an activity can stay visible while paused in multi-window mode, so on those
        // levels the view is paused and the player released in onStop; on earlier levels that
        // happens here.
        if (Util.SDK_INT <= 23) {
            if (binding.playerView != null)
                binding.playerView.onPause();
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (binding.playerView != null)
                binding.playerView.onPause();
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves the selector's parameters before releasing, so a rebuild restores the track choices.
     * The nulled player is what onResume checks before rebuilding, and it makes updateActionButton
     * disable the button.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackParameters();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    /**
     * Reacts to errors and state changes. Every other callback is passed to the listener's default.
     */
    private class PlayerListener implements Player.Listener {

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            player.getPlaybackState();
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // isIgnorableError returns false on each of its paths, so every error refreshes the
            // action button and shows the controller, where the text from ErrorMessageProvider
            // appears.
            if (isIgnorableError(error))
                return;
            updateActionButton();
            binding.playerView.showController();
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.Listener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.Listener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands commands) {
            Player.Listener.super.onAvailableCommandsChanged(commands);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.Listener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            Player.Listener.super.onDeviceVolumeChanged(volume, muted);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // When playback has ended, showController() is called before the action button is
            // refreshed.
            if (playbackState == Player.STATE_ENDED)
                binding.playerView.showController();
            updateActionButton();
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            Player.Listener.super.onDeviceInfoChanged(deviceInfo);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onRenderedFirstFrame() {
            Player.Listener.super.onRenderedFirstFrame();
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
        }

        @Override
        public void onCues(com.google.android.exoplayer2.text.CueGroup cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            Player.Listener.super.onMetadata(metadata);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            Player.Listener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.Listener.super.onEvents(player, events);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public void onCues(List cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            Player.Listener.super.onVideoSizeChanged(videoSize);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            Player.Listener.super.onPlaybackParametersChanged(parameters);
        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {
            Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
        }
    }

    /**
     * Supplies the text the player view shows for a playback error: error_unknown filled with
     * "unknown" for a decoder initialization failure, and error_generic for every other error
     * code.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<PlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException error) {
            return buildErrorMessage(error);
        }

        public Pair buildErrorMessage(PlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
                errorString = getString(R.string.error_unknown, "unknown");
            }
            return Pair.create(0, errorString);
        }
    }

    /**
     * Has to be applied to the builder before build. startPlayback passes true for isLive, and
     * only QuickPlayerApp.buildRenderersFactory interprets that flag.
     */
    private void configureRenderers(ExoPlayer.Builder builder, boolean isLive) {
        builder.setRenderersFactory(QuickPlayerApp.buildRenderersFactory(this, isLive));
    }

    /**
     * Enabled only while a player exists and its selector has tracks to choose from; actionButton
     * must have been found in the overlay before this method runs.
     */
    private void updateActionButton() {
        actionButton.setEnabled(player != null && TrackSelectionDialog.hasContent(trackSelector));
    }

    /**
     * Copies the current selector's parameters, including choices made in the track dialog, into a
     * field that outlives the player.
     */
    private void saveTrackParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }
}
