/*
 * Runs a full-screen live TV screen that lists categories and their streams, plays the chosen
 * stream with either ExoPlayer or LibVLC, and is driven by remote keys, taps, a search box and
 * parental-lock dialogs. The intent extra "id" pices the player once in onCreate, and every later
 * branch compares playerType with "EXOPlayer". Categories arrive through an observer into
 * categoryAdapter. showCategories or a category click calls loadStreamsForCategory, whose observer
 * fills streamAdapter and starts playback on the first delivery. playStream checks the lock,
 * starts the player and then shows channel info, which schedules the EPG fetch and the auto-hide
 * on one shared Handler. selectedStreamIndex, selectedCategoryIndex and hideRunnable are shared by
 * the key, touch, dialog and lifecycle paths, and onStop or onPause releases or stops the player
 * that onStart restarts.
 */
package com.britetro.nexatv.ui.live;

import adapter.CategoryAdapter;
import adapter.StreamAdapter;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import base.BaseActivity;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.britetro.nexatv.QuickPlayerApp;
import com.britetro.nexatv.data.model.LiveCategory;
import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.utils.TrackSelectionDialog;

import app.device.ItemFlag;
import app.device.ScreenUtils;

import app.databinding.LiveTvBinding;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;

import com.britetro.nexatv.R;

import factory.ViewModelFactory;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.bumptech.glide.Glide;

/**
 * Passed to the view model as its navigator in onCreate; showCategories, refreshView,
 * cycleResizeMode, showTrackSelection and showSearch are the overrides that are neither lifecycle
 * nor input callbacks.
 */
public class LiveActivity extends BaseActivity implements LiveView {
    private static final String className = LiveActivity.class.getName();
    /**
     * A single CookieManager for the whole process, built in the static block and installed by
     * onCreate as the default CookieHandler; with ACCEPT_ORIGINAL_SERVER it keeps only cookies
     * whose domain matches the host that sent them, and HttpURLConnection-based loading such as
     * DefaultHttpDataSource then sends them back on later requests.
     */
    private static final CookieManager cookieManager;
    /**
     * Both stay null on the ExoPlayer path; initVlcPlayer creates them, and onPause, onStop,
     * onBackPressed and onDestroy touch them only when playerType is not "EXOPlayer".
     */
    private LibVLC libVlc = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * Handed to attachViews each time the VLC views are attached; created in initVlcPlayer.
     */
    public DisplayManager displayManager;
    /**
     * These three buttons belong to the long-press options popup and are bound in
     * setupPopupWindow; this favoriteButton is a different view from binding.favoriteButton, which
     * updatePlayerEnabled enables or disables.
     */
    Button favoriteButton;
    Button lockButton;
    Button vodButton;
    /**
     * The SearchView's inner text field, looked up by its appcompat id; hideSearchView empties it
     * and setupSearchView sets its colors and keyboard behavior.
     */
    EditText searchEditText;
    /**
     * Used only by createViewModel to obtain the LiveViewModel.
     */
    @Inject
    ViewModelFactory factory;
    /**
     * Assigned only in createViewModel; onCreate calls setNavigator on it right after
     * super.onCreate, so the base class has to have called createViewModel by then.
     */
    private LiveViewModel viewModel;
    private LiveTvBinding binding;
    private StreamAdapter streamAdapter;
    private CategoryAdapter categoryAdapter;
    private GestureDetector gestureDetector;
    private PopupWindow popupWindow;
    /**
     * Rebuilt by each playExoStream before buildMediaSourceFactory reads it, so that order has to
     * stay.
     */
    private DataSource.Factory dataSourceFactory;
    private ExoPlayer exoPlayer;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Set while the track selection dialog is open, so a second request cannot stack another
     * dialog; the dismiss callback clears it.
     */
    private boolean dialogShowing;
    private IVLCVout vlcVout;
    private Media media;
    /**
     * Digits typed on the remote so far; it is cleared when a channel plays, when the number is
     * out of range, and after a playback started by playStream.
     */
    private String channelNumberInput = "";
    /**
     * Created with the activity on the main thread, so every runnable posted here (auto-hide, EPG
     * fetch, channel-number timer) runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Shared by the channel-number timer, showChannelInfo and the D-pad right handler; each
     * assigns its own lambda, and removeCallbacks only removes the one assigned at that moment.
     */
    private Runnable hideRunnable;
    /**
     * Delayed EPG fetch for the channel last shown by showChannelInfo; it is cancelled there so
     * quick zapping fetches only for a channel that stays 1.5 s.
     */
    private Runnable epgRunnable;
    /**
     * Position in streamAdapter of the current channel; D-pad up/down move it with wrap-around,
     * showChannelList scrolls to it and the first stream list plays it.
     */
    private int selectedStreamIndex = 0;
    /**
     * Position in categoryAdapter of the current category; showCategories and an empty search
     * query load this category, and showChannelInfo takes its title from it.
     */
    private int selectedCategoryIndex = 1;
    /**
     * Holds "EXOPlayer" or "VLC Player" after onCreate; every check compares with "EXOPlayer", so
     * any other value means the VLC path.
     */
    private String playerType = "EXOPlayer";
    /**
     * Carries track choices from one ExoPlayer to the next, since releasePlayer saves them and
     * playExoStream hands them to the new selector.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DefaultTrackSelector trackSelector;
    /**
     * Stays true until the first stream list arrives and starts playback; onStart uses it to avoid
     * restarting a player that never played.
     */
    private boolean initialLoad = true;
    private MediaSource mediaSource;
    /**
     * Counts the 1-second ticks of the channel-number timer; playback happens on the tick after it
     * exceeds 3.
     */
    private int retryCount;
    // The id of a stream picked from search results, until the list of its category arrives
    private Integer searchPickId;

    /**
     * Native method with no Java body; onCreate calls it with this activity before the player is
     * chosen.
     */
    static public native void setTimeZone(Context context);

