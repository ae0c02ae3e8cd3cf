/*
 * Plays one stream URL through LibVLC and keeps the player layout's controls in step with it.
 * onCreate wires the buttons, seek bar and video surface, then builds the player and starts it;
 * touches, keys and player events all go through togglePlayback, seekTo and showOverlay. A
 * main-thread Handler runs both a self-reposting progress poll and the delayed overlay hide.
 * mediaPlayer stays null when no link was given, so several methods check it first.
 */
package com.britetro.nexatv.ui.vod_vlc;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.nexatv.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;
import java.util.Locale;

import app.databinding.PlayerBaseBinding;
import app.player.PlayerViewModel;
import base.BaseActivity;
import factory.ViewModelFactory;

/**
 * In-app VLC playback of the "stream_link" URL, titled with "stream_name": play and pause, seek with
 * the bar or ten seconds at a time, and an overlay with the controls that hides itself while the
 * stream plays and comes back on a touch or a key.
 */
public class VodVlcActivity extends BaseActivity<PlayerBaseBinding, PlayerViewModel>
        implements MediaPlayer.EventListener {

    /**
     * Step for the seek buttons and the fast-forward and rewind keys; seekTo clamps the result.
     */
    static final long SEEK_STEP_MS = 10_000L;
    static final long OVERLAY_TIMEOUT_MS = 2_500L;
    private static final long PROGRESS_INTERVAL_MS = 500L;

    ViewModelFactory viewModelFactory;

    PlayerViewModel viewModel;
    PlayerBaseBinding binding;

    LibVLC libVlc;
    MediaPlayer mediaPlayer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True between the start and the stop of a seek-bar drag; showProgress then leaves the bar
     * alone, so the poll doesn't pull the thumb back.
     */
    private boolean userSeeking;

    private final Runnable hideOverlay = () -> binding.overlayLayout.setVisibility(View.GONE);

    /**
     * Once posted at the end of onCreate it reposts itself every PROGRESS_INTERVAL_MS; only
     * removeCallbacksAndMessages in onDestroy ends it.
     */
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player;
    }

    @Override
    public PlayerViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        binding.titleText.setText(getIntent().getStringExtra("stream_name"));

        binding.playButton.setOnClickListener(v -> togglePlayback());
        binding.backwardButton.setOnClickListener(v -> seekBy(-SEEK_STEP_MS));
        binding.nextButton.setOnClickListener(v -> seekBy(SEEK_STEP_MS));
        binding.prevButton.setOnClickListener(v -> seekTo(0));
        binding.videoLayout.setOnClickListener(v -> showOverlay());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags write the time here; a programmatic setProgress from
                // showProgress writes the texts itself.
                if (fromUser) {
                    binding.positionText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
                // Cancels a pending hide so the controls stay up during the drag; seekTo on
                // release schedules the hide again through showOverlay.
                handler.removeCallbacks(hideOverlay);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // The bar's max is the length in ms, so its progress is already a time that seekTo
                // takes.
                seekTo(seekBar.getProgress());
            }
        });

        String link = getIntent().getStringExtra("stream_link");
        // Returns before the player is built, so mediaPlayer stays null and the progress poll is
        // never posted.
        if (link == null || link.isEmpty()) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String userAgent = viewModel.getDataManager().getUserAgent();
        libVlc = new LibVLC(this, new ArrayList<>());
        libVlc.setUserAgent(userAgent, userAgent);
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.setEventListener(this);
        mediaPlayer.setMedia(new Media(libVlc, Uri.parse(link)));
        mediaPlayer.attachViews(binding.videoLayout, null, false, false);
        mediaPlayer.play();
        // If the player does not yet report playing here, no hide is scheduled; the Playing
        // event's showOverlay then schedules it.
        showOverlay();
        handler.post(updateProgress);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                showOverlay();
                break;
            // Reaching the end closes the screen, while an error only shows a message and leaves
            // it open.
            case MediaPlayer.Event.EndReached:
                finish();
                break;
            case MediaPlayer.Event.EncounteredError:
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    void togglePlayback() {
        // After a pause, showOverlay schedules no hide, so the controls stay up while paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.play();
        }
        showOverlay();
    }

    void seekBy(long offsetMs) {
        seekTo(mediaPlayer.getTime() + offsetMs);
    }

    /**
     * Kept within the stream: below 0 goes to the start, past the end stops just short of it.
     */
    void seekTo(long timeMs) {
        long length = mediaPlayer.getLength();
        // With length 60000, a request for 70000 becomes min(70000, 59999) = 59999 and -300
        // becomes 0; a length of zero or below gets only the lower bound.
        long target = Math.max(0, length > 0 ? Math.min(timeMs, length - 1) : timeMs);
        mediaPlayer.setTime(target);
        showProgress();
        showOverlay();
    }

    /**
     * Shows the controls; while the stream plays they hide again after a few seconds.
     */
    void showOverlay() {
        binding.overlayLayout.setVisibility(View.VISIBLE);
        // Removing first makes each call restart the full timeout rather than stack hides.
        handler.removeCallbacks(hideOverlay);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            handler.postDelayed(hideOverlay, OVERLAY_TIMEOUT_MS);
        }
    }

    private void showProgress() {
        if (mediaPlayer == null) {
            return;
        }
        boolean playing = mediaPlayer.isPlaying();
        binding.playButton.setText(playing ? R.string.player_pause : R.string.player_play);
        if (playing) {
            binding.loadingProgress.setVisibility(View.GONE);
        }
        if (userSeeking) {
            return;
        }
        long length = mediaPlayer.getLength();
        long time = mediaPlayer.getTime();
        // A negative length or time becomes 0 before the int casts, so the bar gets max 0 while
        // the player reports no length.
        binding.seekBar.setMax((int) Math.max(length, 0));
        binding.seekBar.setProgress((int) Math.max(time, 0));
        binding.positionText.setText(formatTime(time));
        binding.durationText.setText(formatTime(length));
    }

    static String formatTime(long timeMs) {
        // Examples: 3725000 ms is 3725 s and gives "1:02:05"; 65000 ms gives "01:05"; a negative
        // time gives "00:00". Locale.US keeps the digits ASCII.
        long seconds = Math.max(timeMs, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mediaPlayer == null) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                togglePlayback();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                seekBy(SEEK_STEP_MS);
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                seekBy(-SEEK_STEP_MS);
                return true;
            default:
                // Back is left out so leaving doesn't flash the controls; every other key, such as
                // a d-pad move, shows them and still reaches the default handling.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    showOverlay();
                }
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback first keeps the poll and the hide from running against a
        // released player or destroyed views.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            // The player is stopped, detached and released before the LibVLC instance it was built
            // from is released.
            mediaPlayer.stop();
            mediaPlayer.detachViews();
            mediaPlayer.release();
            libVlc.release();
        }
        super.onDestroy();
    }
}
