/*
 * Holds typed, final references to the views of the live TV screen, so calling code reaches them
 * as fields instead of looking them up by id. A concrete subclass finds the views, hands them over
 * once through the constructor, and keeps the current view model in the protected field. The
 * ViewDataBinding base class schedules and runs the rebinding. Because every view field is final,
 * the set of views stays fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.nexatv.ui.live.LiveViewModel;

import org.videolan.libvlc.util.VLCVideoLayout;

public abstract class LiveTvBinding extends ViewDataBinding {
  public final Button centerButton;

  public final ConstraintLayout categoryLayout;

  public final ListView categoryList;

  public final TextView channelNameText;

  public final TextView channelNumberText;

  public final ConstraintLayout channelListLayout;

  public final ListView channelList;

  public final TextClock clockView;

  public final ConstraintLayout controlsLayout;

  public final TextView durationText;

  public final TextView epgText;

  public final Button favoriteButton;

  public final ConstraintLayout infoLayout;

  public final Button leftButton;

  public final ImageView logoImage;

  public final Button rightButton;

  /**
   * ExoPlayer output surface; the LibVLC layout in vlcLayout is a second, separate video surface
   * held alongside it.
   */
  public final PlayerView playerView;

  public final TextView programText;

  public final View overlayView;

  public final SearchView searchView;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public final VLCVideoLayout vlcLayout;

  /**
   * Written only by the subclass setter and may be null; LiveTvBindingImpl checks it for null
   * before every view model call.
   */
  protected LiveViewModel viewModel;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass each
   * view in exactly this position; _localFieldCount tells the base class how many observables it
   * tracks.
   */
  protected LiveTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button centerButton, Button leftButton, Button rightButton, ConstraintLayout controlsLayout,
      TextView titleText, TextView subtitleText, TextView timeText, TextView durationText,
      SearchView searchView, TextView channelNameText, TextView channelNumberText,
      TextView programText, TextView epgText, TextView statusText, ImageView logoImage,
      ConstraintLayout channelListLayout, PlayerView playerView, ConstraintLayout categoryLayout,
      ListView categoryList, ListView channelList, TextClock clockView,
      ConstraintLayout infoLayout, Button favoriteButton, VLCVideoLayout vlcLayout,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerButton = centerButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.controlsLayout = controlsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.searchView = searchView;
    this.channelNameText = channelNameText;
    this.channelNumberText = channelNumberText;
    this.programText = programText;
    this.epgText = epgText;
    this.statusText = statusText;
    this.logoImage = logoImage;
    this.channelListLayout = channelListLayout;
    this.playerView = playerView;
    this.categoryLayout = categoryLayout;
    this.categoryList = categoryList;
    this.channelList = channelList;
    this.clockView = clockView;
    this.infoLayout = infoLayout;
    this.favoriteButton = favoriteButton;
    this.vlcLayout = vlcLayout;
    this.overlayView = overlayView;
  }
}