    /**
     * Hides the navigation bar and the status bar; the auto-hide runnable from showChannelInfo
     * calls it when the info bar goes away.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Hides the stream/category list panel and the info panel together, the pair that
     * showChannelList shows.
     */
    private void hideChannelOverlays() {
        binding.channelListLayout.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.GONE);
    }

    /**
     * Clearing the text goes through the query listener, which for an empty query reloads the
     * selected category, unless the query was already empty; the category list hidden by
     * showSearchPanel comes back.
     */
    private void hideSearchView() {
        binding.searchView.setVisibility(View.GONE);
        searchEditText.setText("");
        binding.searchView.clearFocus();
        binding.channelList.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is created with focusable set to true so it receives remote key events, and the
     * transparent background together with outside-touchable lets a touch outside it dismiss it.
     */
    private void setupPopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.stream_options_popup, null, false);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        favoriteButton = popupView.findViewById(R.id.favoriteButton);
        lockButton = popupView.findViewById(R.id.lockButton);
        vodButton = popupView.findViewById(R.id.vodButton);
    }

    /**
     * The soft keyboard is shown only when the text field is clicked, so moving D-pad focus onto
     * the search box does not pop it up.
     */
    private void setupSearchView() {
        searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.liveSearchText));
        searchEditText.setHintTextColor(getResources().getColor(R.color.liveSearchHint));
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setShowSoftInputOnFocus(true);
                showKeyboard(view);
            }
        });
        ImageView searchIcon = binding.searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.search_icon);
        ImageView closeIcon = binding.searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.close_icon);

        // Expands the search field at once and then drops focus, so the view is ready for typing
        // without grabbing focus while it is still hidden.
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Example: typing "ab" does nothing, "abc" starts a search, and erasing back to ""
                // reloads the selected category; one or two characters leave the current list in
                // place.
                if (!newText.isEmpty() && newText.length() >= 3) {
                    viewModel.searchStreams(newText);
                } else if (newText.length() == 0) {
                    loadStreamsForCategory(categoryAdapter.getCategory(selectedCategoryIndex).getId());
                }
                // Returning false keeps SearchView's own handling of the change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });
    }

    // Keeps '$' and '\' in credentials literal when they are put into the stream URL
    private static String literal(String replacement) {
        return replacement == null ? null : Matcher.quoteReplacement(replacement);
    }

    /**
     * Plays the stream at a streamAdapter position with the player named by playerType, unless the
     * stream is locked under key 1, in which case the channel PIN dialog asks first; a null stream
     * does nothing.
     */
    private void playStream(int position) {
        LiveStream stream = streamAdapter.getStream(position);
        if (stream != null) {
            if (!isLocked(stream.getId().toString(), 1)) {
                if (playerType.equals("EXOPlayer")) {
                    playExoStream(stream);
                } else {
                    playVlc(stream);
                }
                // After starting playback the info bar is shown, the list panel closed and any
                // half-typed channel number dropped.
                showChannelInfo(position);
                hideChannelOverlays();
                channelNumberInput = "";
                // A pick from search results leaves search and reloads the stream's own category.
                if (isSearchVisible()) {
                    returnToCategoryOf(stream);
                }
            } else {
                showChannelPinDialog(position);
            }
        }
    }

    /**
     * Selects and loads the category of a stream picked from search results. The pick's position
     * is taken when that list arrives (set after the load, which at once hands the observer the
     * results list).
     */
    private void returnToCategoryOf(LiveStream stream) {
        // The last category whose id equals the stream's category id wins; with no match
        // selectedCategoryIndex stays as it was.
        for (int i = 0; i < categoryAdapter.getCount(); i++) {
            if (categoryAdapter.getCategory(i).getId().equals(stream.getCategoryId().toString())) {
                selectedCategoryIndex = i;
            }
        }
        hideSearchView();
        loadStreamsForCategory(stream.getCategoryId().toString());
        searchPickId = stream.getId();
    }

    // Waits for further digits, then plays the typed channel number
    private void jumpToTypedChannel() {
        // Trace for one digit: the counter resets to 0 and the runnable runs at once; 0 is not
        // above 3, so scheduleHide raises it to 1 and posts it for 1 s later, and the ticks at 1,
        // 2 and 3 s raise it to 4, so the tick at 4 s plays the channel.
        retryCount = 0;
        hideRunnable = () -> {
            // An empty input at the deciding tick does nothing and the timer keeps rescheduling
            // itself.
            if (retryCount > 3 && !channelNumberInput.isEmpty()) {
                // Typed numbers are 1-based: "12" selects adapter position 11.
                int channelNumber = Integer.parseInt(channelNumberInput) - 1;
                // Channel numbers start at 1, so a typed "0" is out of range like one past the end.
                if (channelNumber >= 0 && channelNumber < streamAdapter.getCount()) {
                    binding.statusText.setVisibility(View.GONE);
                    selectedStreamIndex = channelNumber;
                    playStream(channelNumber);
                } else {
                    channelNumberInput = "";
                    binding.statusText.setVisibility(View.GONE);
                }
            } else {
                scheduleHide();
            }
        };
        hideRunnable.run();
    }

    private boolean isChannelListVisible() {
        return binding.channelListLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Used for the first VLC playback, which attaches the views. The listener holds playback while
     * VLC reports buffering, then resumes once buffering reaches 100 percent. A playback error
     * stops the player and shows a toast.
     */
    private void playVlcWithListener(LiveStream stream) {
        // Pattern.quote is needed because braces are regex syntax; example:
        // "live/{user}/{pass}/5.ts" with user "a$b" and password "pw" becomes "live/a$b/pw/5.ts",
        // with the '$' kept by literal.
        Uri uri = Uri.parse(stream
                .getStreamUrl()
                .replaceAll(Pattern.quote("{user}"), literal(viewModel.getDataManager().getUsername()))
                .replaceAll(Pattern.quote("{pass}"), literal(viewModel.getDataManager().getPassword()))
        );

        // setEventListener replaces any earlier listener; playVlc sets none, so this one stays on
        // mediaPlayer for every later channel.
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Buffering:
                        // Example: a Buffering event at 40 percent pauses a playing stream, and
                        // the event that reports 100 percent resumes it; events in between only
                        // keep it paused.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        float bufferPercent = event.getBuffering();
                        if (bufferPercent >= 100.0f) {
                            mediaPlayer.play();
                        }
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        // After the error the player is stopped; a new channel is needed to play
                        // again.
                        mediaPlayer.stop();
                        Toast.makeText(LiveActivity.this, "Play error！", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        });
        // The media is set and the size listener added before play, and the views are attached
        // after play; attachVlcViews also sets SURFACE_FILL.
        media = new Media(libVlc, uri);
        mediaPlayer.setMedia(media);
        attachVideoSizeListener();
        mediaPlayer.play();
        attachVlcViews();
    }

    /**
     * True when no parental PIN is stored, which sends lock actions to the PIN setup dialog
     * instead of a PIN prompt.
     */
    private boolean hasNoPin() {
        return viewModel.getDataManager().getParentalPin().isEmpty();
    }

    private boolean isSearchVisible() {
        return binding.searchView.getVisibility() == View.VISIBLE;
    }

    private void attachVlcViews() {
        // Attaches VLC output to vlcLayout with the library's subtitle and texture-view flags set
        // to true and false.
        mediaPlayer.attachViews(binding.vlcLayout, displayManager, true, false);
        setVlcScale(MediaPlayer.ScaleType.SURFACE_FILL);
    }

    /**
     * Locking asks for no PIN; confirming stores the LOCK flag under the given key (2 when reached
     * through toggleCategoryLock) and marks the adapter row, and cancel only dismisses.
     */
    private void showCategoryLockDialog(LiveCategory category, int index) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.live_lock_dialog, null);
        Button confirmButton = popupView.findViewById(R.id.okButton);
        Button cancelButton = popupView.findViewById(R.id.cancelButton);
        TextView msgTextView = popupView.findViewById(R.id.dialogMessage);
        TextView titleTextView = popupView.findViewById(R.id.dialogTitle);
        confirmButton.setText(getResources().getString(R.string.live_lock));
        titleTextView.setText(getResources().getString(R.string.live_lock_category_title));
        msgTextView.setText(getResources().getString(R.string.live_lock_category_message));
        dialogBuilder.setView(popupView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                viewModel.setFlag(ItemFlag.LOCK, true, category.getId(), index);
                categoryAdapter.setLocked(category, true);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Opens a locked category for this visit only: the LOCK flag is not cleared, so the next click
     * on it asks again.
     */
    private void showCategoryPinDialog(LiveCategory category, int index) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.live_pin_dialog, null);
        EditText passwordEditText = popupView.findViewById(R.id.passwordInput);
        // With the keyboard suppressed on focus and the window set to keep it hidden, the keyboard
        // appears only when the field is clicked.
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(view);
            }
        });
        Button confirmButton = popupView.findViewById(R.id.submitButton);
        dialogBuilder.setView(popupView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPin = passwordEditText.getText().toString();
                String storedPin = viewModel.getDataManager().getParentalPin();
                // An empty entry never matches, so with no stored PIN this check cannot pass; the
                // dialog closes on success and on failure alike.
                if (!enteredPin.isEmpty() && enteredPin.equals(storedPin)) {
                    selectedCategoryIndex = index;
                    selectedStreamIndex = 0;
                    loadStreamsForCategory(category.getId());
                    // Focus moves to the stream list at its first row so the remote can pick a
                    // channel from the opened category.
                    binding.categoryList.requestFocus();
                    binding.categoryList.setSelection(0);

                } else {
                    showToast(getString(R.string.live_wrong_pin));
                }
                alertDialog.dismiss();
            }

        });
    }

    /**
     * Adding 1000 ms to uptimeMillis and using postAtTime equals posting with a 1-second delay;
     * the counter is raised before the post so each tick counts once.
     */
    private void scheduleHide() {
        retryCount++;
        long uptimeMillis = (SystemClock.uptimeMillis() + 1000L);
        handler.postAtTime(hideRunnable, uptimeMillis);
    }

    /**
     * Reached from toggleStreamLock for a locked stream; a correct PIN clears the stream's LOCK
     * flag for good and marks the adapter row with 0.
     */
    private void showStreamPinDialog(LiveStream stream, int index) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.live_pin_dialog, null);
        EditText passwordEditText = popupView.findViewById(R.id.passwordInput);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(view);
            }
        });
        Button confirmButton = popupView.findViewById(R.id.submitButton);
        dialogBuilder.setView(popupView);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPin = passwordEditText.getText().toString();
                String storedPin = viewModel.getDataManager().getParentalPin();
                if (!enteredPin.isEmpty() && enteredPin.equals(storedPin)) {
                    viewModel.setFlag(ItemFlag.LOCK, false, stream.getId().toString(), index);
                    streamAdapter.setLocked(stream, 0);
                } else {
                    showToast(getString(R.string.live_wrong_pin));
                }
                alertDialog.dismiss();
            }

        });
    }

    /**
     * Reached from playStream for a locked stream; a correct PIN runs the same steps as
     * playStream, but the lock stays, so zapping back to this channel asks again.
     */
    private void showChannelPinDialog(int index) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.live_pin_dialog, null);
        EditText passwordEditText = popupView.findViewById(R.id.passwordInput);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(view);
            }
        });
        Button confirmButton = popupView.findViewById(R.id.submitButton);
        dialogBuilder.setView(popupView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPin = passwordEditText.getText().toString();
                String storedPin = viewModel.getDataManager().getParentalPin();
                if (!enteredPin.isEmpty() && enteredPin.equals(storedPin)) {
                    LiveStream stream = streamAdapter.getStream(index);
                    if (stream != null) {
                        if (playerType.equals("EXOPlayer")) {
                            playExoStream(stream);
                        } else {
                            playVlc(stream);
                        }
                        showChannelInfo(index);
                        hideChannelOverlays();
                        channelNumberInput = "";
                        if (isSearchVisible()) {
                            returnToCategoryOf(stream);
                        }
                    }
                } else {
                    showToast(getString(R.string.live_wrong_pin));
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * releasePlayer always leaves exoPlayer null, so a new player is built for every channel.
     * Track selection parameters saved by releasePlayer carry over through trackSelectorParameters.
     */
    private void playExoStream(LiveStream stream) {
        releasePlayer();
        if (exoPlayer == null) {

            Uri uri = Uri.parse(stream
                    .getStreamUrl()
                    .replaceAll(Pattern.quote("{user}"), literal(viewModel.getDataManager().getUsername()))
                    .replaceAll(Pattern.quote("{pass}"), literal(viewModel.getDataManager().getPassword()))
            );

            // The same user agent is sent by every HTTP request of this player.
            String userAgent = viewModel.getDataManager().getUserAgent();

            // Cross-protocol redirects let a stream URL redirect between http and https, which
            // DefaultHttpDataSource refuses unless this is set.
            DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setAllowCrossProtocolRedirects(true);
            // DefaultDataSource sends http(s) URIs to the HTTP factory above and handles local,
            // asset and content URIs itself.
            dataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);
            trackSelector = new DefaultTrackSelector(this);
            // The new selector starts from the choices the previous player ended with, or from the
            // defaults built in initExoPlayer on the first channel.
            trackSelector.setParameters(trackSelectorParameters);
            ExoPlayer.Builder playerBuilder =
                    new ExoPlayer.Builder(this)
                            .setTrackSelector(trackSelector)
                            .setMediaSourceFactory(buildMediaSourceFactory());
            // The renderers come from the application's builder with the live flag set.
            applyRenderersFactory(playerBuilder, true);
            exoPlayer = playerBuilder.build();
            exoPlayer.addListener(new PlayerListener());
            exoPlayer.setPlayWhenReady(true);
            // The player is bound to playerView only when ScreenUtils.isExaPackage returns true;
            // otherwise this method does not attach it.
            if (ScreenUtils.isExaPackage(this)) {
                binding.playerView.setPlayer(exoPlayer);
            }
            // The built-in controller is off, since keys and taps are handled by dispatchKeyEvent
            // and the gesture listener.
            binding.playerView.setUseController(false);
            binding.playerView.setErrorMessageProvider(new ErrorMessageProvider());
            binding.playerView.setKeepScreenOn(true);
            // Starts in FILL, the mode cycleResizeMode moves on from.
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

            MediaItem mediaItem = MediaItem.fromUri(uri);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            // ProgressiveMediaSource treats the URL as one continuous media file; it is passed
            // straight to prepare, so the factory given to the builder is not used for this
            // source.
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            exoPlayer.prepare(mediaSource);
            // Right after prepare the track selector may have no content yet; PlayerListener calls
            // this again on state changes.
            updatePlayerEnabled();
        }
    }

    /**
     * Reuse path for VLC once its views are attached: only new media is set and played, keeping
     * the earlier event listener and attached views.
     */
    private void playVlc(LiveStream stream) {
        // Until a first playback has attached the views (held back by an empty list or the PIN)
        if (!vlcVout.areViewsAttached()) {
            playVlcWithListener(stream);
            return;
        }
        Uri uri = Uri.parse(stream
                .getStreamUrl()
                .replaceAll(Pattern.quote("{user}"), literal(viewModel.getDataManager().getUsername()))
                .replaceAll(Pattern.quote("{pass}"), literal(viewModel.getDataManager().getPassword()))
        );

        media = new Media(libVlc, uri);
        mediaPlayer.setMedia(media);
        attachVideoSizeListener();
        mediaPlayer.play();
    }

    // Sizes the VLC output to the layout once it has been measured
    private void attachVideoSizeListener() {
        // One-shot listener: it removes itself on the first pre-draw, after layout has measured
        // vlcLayout, so the sizes read are real; each playback adds a new one.
        binding.vlcLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.vlcLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        int width = binding.vlcLayout.getWidth();
                        int height = binding.vlcLayout.getHeight();
                        setVideoSize(width, height);
                    }
                };
                runnable.run();
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Example: a 1920x1080 layout sets the VLC window to 1920x1080 and the aspect ratio to
     * "1920:1080"; scale 0 lets VLC fit the video to that window.
     */
    private void setVideoSize(int width, int height) {
        IVLCVout vlcVout = mediaPlayer.getVLCVout();
        vlcVout.setWindowSize(width, height);
        mediaPlayer.setScale(0);
        mediaPlayer.setAspectRatio(width + ":" + height);
    }

    private void applyRenderersFactory(ExoPlayer.Builder playerBuilder, boolean isLive) {
        // The true argument asks the application's factory for its live-stream renderers.
        playerBuilder.setRenderersFactory(QuickPlayerApp.buildRenderersFactory(this, isLive));
    }

    private void setVlcScale(MediaPlayer.ScaleType scale) {
        mediaPlayer.setVideoScale(scale);
    }

    /**
     * trackSelectorParameters must exist before the first playExoStream, which passes it to the new track
     * selector.
     */
    private void initExoPlayer() {
        trackSelectorParameters = new DefaultTrackSelector.Parameters.Builder(this).build();
        setupAdapters();
        // favoriteButton is shown only on the ExoPlayer path; leftButton is shown on both.
        binding.favoriteButton.setVisibility(View.VISIBLE);
        binding.leftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Note the pairing: categoryList shows streams through streamAdapter and channelList shows
     * categories through categoryAdapter, and every listener below follows that pairing.
     */
    private void setupAdapters() {
        streamAdapter = new StreamAdapter(this);
        categoryAdapter = new CategoryAdapter(this);
        binding.categoryList.setAdapter(streamAdapter);
        binding.channelList.setAdapter(categoryAdapter);
        // Must exist before onTouchEvent is first used, which this call from onCreate ensures.
        gestureDetector = new GestureDetector(this, new GestureListener());
        setupPopupWindow();
        setupSearchView();
        binding.categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The clicked row becomes the current channel before playing, so D-pad zapping
                // continues from it.
                selectedStreamIndex = position;
                playStream(position);
            }
        });
        binding.categoryList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
                // A long press opens the options popup for that stream instead of playing it.
                LiveStream model = streamAdapter.getStream(position);
                showStreamOptions(model);
                return true;
            }
        });

        binding.channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                LiveCategory category = categoryAdapter.getCategory(position);
                // An unlocked category loads directly and the channel position resets to its first
                // stream.
                if (!category.getLocked()) {
                    loadStreamsForCategory(category.getId());
                    selectedCategoryIndex = position;
                    selectedStreamIndex = 0;
                } else {
                    // A locked category asks for the PIN if one is set, and otherwise offers to
                    // create one.
                    if (!hasNoPin()) {
                        showCategoryPinDialog(category, position);
                    } else {
                        showPinSetupDialog();
                    }
                }
            }
        });
        binding.channelList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
                LiveCategory category = categoryAdapter.getCategory(position);
                // Key 2 is the one category locks are stored under here; streams use 1.
                toggleCategoryLock(category, 2);
                return true;
            }
        });
        // Categories are observed last, after the adapters exist, so the first delivery has
        // somewhere to go.
        observeCategories();
    }

    /**
     * Saves the track choices before release so the next player can reuse them; nulling the fields
     * is what playExoStream, onStart and updatePlayerEnabled test to see whether a player exists.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            saveTrackSelectorParameters();
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void initVlcPlayer() {
        // Options passed to LibVLC as given.
        ArrayList<String> options = new ArrayList<>();
        options.add("-vvv");
        options.add("--fullscreen");
        displayManager = new DisplayManager(this, null, false, false, false);
        libVlc = new LibVLC(this, options);
        // The same configured user agent is given as both the application name and the HTTP user
        // agent.
        libVlc.setUserAgent(viewModel.getDataManager().getUserAgent(), viewModel.getDataManager().getUserAgent());
        mediaPlayer = new MediaPlayer(libVlc);
        vlcVout = mediaPlayer.getVLCVout();
        // The VLC path shares the adapter and listener setup with the ExoPlayer path.
        setupAdapters();
        binding.favoriteButton.setVisibility(View.GONE);
        binding.leftButton.setVisibility(View.VISIBLE);
    }

    private void loadStreamsForCategory(String categoryId) {
        // The id "-1" means all streams rather than one category.
        if (categoryId.equals("-1")) {
            viewModel.loadAllStreams();
        } else {
            viewModel.loadStreams(categoryId);
        }
        // Dropping earlier observers first keeps exactly one stream observer on the activity;
        // without it every category switch would add another one that also refills the list.
        viewModel.getStreams().removeObservers(this);
        viewModel.getStreams().observe(this, streams -> {
            streamAdapter.setStreams(streams);
            // The loop condition checks searchPickId, so it stops right after the picked stream is
            // found and cleared.
            for (int i = 0; searchPickId != null && i < streams.size(); i++) {
                if (searchPickId.equals(streams.get(i).getId())) {
                    searchPickId = null;
                    selectedStreamIndex = i;
                    showChannelInfo(i);
                }
            }
            // Each new list moves focus and selection back to the top of the stream list.
            binding.categoryList.requestFocus();
            binding.categoryList.setSelection(0);
            binding.categoryList.setSelectionAfterHeaderView();
            binding.categoryList.setNextFocusLeftId(selectedCategoryIndex);
            // Only the first delivered list starts playback; later lists just refresh the rows.
            if (initialLoad) {
                if (playerType.equals("EXOPlayer")) {
                    playStream(selectedStreamIndex);
                } else if (streamAdapter.getStream(selectedStreamIndex) != null
                        && !isLocked(streamAdapter.getStream(selectedStreamIndex).getId().toString(), 1)) {
                    playVlcWithListener(streamAdapter.getStream(selectedStreamIndex));
                } else {
                    // An empty list plays nothing and a locked stream asks for the PIN first.
                    playStream(selectedStreamIndex);
                }
                initialLoad = false;
            }
        });
    }

    /**
     * Shows the info bar for a stream position, cancels the pending hide and EPG tasks first, then
     * schedules the EPG fetch after 1.5 s (only for streams with hasEPG 1) and the hide after 8 s.
     */
    private void showChannelInfo(int index) {
        LiveStream item = streamAdapter.getStream(index);
        binding.controlsLayout.setVisibility(View.GONE);
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(epgRunnable);

        // Example: position 4 shows "005 |", the 1-based channel number padded to three digits.
        binding.timeText.setText(String.format(Locale.ENGLISH, "%03d |", index + 1));
        binding.subtitleText.setText(item.getStreamDisplayName());
        binding.titleText.setText(categoryAdapter.getCategory(selectedCategoryIndex).getCategoryName());
        String iconUrl = item.getStreamIcon();
        // A missing or failing icon shows the placeholder, so a previous channel's logo does not
        // linger.
        Glide.with(getApplicationContext())
                .load(iconUrl)
                .fitCenter()
                .placeholder(R.drawable.channel_placeholder)
                .error(R.drawable.channel_placeholder)
                .into(binding.logoImage);
        binding.controlsLayout.setVisibility(View.VISIBLE);
        // This hide also restores full-screen by hiding the system bars.
        hideRunnable = () -> {
            binding.controlsLayout.setVisibility(View.GONE);
            hideSystemUi();
        };
        // The old channel's EPG lines are blanked at once so they are never shown under the new
        // channel.
        binding.epgText.setText("");
        binding.programText.setText("");
        if (item.hasEPG == 1) {
            epgRunnable = () -> loadEpg(item.getId().toString());
            handler.postDelayed(epgRunnable, 1500);
        }
        handler.postDelayed(hideRunnable, 8000);
    }

    /**
     * Requests the short EPG for one stream and shows its first listing in epgText and its second
     * in programText.
     */
    private void loadEpg(String streamId) {
        binding.epgText.setText("");
        binding.programText.setText("");
        viewModel.fetchShortEpg(streamId);
        // Removing earlier observers first keeps one EPG observer at a time.
        viewModel.getShortEpg().removeObservers(this);
        // Observing hands over the last channel's response at once; only a new one is shown.
        Object lastResponse = viewModel.getShortEpg().getValue();
        viewModel.getShortEpg().observe(this, response -> {
            if (response != lastResponse && response.getEpgListings() != null) {
                try {
                    if (response.getEpgListings().size() > 0) {
                        // Start and stop are Unix seconds rendered as HH:mm in the stored time
                        // zone.
                        String start = formatTimestamp(response.getEpgListings().get(0).getStartTimestamp(), "HH:mm");
                        String stop = formatTimestamp(response.getEpgListings().get(0).getStopTimestamp(), "HH:mm");
                        // Titles arrive Base64-encoded; the decoded bytes become a String with the
                        // platform default charset, UTF-8 on Android.
                        byte[] decodedBytes = Base64.decode(response
                                .getEpgListings()
                                .get(0)
                                .getTitle(), Base64.DEFAULT);
                        // Example: listing start and stop rendering as 20:00 and 21:00 with title
                        // "News" show "20:00 : 21:00 - News".
                        binding.epgText.setText(String.format("%s : %s - %s", start, stop, new String(decodedBytes)));
                    }
                } catch (Exception ignored) {
                }
                try {
                    // The second listing, when present, is the program shown below the current
                    // one.
                    if (response.getEpgListings().size() > 1) {
                        String start = formatTimestamp(response.getEpgListings().get(1).getStartTimestamp(), "HH:mm");
                        String stop = formatTimestamp(response.getEpgListings().get(1).getStopTimestamp(), "HH:mm");
                        byte[] decodedBytes = Base64.decode(response
                                .getEpgListings()
                                .get(1)
                                .getTitle(), Base64.DEFAULT);
                        binding.programText.setText(String.format("%s : %s - %s", start, stop, new String(decodedBytes)));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Shows the options popup for a long-pressed stream; button texts follow the stream's current
     * favorite and lock flags under key 1, and the listeners are reassigned each time so they act
     * on this stream.
     */
    private void showStreamOptions(LiveStream stream) {
        popupWindow.showAtLocation(binding.playerView, Gravity.CENTER, 0, 0);
        // The catch-up button appears only for streams with tvArchive 1.
        if (stream.getTvArchive() == 1) {
            vodButton.setVisibility(View.VISIBLE);
        } else {
            vodButton.setVisibility(View.GONE);
        }
        if (isFavorite(stream.getId().toString(), 1)) {
            favoriteButton.setText(getResources().getString(R.string.live_remove_favorite));
        } else {
            favoriteButton.setText(getResources().getString(R.string.live_add_favorite));
        }
        if (isLocked(stream.getId().toString(), 1)) {
            lockButton.setText(getResources().getString(R.string.live_unlock));
        } else {
            lockButton.setText(getResources().getString(R.string.live_lock));
        }
        vodButton.setOnClickListener(view -> {
            // Builds the catch-up URL in m3u8 form and hands name and URL to VodActivity; the
            // popup stays open behind it.
            String catchUpUrl = viewModel.buildCatchUpUrl(stream.getId().toString(), "m3u8");
            Intent intent = new Intent(this, VodActivity.class);
            intent.putExtra("stream_name", stream.getStreamDisplayName());
            intent.putExtra("stream_link", catchUpUrl);
            startActivity(intent);
        });
        favoriteButton.setOnClickListener(view -> {
            toggleFavorite(stream, 1);
            popupWindow.dismiss();
        });
        lockButton.setOnClickListener(view -> {
            // Without a PIN the lock action offers PIN setup and leaves the popup open; with one
            // it toggles the lock and closes the popup.
            if (hasNoPin()) {
                showPinSetupDialog();
            } else {
                toggleStreamLock(stream, 1);
                popupWindow.dismiss();
            }

        });
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, which is skipped.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Opens the list panel and brings the current channel into view with focus on the stream list.
     */
    private void showChannelList() {
        binding.channelListLayout.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.categoryList.requestFocus();
        binding.categoryList.setSelection(selectedStreamIndex);
        binding.categoryList.smoothScrollToPosition(selectedStreamIndex);
    }

    /**
     * The category list is hidden while searching, so the results fill the stream list alone.
     */
    private void showSearchPanel() {
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchView.requestFocus();
        binding.channelList.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LiveTvBinding) getViewDataBinding();
        viewModel.setNavigator(this);
        // The shared manager is installed once; the reference check skips reinstalling it when the
        // activity is created again.
        CookieHandler defaultHandler = CookieHandler.getDefault();
        CookieManager newDefault = LiveActivity.cookieManager;
        if (defaultHandler != newDefault) {
            CookieHandler.setDefault(newDefault);
        }
        setTimeZone(this);
        // "EXOPlayer" selects ExoPlayer and any other value selects VLC; each branch shows only
        // its own video view.
        String id = getIntent().getStringExtra("id");
        if (id.equals("EXOPlayer")) {
            binding.playerView.setVisibility(View.VISIBLE);
            playerType = "EXOPlayer";
            initExoPlayer();
        } else {
            binding.vlcLayout.setVisibility(View.VISIBLE);
            playerType = "VLC Player";
            initVlcPlayer();
        }
    }

    /**
     * The observer lives as long as the activity, and each new category list replaces the
     * adapter's rows.
     */
    private void observeCategories() {
        viewModel.getCategories().observe(this, categories -> categoryAdapter.setCategories(categories));
    }

    /**
     * Enables binding.favoriteButton only while a player exists and its track selector has tracks
     * to offer, the same condition showTrackSelection checks.
     */
    private void updatePlayerEnabled() {
        binding.favoriteButton.setEnabled(exoPlayer != null && TrackSelectionDialog.hasContent(trackSelector));
    }

    /**
     * The second argument is the key the flag store uses; this class passes 1 for streams.
     */
    private boolean isFavorite(String id, int type) {
        return viewModel.getDataManager().isFavorite(id, type);
    }

    /**
     * The stored flag is flipped first and the adapter row then shows 0 or 1 to match.
     */
    private void toggleFavorite(LiveStream model, int index) {
        if (isFavorite(model.getId().toString(), index)) {
            viewModel.setFlag(ItemFlag.FAVORITE, false, model.getId().toString(), index);
            streamAdapter.setFavorite(model, 0);
        } else {
            viewModel.setFlag(ItemFlag.FAVORITE, true, model.getId().toString(), index);
            streamAdapter.setFavorite(model, 1);
        }
    }

    /**
     * Locking needs no PIN; unlocking goes through the PIN dialog.
     */
    private void toggleStreamLock(LiveStream model, int index) {
        if (isLocked(model.getId().toString(), index)) {
            showStreamPinDialog(model, index);
        } else {
            viewModel.setFlag(ItemFlag.LOCK, true, model.getId().toString(), index);
            streamAdapter.setLocked(model, 1);
        }
    }

    /**
     * Called with key 2 from the category long-press; lock needs confirmation, unlock needs the
     * PIN.
     */
    private void toggleCategoryLock(LiveCategory category, int index) {
        if (isLocked(category.getId(), index)) {
            showCategoryUnlockDialog(category, index);
        } else {
            showCategoryLockDialog(category, index);
        }
    }

    private boolean isLocked(String id, int index) {
        return viewModel.getDataManager().isLocked(id, index);
    }

    /**
     * A correct PIN clears the category's LOCK flag for good and unmarks its row; a wrong or empty
     * one only shows a toast.
     */
    private void showCategoryUnlockDialog(LiveCategory category, int index) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.live_pin_dialog, null);
        EditText passwordEditText = popupView.findViewById(R.id.passwordInput);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(view);
            }
        });
        Button confirmButton = popupView.findViewById(R.id.submitButton);
        dialogBuilder.setView(popupView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPin = passwordEditText.getText().toString();
                String storedPin = viewModel.getDataManager().getParentalPin();
                if (!enteredPin.isEmpty() && enteredPin.equals(storedPin)) {
                    viewModel.setFlag(ItemFlag.LOCK, false, category.getId(), index);
                    categoryAdapter.setLocked(category, false);
                } else {
                    showToast(getString(R.string.live_wrong_pin));
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Example: "3600" is 3,600 seconds after the epoch, 3,600,000 ms, which formats as 01:00 with
     * pattern "HH:mm" in UTC; a non-numeric value throws NumberFormatException.
     */
    public String formatTimestamp(String timeStamp, String pattern) {
        DateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // With no stored zone the device default is used; an unknown zone id makes
        // TimeZone.getTimeZone return GMT.
        if (viewModel.getDataManager().getTimeZone() != null) {
            formatter.setTimeZone(TimeZone.getTimeZone(viewModel.getDataManager().getTimeZone()));
        }
        Date date = new Date(Long.parseLong(timeStamp) * 1000L);
        return formatter.format(date);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (playerType.equals("EXOPlayer")) {
            // Above API 23 the view is resumed here and paused in onStop, matching where the
            // player is released.
            if (Util.SDK_INT > 23 && binding.playerView != null) {
                binding.playerView.onResume();
            }
            // Back from another screen (catch-up, home): onStop released the player, so the
            // channel starts again.
            if (exoPlayer == null && !initialLoad) {
                playStream(selectedStreamIndex);
            }
        } else if (!initialLoad) {
            // onStop stopped VLC and detached its views.
            attachVlcViews();
            mediaPlayer.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerType.equals("EXOPlayer")) {
            // Up to API 23 the player is released on pause, since onStop may not come before the
            // activity is hidden.
            if (Util.SDK_INT <= 23) {
                if (binding.playerView != null) {
                    binding.playerView.onPause();
                }
                releasePlayer();
            }
        } else {
            // A paused-but-visible VLC player keeps its views only while it is not playing;
            // onStart attaches them again.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                vlcVout.detachViews();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (playerType.equals("EXOPlayer")) {
            // From API 24 an activity can stay visible in multi-window while paused, so the player
            // is released only when it stops.
            if (Util.SDK_INT > 23) {
                if (binding.playerView != null) {
                    binding.playerView.onPause();
                }
                releasePlayer();
            }
        } else {
            // VLC is stopped and detached here; onStart reattaches and plays the same media again.
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ExoPlayer was released by onStop or onPause, so only the VLC objects are freed here,
        // the player before the library.
        if (!playerType.equals("EXOPlayer")) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                vlcVout.detachViews();
                libVlc.release();
            }
        }
    }

    private void updateResolutionLabel() {
        binding.durationText.setText(getResolutionLabel());
    }

    /**
     * Returns width/height of the current video format, for example "1920/1080", or an empty
     * string until both the format and decoder counters exist.
     */
    protected String getResolutionLabel() {
        StringBuilder resolutionLabel = new StringBuilder();
        Format format = exoPlayer.getVideoFormat();
        DecoderCounters decoderCounters = exoPlayer.getVideoDecoderCounters();
        if (format != null && decoderCounters != null) {
            resolutionLabel.append(format.width)
                    .append("/")
                    .append(format.height);
        }
        return resolutionLabel.toString();
    }

    private void saveTrackSelectorParameters() {
        // Without a selector, for example after an earlier release, the previous parameters are
        // kept.
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    private MediaSource.Factory buildMediaSourceFactory() {
        // Reads dataSourceFactory, so playExoStream builds that first.
        return new DefaultMediaSourceFactory(this).setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public void showCategories() {
        // Loads the category at selectedCategoryIndex, the starting point of the screen's first
        // stream list.
        loadStreamsForCategory(categoryAdapter.getCategory(selectedCategoryIndex).getId());
    }

    @Override
    public LiveViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, factory).get(LiveViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_tv;
    }

    /**
     * Collects a new parental PIN twice; the dialog stays open until it is valid. Example: "1234"
     * twice is too short, "12345" and "12354" do not match, and "12345" twice is saved.
     */
    public void showPinSetupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.live_set_pin_dialog, null);
        TextView textView = dialogView.findViewById(R.id.dialogMessage);
        textView.setText(getResources().getString(R.string.live_set_pin_title));
        EditText editTextPassword = dialogView.findViewById(R.id.passwordInput);
        EditText editTextConfirmPassword = dialogView.findViewById(R.id.confirmPasswordInput);
        editTextPassword.setShowSoftInputOnFocus(false);
        editTextConfirmPassword.setShowSoftInputOnFocus(false);

        editTextPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(view);
            }
        });
        editTextConfirmPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(view);
            }
        });
        Button buttonSave = dialogView.findViewById(R.id.saveButton);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.show();
        editTextPassword.requestFocus();
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editTextPassword.getText().toString();
                String confirmPassword = editTextConfirmPassword.getText().toString();

                // Checks run in this order, so an empty field is reported before a short one.
                if (password.isEmpty() || confirmPassword.isEmpty()) {
                    showToast(getString(R.string.live_pin_empty));
                } else if (password.length() < 5 || confirmPassword.length() < 5) {
                    showToast(getString(R.string.live_pin_too_short));
                } else if (!password.equals(confirmPassword)) {
                    showToast(getString(R.string.live_pin_mismatch));
                } else {
                    showToast(getString(R.string.live_pin_saved));
                    viewModel.getDataManager().setParentalPin(password);
                    alertDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-ups and unhandled keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // Back closes the search or the channel list, otherwise leaves the screen
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                if (isSearchVisible()) {
                    hideSearchView();
                    return true;
                } else if (isChannelListVisible()) {
                    hideChannelOverlays();
                    return true;
                } else {
                    // With neither overlay open the player is released and the activity finishes;
                    // the event still goes on to super.
                    if (binding.playerView != null) {
                        releasePlayer();
                    }
                    this.finish();
                }
            }


            // Enter or D-pad center opens the channel list
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                // When the list is already open the key is passed on, so the list can act on the
                // focused row.
                if (!isChannelListVisible()) {
                    showChannelList();
                    return true;
                }
            }

            // D-pad left moves focus from the stream list to the category list
            if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                // No return here, so the key also reaches super after the focus change.
                if (binding.categoryList.isFocused()) {
                    binding.channelList.requestFocus();
                }
            }

            // D-pad right shows the channel info for a while
            if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                // Only when no list is open and the info bar is hidden; this hide leaves the
                // system bars as they are.
                if (!isChannelListVisible() && binding.controlsLayout.getVisibility() == View.GONE) {
                    binding.controlsLayout.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideRunnable);
                    hideRunnable = () -> binding.controlsLayout.setVisibility(View.GONE);
                    handler.postDelayed(hideRunnable, 8000);
                }
            }

            // D-pad down plays the previous channel, wrapping to the last one
            if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    // Example with 10 streams: position 0 goes to 9, and position 5 goes to 4.
                    if (selectedStreamIndex == 0) {
                        selectedStreamIndex = streamAdapter.getCount() - 1;
                    } else {
                        selectedStreamIndex--;
                    }
                    playStream(selectedStreamIndex);
                    return true;
                }
            }

            // D-pad up plays the next channel, wrapping to the first one
            if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    // Example with 10 streams: position 9 goes to 0, and position 5 goes to 6.
                    if (selectedStreamIndex == streamAdapter.getCount() - 1) {
                        selectedStreamIndex = 0;
                    } else {
                        selectedStreamIndex++;
                    }
                    playStream(selectedStreamIndex);
                    return true;
                }
            }

            // Digit '0' (KEYCODE_0)
            if (KeyEvent.KEYCODE_0 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "0";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    // Each accepted digit restarts the roughly 4-second wait, giving time for the
                    // next digit.
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '1' (KEYCODE_1)
            if (KeyEvent.KEYCODE_1 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "1";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '2' (KEYCODE_2)
            if (KeyEvent.KEYCODE_2 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "2";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '3' (KEYCODE_3)
            if (KeyEvent.KEYCODE_3 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "3";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '4' (KEYCODE_4)
            if (KeyEvent.KEYCODE_4 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "4";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '5' (KEYCODE_5)
            if (KeyEvent.KEYCODE_5 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "5";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '6' (KEYCODE_6)
            if (KeyEvent.KEYCODE_6 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "6";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '7' (KEYCODE_7)
            if (KeyEvent.KEYCODE_7 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "7";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '8' (KEYCODE_8)
            if (KeyEvent.KEYCODE_8 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "8";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }

            // Digit '9' (KEYCODE_9)
            if (KeyEvent.KEYCODE_9 == event.getKeyCode()) {
                if (!isChannelListVisible()) {
                    if (binding.statusText.getVisibility() == View.GONE) {
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "9";
                    binding.statusText.setText(channelNumberInput);
                    int channelIndex = Integer.parseInt(channelNumberInput) - 1;
                    if (channelIndex > streamAdapter.getCount() - 1) {
                        binding.statusText.setText("No exist data");
                        channelNumberInput = "";
                        return true;
                    }
                    jumpToTypedChannel();
                    return true;
                }
            }
        }

        // Keys not consumed above, including every key-up, get the default handling.
        return super.dispatchKeyEvent(event);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures are tried first; an event the detector does not report as handled goes to the
        // default handler.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The same order as the back key in dispatchKeyEvent: search first, then the list, then
        // leaving with the active player released or stopped.
        if (isSearchVisible()) {
            hideSearchView();
        } else if (isChannelListVisible()) {
            hideChannelOverlays();
        } else {
            if (playerType.equals("EXOPlayer")) {
                if (binding.playerView != null) {
                    releasePlayer();
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            }
            finish();
        }
    }

    @Override
    public void refreshView() {
        // Hands the reload to the view model; lists come back through the existing observers.
        viewModel.reload();
    }

    // Cycles through the resize modes of the active player
    @Override
    public void cycleResizeMode() {
        if (playerType.equals("EXOPlayer")) {
            int currentResizeMode = binding.playerView.getResizeMode();

            // AspectRatioFrameLayout modes run FIT, FIXED_WIDTH, FIXED_HEIGHT, FILL, ZOOM, so
            // adding 1 steps through them; example: the starting FILL goes to ZOOM, and ZOOM wraps
            // to FIT.
            if (currentResizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                binding.playerView.setResizeMode(currentResizeMode + 1);
            }
        } else {
            int currentScaleOrdinal = mediaPlayer.getVideoScale().ordinal();
            // The modulo wraps the last scale type back to the first: ordinal count-1 gives count
            // % count = 0.
            int nextScaleOrdinal = (currentScaleOrdinal + 1) % MediaPlayer.SURFACE_SCALES_COUNT;
            setVlcScale(MediaPlayer.ScaleType.values()[nextScaleOrdinal]);
        }
    }

    // Opens the track selection dialog
    @Override
    public void showTrackSelection() {
        // Both the open-dialog flag and the selector having content are required, and the dismiss
        // callback clears the flag.
        if (!dialogShowing && TrackSelectionDialog.hasContent(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog playerTracksDialog =
                    TrackSelectionDialog.create(
                            trackSelector, dismissedDialog -> dialogShowing = false);
            playerTracksDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showSearch() {
        showSearchPanel();
    }

    /**
     * Only onPlayerStateChanged, the first onPositionDiscontinuity and onPlayerError add behavior;
     * every other override here just defers to the interface default.
     */
    private class PlayerListener implements Player.Listener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Each state change re-evaluates the track button and the resolution label, which is
            // how they catch up once the stream's tracks are known.
            updatePlayerEnabled();
            updateResolutionLabel();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Every discontinuity reads the player's error before the label refresh.
            exoPlayer.getPlayerError();
            // Format changes after a discontinuity update the resolution label.
            updateResolutionLabel();
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            Player.Listener.super.onDeviceVolumeChanged(volume, muted);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.Listener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            Player.Listener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            Player.Listener.super.onTrackSelectionParametersChanged(parameters);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            Player.Listener.super.onMetadata(metadata);
        }

        @Override
        public void onCues(CueGroup cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onCues(List cues) {
            Player.Listener.super.onCues(cues);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleEnabled) {
            Player.Listener.super.onShuffleModeEnabledChanged(shuffleEnabled);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.Listener.super.onEvents(player, events);
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.Listener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.Listener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onRenderedFirstFrame() {
            Player.Listener.super.onRenderedFirstFrame();
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            Player.Listener.super.onAvailableCommandsChanged(availableCommands);
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            Player.Listener.super.onDeviceInfoChanged(deviceInfo);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player.Listener.super.onTracksChanged(tracks);
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Playback failures are reported with a toast; the player is not retried here.
            showToast(getString(R.string.live_playback_error));
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true makes the detector treat the down as handled, so onTouchEvent consumes
         * it.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A tap toggles the list panel and the info panel together.
            if (!isChannelListVisible()) {
                showChannelList();
            } else {
                hideChannelOverlays();
            }
            return true;
        }

        // Consumes flings that pass the distance and velocity thresholds along their main axis
        @Override
        public boolean onFling(MotionEvent event0, MotionEvent event1,
                               float velocityX, float velocityY) {
            // Example: a move of 150 px sideways and 40 px down at 500 px/s is horizontal and
            // passes both 100 thresholds, so it is consumed; a null or failing event is caught and
            // the fling reported unhandled.
            try {
                float diffY = event1.getY() - event0.getY();
                float diffX = event1.getX() - event0.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        return true;
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        return true;
                    }
                }
            } catch (Exception exception) {
                // The failure is only printed; the fling then counts as unhandled.
                exception.getMessage();
                exception.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Supplies the text playerView shows for a playback error; the pair's first value is always 0.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<PlaybackException> {
        @Override
        public Pair getErrorMessage(PlaybackException error) {
            return buildErrorPair(error);
        }

        public Pair buildErrorPair(PlaybackException error) {
            String message = getString(R.string.live_error_generic);
            // A decoder initialization failure gets the decoder message with "unknown" as its
            // argument; every other error gets the generic text.
            if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
                message = getString(R.string.live_error_decoder, "unknown");
            }
            return Pair.create(0, message);
        }
    }
}
