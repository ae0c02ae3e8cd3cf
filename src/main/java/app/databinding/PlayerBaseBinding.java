/*
 * Holds the views of the player screen as public final fields: prev, next, backward, play,
 * subtitle and audio buttons, the title, position and duration texts, a SeekBar, a loading
 * ProgressBar, the control and overlay layouts, a bottom bar and the libVLC VLCVideoLayout. The
 * constructor takes these views in an order that differs from the order of the field declarations,
 * so a subclass must pass arguments position by position exactly as the parameter list gives them.
 * The PlayerViewModel is kept in a protected field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.videolan.libvlc.util.VLCVideoLayout;

import app.player.PlayerViewModel;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    // UI components
    public final Button prevButton;
    public final Button nextButton;
    public final Button backwardButton;
    public final Button playButton;
    public final Button subtitleButton;
    public final Button audioButton;
    public final TextView titleText;
    public final TextView positionText;
    public final TextView durationText;
    public final SeekBar seekBar;
    public final ProgressBar loadingProgress;
    public final ConstraintLayout controlsLayout;
    public final ConstraintLayout overlayLayout;
    public final RelativeLayout bottomBar;
    public final VLCVideoLayout videoLayout;
    protected PlayerViewModel viewModel;

    protected PlayerBaseBinding(Object bindingComponent, View root,
                                int localFieldCount, Button prevButton, ConstraintLayout controlsLayout, ConstraintLayout overlayLayout, TextView positionText, Button nextButton, Button backwardButton, Button playButton, TextView durationText, Button audioButton, ProgressBar loadingProgress, TextView titleText, RelativeLayout bottomBar, SeekBar seekBar, Button subtitleButton, VLCVideoLayout videoLayout) {
        // localFieldCount sizes the set of observable registrations that the base class tracks for
        // this binding.
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prevButton;
        this.controlsLayout = controlsLayout;
        this.overlayLayout = overlayLayout;
        this.positionText = positionText;
        this.nextButton = nextButton;
        this.backwardButton = backwardButton;
        this.playButton = playButton;
        this.durationText = durationText;
        this.audioButton = audioButton;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
        this.seekBar = seekBar;
        this.subtitleButton = subtitleButton;
        this.videoLayout = videoLayout;
    }
}
