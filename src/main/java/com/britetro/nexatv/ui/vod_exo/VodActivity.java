package com.britetro.nexatv.ui.vod_exo;

import res.LayoutIds;
import res.ResourceIds;
import res.StringIds;

import databinding.VodBinding;

import B1.m_2;

import D1.l_2;
import D1.t_2;

import F1.o0_2;
import F1.o_2;

import G1.G_2;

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

import utils.ScreenUtils;

import com.britetro.nexatv.QuickPlayerApp;
import com.britetro.nexatv.utils.TrackSelectionDialog;

import f1.F_2;
import f1.h_2;
import f1.s_2;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import z0.C_2;
import z0.I0_2;
import z0.R1_2;
import z0.S0_2;
import z0.W1_2;
import z0.p1_2;
import z0.s1_2;
import z0.t1_2;
import z0.v1_2;
import z0.y_2;

/**
 * In-app playback screen for the "stream_link" URL, titled with "stream_name".
 */
public class VodActivity extends BaseActivity {

    /**
     * One cookie manager shared by every instance. It accepts cookies only from the server that
     * set them.
     */
    private static final CookieManager cookieManager = new CookieManager();

    ViewModelFactory viewModelFactory;

    VodBinding binding;
    VodViewModel viewModel;

    Button actionButton;
    Button resizeButton;
    TextView titleText;

    private C_2 player;
    l_2.a_2 dataSourceFactory;
    private m_2 trackSelector;
    private m_2.d_2 trackSelectorParameters;
    private s_2 mediaSource;
    private boolean dialogShowing;

    static {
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
        return LayoutIds.vod;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (VodBinding) getViewDataBinding();
        viewModel.setNavigator(this);

        // Installs the process-wide default cookie handler once. Later instances see it is already
        // set and skip this.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        VodActivity activity = this;
        // Posted so the player view's overlay children exist before they are looked up. Playback
        // starts only if the overlay is found.
        binding.playerView.post(() -> {
            View overlayFrame = binding.playerView.findViewById(ResourceIds.exo_overlay);
            if (overlayFrame != null) {
                actionButton = overlayFrame.findViewById(ResourceIds.player_action);
                resizeButton = overlayFrame.findViewById(ResourceIds.resize_mode);
                titleText = overlayFrame.findViewById(ResourceIds.stream_name);

                if (actionButton != null)
                    actionButton.setOnClickListener(v -> {
                        // dialogShowing prevents a second dialog from opening until the first
                        // dismisses and resets the flag.
                        if (!dialogShowing && TrackSelectionDialog.hasContent(trackSelector)) {
                            dialogShowing = true;
                            TrackSelectionDialog.create(trackSelector,
                                            dialog -> dialogShowing = false)
                                    .i2(activity.Y(), null);
                        }
                    });

                if (resizeButton != null)
                    resizeButton.setOnClickListener(v -> {
                        // Cycles through the resize modes, wrapping after the last one
                        int mode = binding.playerView.getResizeMode();
                        // Wraps from mode 4 back to 0, so modes 0 through 4 repeat in order.
                        if (mode == 4)
                            binding.playerView.setResizeMode(0);
                        else
                            binding.playerView.setResizeMode(mode + 1);
                    });
                playFromIntent();
            }
        });
    }

    private void playFromIntent() {
        Uri uri = null;
        Intent intent = getIntent();
        // With no "stream_link" extra the URI stays null, and startPlayback returns without
        // creating a player.
        if (intent.getStringExtra("stream_link") != null)
            uri = Uri.parse(intent.getStringExtra("stream_link"));
        if (intent.getStringExtra("stream_name") != null)
            titleText.setText(intent.getStringExtra("stream_name"));
        binding.playerView.setVisibility(View.VISIBLE);
        trackSelectorParameters = new m_2.e_2(this).A();
        startPlayback(uri);
    }

    /**
     * Any previous player is released first, so only one player exists at a time. The user agent
     * comes from the data manager for every request.
     */
    private void startPlayback(Uri uri) {
        if (uri == null)
            return;
        releasePlayer();
        String userAgent = viewModel.getDataManager().getUserAgent();
        D1.u_2.b_2 httpBuilder = new D1.u_2.b_2()
                .d(userAgent)
                .c(true);
        dataSourceFactory = new t_2.a_2(this, httpBuilder);
        trackSelector = new m_2(this);
        trackSelector.a0(trackSelectorParameters);
        C_2.b_2 rendererFactoryBuilder = new C_2.b_2(this)
                .k(trackSelector)
                .i(createMediaSourceFactory());
        // true is passed as isLive for every stream this screen plays.
        configureRenderers(rendererFactoryBuilder, true);

        player = rendererFactoryBuilder.h();
        player.I(new PlayerListener());
        player.y(true);
        // The player is attached to the view only when the screen check allows it. Playback starts
        // either way.
        if (ScreenUtils.canAttachPlayer(this))
            binding.playerView.setPlayer(player);
        binding.playerView.setErrorMessageProvider(new ErrorMessageProvider());
        binding.playerView.setKeepScreenOn(true);
        binding.playerView.setResizeMode(3);
        player.f(1);

        // The media source is built from the same data source factory, so it uses the same user
        // agent.
        mediaSource = new F_2.b_2(dataSourceFactory).b(I0_2.d(uri));
        player.h(mediaSource);
        player.b();
        binding.playerView.F();
        updateActionButton();
    }

