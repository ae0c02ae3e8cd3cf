/*
 * Keeps final references to the movies screen's views, supplied once by a concrete subclass. It
 * also holds the current view model in a protected field, which the subclass sets and reads when
 * rebinding. The class adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.ui.movies.MoviesViewModel;

public abstract class MoviesBinding extends ViewDataBinding {
  public final Button backButton;

  public final ListView categoryList;

  public final FrameLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView logoImage;

  public final RecyclerView moviesList;

  public final SearchView searchView;

  protected MoviesViewModel viewModel;

  /**
   * Arguments follow this order, not the field order; a subclass must pass moviesList fifth and
   * categoryList sixth.
   */
  protected MoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, Button backButton, ConstraintLayout headerLayout,
      FrameLayout contentLayout, RecyclerView moviesList, ListView categoryList,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.moviesList = moviesList;
    this.categoryList = categoryList;
    this.searchView = searchView;
  }
}
