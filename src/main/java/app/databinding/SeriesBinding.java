/*
 * Keeps final references to the series screen's views, supplied once through the constructor by a
 * subclass. It also holds the view model in a protected field for that subclass to set and use.
 * Beyond holding these, the class has no behaviour.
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

import com.britetro.nexatv.ui.series.SeriesViewModel;

public abstract class SeriesBinding extends ViewDataBinding {
  public final Button backButton;

  public final ListView categoryList;

  public final FrameLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView logoImage;

  public final RecyclerView seriesList;

  public final SearchView searchView;

  protected SeriesViewModel viewModel;

  /**
   * Unlike MoviesBinding, categoryList comes before the list view in this signature, so a subclass
   * must keep exactly this order.
   */
  protected SeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, Button backButton, ConstraintLayout headerLayout,
      FrameLayout contentLayout, ListView categoryList, RecyclerView seriesList,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.categoryList = categoryList;
    this.seriesList = seriesList;
    this.searchView = searchView;
  }
}