    private s_2.a_2 createMediaSourceFactory() {
        return new h_2(this).a(dataSourceFactory);
    }

    /**
     * Any error whose code is not 2001 returns false straight away.
     */
    private static boolean isIgnorableError(p1_2 error) {
        if (error.n != 2001) {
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
        // Every key event first calls F() on the player view, then goes to the activity and only
        // afterwards to the player view.
        binding.playerView.F();
        return super.dispatchKeyEvent(event) || binding.playerView.s(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle hooks are split on the value of o0_2.a. Above 23, the view is handled in
        // onStart and onStop. At 23 or below, it is handled in onPause.
        if (o0_2.a > 23) {
            if (binding.playerView != null)
                binding.playerView.A();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (o0_2.a <= 23) {
            if (binding.playerView != null)
                binding.playerView.z();
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (o0_2.a > 23) {
            if (binding.playerView != null)
                binding.playerView.z();
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The track selection is saved before release, so the next startPlayback reuses the user's
     * chosen tracks. Calling it with no player does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackParameters();
            player.a();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    /**
     * Reacts to errors and state changes. Every other callback is passed to the v1_2 helper.
     */
    private class PlayerListener implements t1_2.d_2 {

        @Override
        public void A(boolean z) {
            v1_2.i(this, z);
        }

        @Override
        public void B(int state) {
            player.d();
        }

        @Override
        public void D(t1_2.e_2 oldPosition, t1_2.e_2 newPosition, int reason) {
            v1_2.u(this, oldPosition, newPosition, reason);
        }

        @Override
        public void E(p1_2 error) {
            if (isIgnorableError(error))
                return;
            updateActionButton();
            binding.playerView.F();
        }

        @Override
        public void F(boolean z) {
            v1_2.g(this, z);
        }

        @Override
        public void G(R1_2 timeline, int reason) {
            v1_2.A(this, timeline, reason);
        }

        @Override
        public void H(t1_2.b_2 commands) {
            v1_2.a(this, commands);
        }

        @Override
        public void I(int i) {
            v1_2.o(this, i);
        }

        @Override
        public void L(boolean z) {
            v1_2.x(this, z);
        }

        @Override
        public void P(I0_2 mediaItem, int reason) {
            v1_2.j(this, mediaItem, reason);
        }

        @Override
        public void R(int i, boolean z) {
            v1_2.e(this, i, z);
        }

        @Override
        public void T(boolean playWhenReady, int playbackState) {
            // In playback state 4, F() is called on the player view before the action button is
            // refreshed.
            if (playbackState == 4)
                binding.playerView.F();
            updateActionButton();
        }

        @Override
        public void V(W1_2 tracks) {
            v1_2.B(this, tracks);
        }

        @Override
        public void W(y_2 deviceInfo) {
            v1_2.d(this, deviceInfo);
        }

        @Override
        public void Z(int i) {
            v1_2.w(this, i);
        }

        @Override
        public void b(boolean z) {
            v1_2.y(this, z);
        }

        @Override
        public void b0() {
            v1_2.v(this);
        }

        @Override
        public void d0(p1_2 error) {
            v1_2.r(this, error);
        }

        @Override
        public void g0(boolean z, int i) {
            v1_2.m(this, z, i);
        }

        @Override
        public void h0(S0_2 trackGroups) {
            v1_2.k(this, trackGroups);
        }

        @Override
        public void i(r1.e_2 cues) {
            v1_2.c(this, cues);
        }

        @Override
        public void j(U0.a_2 metadata) {
            v1_2.l(this, metadata);
        }

        @Override
        public void j0(int width, int height) {
            v1_2.z(this, width, height);
        }

        @Override
        public void k0(t1_2 player, t1_2.c_2 events) {
            v1_2.f(this, player, events);
        }

        @Override
        public void l0(boolean z) {
            v1_2.h(this, z);
        }

        @Override
        public void o(List list) {
            v1_2.b(this, list);
        }

        @Override
        public void v(G_2 videoSize) {
            v1_2.C(this, videoSize);
        }

        @Override
        public void x(s1_2 parameters) {
            v1_2.n(this, parameters);
        }

        @Override
        public void z(int state) {
            v1_2.p(this, state);
        }
    }

    private class ErrorMessageProvider implements o_2 {

        @Override
        public Pair a(Throwable throwable) {
            return buildErrorMessage((p1_2) throwable);
        }

        /**
         * Every error shows a message. Code 4001 uses the unknown-error text and all other codes
         * use the generic text.
         */
        public Pair buildErrorMessage(p1_2 e) {
            String errorString = getString(StringIds.error_generic);
            int errorCode = e.n;
            if (errorCode == 4001) {
                errorString = getString(StringIds.error_unknown, "unknown");
            }
            return Pair.create(0, errorString);
        }
    }

    private void configureRenderers(C_2.b_2 builder, boolean isLive) {
        builder.j(QuickPlayerApp.buildRenderersFactory(this, isLive));
    }

    private void updateActionButton() {
        // Disabled when there is no player or the selector offers nothing to choose. This assumes
        // actionButton was found in the overlay.
        actionButton.setEnabled(player != null && TrackSelectionDialog.hasContent(trackSelector));
    }

    private void saveTrackParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.I();
        }
    }
}
