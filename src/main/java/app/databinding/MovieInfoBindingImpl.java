/*
 * Fills the movie details layout from its view model and routes three button clicks back to it.
 * Two observables are tracked: the loading flag as local field 0 and the movie info field as local
 * field 1. Their changes, a new view model and invalidateAll each set a bit in dirtyFlags.
 * executeBindings takes and clears those bits under the lock and re-reads only the sources they
 * touch. It then sets the visibility of two panels, loads the poster and icon images and copies
 * the text values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.nexatv.data.model.MovieInfoResponse;
import com.britetro.nexatv.ui.movie_info.MovieInfoViewModel;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import callback.ClickHandler;
import com.britetro.nexatv.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.device.ImageBindingAdapters;

public class MovieInfoBindingImpl extends MovieInfoBinding implements ClickHandler.ClickListener {

    /**
     * Slots 16 to 25 are views found by id; slots 0 to 15 are found through their binding tags,
     * and every slot must line up with the casts in the private constructor.
     */
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    /**
     * Panel from slot 2, distinct from the inherited castLayout, which is a LinearLayout in slot
     * 21; its visibility is always the opposite of infoLayout's.
     */
    private final ConstraintLayout castLayout2;
    /**
     * Bit 1 is the loading flag, bit 2 the movie info field, bit 4 a new view model and bit 8 a
     * full refresh; masks 13 and 14 select the loading work and the movie-info work.
     */
    private long dirtyFlags;
    private final ConstraintLayout infoLayout;
    private final ConstraintLayout rootLayout;

    public MovieInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdMap));
    }

    private MovieInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Two observables are tracked, matching the local field ids 0 and 1 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[16]
                , (Guideline) bindings[25]
                , (Guideline) bindings[24]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (Button) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (MaterialRatingBar) bindings[10]
                , (TextView) bindings[9]
                , (Button) bindings[4]
                , (Button) bindings[6]
                , (CardView) bindings[17]
                , (View) bindings[18]
                , (View) bindings[22]
                , (View) bindings[23]
                , (View) bindings[19]
        );
        // Overwritten with 8 by invalidateAll at the end, so the first rebind fills every view.
        this.dirtyFlags = -1L;
        // Slots 0 to 15 are located by binding tag; clearing the tags removes those markers from
        // the views.
        this.posterImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (ConstraintLayout) bindings[15];
        this.infoLayout.setTag(null);
        this.castLayout2 = (ConstraintLayout) bindings[2];
        this.castLayout2.setTag(null);
        this.playButton.setTag(null);
        this.mpaaText.setTag(null);
        this.castText.setTag(null);
        this.yearText.setTag(null);
        this.genreText.setTag(null);
        this.titleText.setTag(null);
        this.plotText.setTag(null);
        this.ratingBar.setTag(null);
        this.releaseYearText.setTag(null);
        this.trailerButton.setTag(null);
        this.favoriteButton.setTag(null);
        setRootTag(root);
        // listener1 carries id 3, listener2 id 1 and listener3 id 2, each matching one case of
        // handleClick.
        this.clickListener1 = new ClickHandler(this, 3);
        this.clickListener2 = new ClickHandler(this, 1);
        this.clickListener3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Field id 0 is the whole-value change an ObservableField sends when set; it marks bit 2 so
     * the next pass re-reads the response.
     */
    private boolean onChangeMovieInfo(ObservableField movieInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeStatus(ObservableBoolean status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeMovieInfo((ObservableField) observable, fieldId);
        }
        return onChangeStatus((ObservableBoolean) observable, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((MovieInfoViewModel) value);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone lies inside masks 13, 14 and 8, so it drives every branch of the next
            // rebind.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public void setViewModel(MovieInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickListener
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                MovieInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTrailerClick();
                    return;
                }
                return;
            case 2:
                MovieInfoViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onPlayClick();
                    return;
                }
                return;
            case 3:
                MovieInfoViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onFavoriteClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int castLayoutVisibility;
        long dirtyFlags;
        boolean hasBackdrop;
        int infoLayoutVisibility;
        List<String> backdrop;
        String mpaa;
        String cast;
        String year;
        String title;
        String plot;
        String icon;
        String rating;
        String genre;
        ObservableBoolean status;
        ObservableField movieInfo;
        MovieInfoResponse response;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MovieInfoViewModel viewModel = this.viewModel;
        // Mask 13 is bits 1, 4 and 8, so this branch runs on a flag change, a new view model or a
        // full refresh, but not on a movie-info change alone.
        long dirtyFlags2 = dirtyFlags & 13;
        if (dirtyFlags2 != 0) {
            if (viewModel != null) {
                status = viewModel.getLoadingState();
            } else {
                status = null;
            }
            updateRegistration(0, status);
            boolean statusValue = false;
            if (status != null) {
                statusValue = status.get();
            }
            if (dirtyFlags2 != 0) {
                if (statusValue) {
                    dirtyFlags |= 160;
                } else {
                    dirtyFlags |= 80;
                }
            }
            // Loading true shows infoLayout and hides the cast panel; false gives the reverse, so
            // exactly one of the two is visible.
            infoLayoutVisibility = statusValue ? 0 : 8;
            castLayoutVisibility = statusValue ? 8 : 0;
        } else {
            infoLayoutVisibility = 0;
            castLayoutVisibility = 0;
        }
        // Mask 14 is bits 2, 4 and 8, so a loading-flag change alone leaves the images and texts
        // untouched.
        long dirtyFlags3 = dirtyFlags & 14;
        if (dirtyFlags3 != 0) {
            if (viewModel != null) {
                movieInfo = viewModel.getMovieInfo();
            } else {
                movieInfo = null;
            }
            updateRegistration(1, movieInfo);
            if (movieInfo != null) {
                response = (MovieInfoResponse) movieInfo.get();
            } else {
                response = null;
            }
            // A null view model, field or response leaves every value null, and the views are then
            // set from those nulls.
            if (response != null) {
                backdrop = response.getBackdrop();
                cast = response.getCast();
                mpaa = response.mPAA;
                year = response.getYear();
                title = response.getTitle();
                plot = response.getPlot();
                icon = response.getIcon();
                rating = response.getRating();
                genre = response.getGenre();
            } else {
                genre = null;
                mpaa = null;
                backdrop = null;
                cast = null;
                year = null;
                title = null;
                plot = null;
                icon = null;
                rating = null;
            }
            // A null or empty backdrop list counts as none. A list of size 2 gives true and bit
            // 512; an empty list gives size 0, false and bit 256.
            hasBackdrop = (backdrop != null ? backdrop.size() : 0) > 0;
            if (dirtyFlags3 != 0) {
                if (hasBackdrop) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        } else {
            hasBackdrop = false;
            genre = null;
            mpaa = null;
            backdrop = null;
            cast = null;
            year = null;
            title = null;
            plot = null;
            icon = null;
            rating = null;
        }
        // The first backdrop is the poster; without backdrops the icon is used instead
        String posterUrl = null;
        // Bit 512 is set only in this pass and only when hasBackdrop is true, so get(0) is reached
        // only for a non-empty list.
        if ((dirtyFlags & 512) != 0) {
            if (backdrop != null) {
                posterUrl = backdrop.get(0);
            }
        }
        // Worked example: a response with no backdrops and an icon URL u yields hasBackdrop false,
        // so posterUrl becomes u and both images load u.
        long dirtyFlags4 = dirtyFlags & 14;
        if (dirtyFlags4 != 0) {
            if (!hasBackdrop) {
                posterUrl = icon;
            }
        } else {
            posterUrl = null;
        }
        if (dirtyFlags4 != 0) {
            ImageBindingAdapters.loadImage(this.posterImage, posterUrl);
            ImageBindingAdapters.loadImage(this.iconImage, icon);
            TextViewBindingAdapter.setText(this.mpaaText, mpaa);
            TextViewBindingAdapter.setText(this.castText, cast);
            TextViewBindingAdapter.setText(this.yearText, year);
            TextViewBindingAdapter.setText(this.genreText, genre);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.plotText, plot);
            // The rating stays a String here; the adapter receives it unparsed.
            ImageBindingAdapters.setRatingFromString(this.ratingBar, rating);
            // The same year value fills both yearText and releaseYearText.
            TextViewBindingAdapter.setText(this.releaseYearText, year);
        }
        if ((dirtyFlags & 13) != 0) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
            this.castLayout2.setVisibility(castLayoutVisibility);
        }
        // Listeners are attached only on a full refresh, since the listener objects are fixed at
        // construction.
        if ((dirtyFlags & 8) != 0) {
            this.playButton.setOnClickListener(this.clickListener1);
            this.trailerButton.setOnClickListener(this.clickListener3);
            this.favoriteButton.setOnClickListener(this.clickListener2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Keys are layout ids and values are bindings slots; each value must match the cast at
        // that slot in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardView, 17);
        viewIdMap.put(R.id.divider1, 18);
        viewIdMap.put(R.id.divider2, 22);
        viewIdMap.put(R.id.divider3, 23);
        viewIdMap.put(R.id.divider4, 19);
        viewIdMap.put(R.id.starGuideline, 21);
        viewIdMap.put(R.id.spacerView, 16);
        viewIdMap.put(R.id.spacerView2, 20);
        viewIdMap.put(R.id.layout_overview, 24);
        viewIdMap.put(R.id.layout_small_poster, 25);
    }
}
