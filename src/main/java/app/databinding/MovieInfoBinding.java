/*
 * Holds typed, final references to the views of the movie details screen, handed in once through
 * the constructor by a concrete subclass. That subclass also stores the current view model in the
 * protected field and fills the views from it during rebinding. This class itself only keeps the
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.britetro.nexatv.ui.movie_info.MovieInfoViewModel;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class MovieInfoBinding extends ViewDataBinding {
  public final Button favoriteButton;

  public final ImageView iconImage;

  public final CardView cardView;

  public final TextView castText;

  public final LinearLayout castLayout;

  public final TextView releaseYearText;

  public final TextView genreText;

  public final LinearLayout genreLayout;

  /**
   * Guidelines carry no content; they are kept as references alongside the visible views.
   */
  public final Guideline endGuideline;

  public final ImageView posterImage;

  public final FrameLayout posterContainer;

  public final TextView mpaaText;

  public final Button playButton;

  public final TextView plotText;

  public final MaterialRatingBar ratingBar;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final TextView yearText;

  /**
   * Set by the subclass setter and may be null; MovieInfoBindingImpl checks it before each view
   * model call.
   */
  protected MovieInfoViewModel viewModel;

  public final Button trailerButton;

  public final TextView titleText;

  public final Guideline startGuideline;

  /**
   * Arguments must follow this order, which differs from the field order; for instance posterImage
   * comes first although favoriteButton is the first field declared. _localFieldCount sizes the
   * base class's observable tracking.
   */
  protected MovieInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage, FrameLayout posterContainer, Guideline startGuideline,
      Guideline endGuideline, ImageView iconImage, LinearLayout genreLayout,
      LinearLayout castLayout, Button playButton, TextView mpaaText, TextView castText,
      TextView yearText, TextView genreText, TextView titleText, TextView plotText,
      MaterialRatingBar ratingBar, TextView releaseYearText, Button trailerButton,
      Button favoriteButton, CardView cardView, View divider1, View divider2, View divider3,
      View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.posterContainer = posterContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.genreLayout = genreLayout;
    this.castLayout = castLayout;
    this.playButton = playButton;
    this.mpaaText = mpaaText;
    this.castText = castText;
    this.yearText = yearText;
    this.genreText = genreText;
    this.titleText = titleText;
    this.plotText = plotText;
    this.ratingBar = ratingBar;
    this.releaseYearText = releaseYearText;
    this.trailerButton = trailerButton;
    this.favoriteButton = favoriteButton;
    this.cardView = cardView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }
}
