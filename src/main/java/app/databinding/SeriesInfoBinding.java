/*
 * Binds the series detail screen to a SeriesInfoViewModel through two observables. The loading
 * ObservableBoolean toggles the season layout and the cast container in opposite directions, and
 * the ObservableField that holds a SeriesInfoResponse fills the images, texts and rating bar from
 * its Info. Setters, field-change callbacks and invalidateAll each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, recomputes only the branches those
 * bits select, and on a full refresh attaches two click listeners that lead into handleClick,
 * which forwards to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.britetro.nexatv.data.model.series.Info;
import com.britetro.nexatv.data.model.series.SeriesInfoResponse;
import com.britetro.nexatv.ui.series_info.SeriesInfoViewModel;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import callback.ClickHandler;
import app.device.ImageBindingAdapters;
import com.britetro.nexatv.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SeriesInfoBinding extends SeriesInfoBindingBase implements ClickHandler.ClickListener {

    /**
     * Maps the ids of views that no expression touches to slots 13 to 25; slots 0 to 12 hold the
     * root and the tagged views that the constructor takes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 13);
        sViewsWithIds.put(R.id.cardView, 14);
        sViewsWithIds.put(R.id.castLayout, 15);
        sViewsWithIds.put(R.id.episodeList, 16);
        sViewsWithIds.put(R.id.seasonList, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        sViewsWithIds.put(R.id.infoLayout, 19);
        sViewsWithIds.put(R.id.detailsLayout, 20);
        sViewsWithIds.put(R.id.genreText, 21);
        sViewsWithIds.put(R.id.divider1, 22);
        sViewsWithIds.put(R.id.divider2, 23);
        sViewsWithIds.put(R.id.bottomGuideline, 24);
        sViewsWithIds.put(R.id.topGuideline, 25);
    }

    // views
    private final ConstraintLayout seasonLayout;
    private final ConstraintLayout castContainer;
    private final ConstraintLayout rootLayout;
    // View Listeners
    private final View.OnClickListener mpViewsCallback0;
    private final View.OnClickListener mpViewsCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SeriesInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots, 0 to 25, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private SeriesInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the loading ObservableBoolean and 1 for the response
        // ObservableField, matching the updateRegistration calls in executeBindings and the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[15]
                , (ListView) bindings[17]
                , (FrameLayout) bindings[13]
                , (Guideline) bindings[25]
                , (Guideline) bindings[24]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (Button) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (MaterialRatingBar) bindings[8]
                , (TextView) bindings[7]
                , (Button) bindings[5]
                , (CardView) bindings[14]
                , (ListView) bindings[16]
                , (View) bindings[22]
                , (View) bindings[23]
                , (View) bindings[18]);
        // Clears the tags that let mapBindings locate the views which the bindings write to.
        this.posterImage.setTag(null);
        this.backdropImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seasonLayout = (ConstraintLayout) bindings[12];
        this.seasonLayout.setTag(null);
        this.castContainer = (ConstraintLayout) bindings[2];
        this.castContainer.setTag(null);
        this.playButton.setTag(null);
        this.castText.setTag(null);
        this.titleText.setTag(null);
        this.plotText.setTag(null);
        this.releaseDateText.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingText.setTag(null);
        this.favoriteButton.setTag(null);

        setRootTag(root);
        // listeners
        this.mpViewsCallback0 = new ClickHandler(this, 1);
        // mpViewsCallback0 uses id 1 and this listener uses id 2; handleClick switches on those
        // ids.
        this.mpViewsCallback1 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0: {
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            }
            case 1: {
                // The wildcard cast matches the ObservableField registered as field 1; its value
                // is cast to SeriesInfoResponse only when executeBindings reads it.
                return onChangeSeriesInfoState((ObservableField<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        // A whole-value change (fieldId 0) sets bit 0x1, which lies in mask 0xd but not in 0xe, so
        // only the visibility branch runs again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeriesInfoState(ObservableField<?> SeriesInfoState, int fieldId) {
        // Bit 0x2 lies in mask 0xe but not in 0xd, so a new response runs only the image and text
        // branch again, not the visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        if (1 == variableId) {
            setViewModel((SeriesInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in 0xd, in 0xe and in the listener check, so a full refresh runs every
            // branch again and attaches the click listeners again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(SeriesInfoViewModel variable) {

        this.viewModel = variable;
        // Bit 0x4 is in both 0xd and 0xe, so a new view model makes the pass read both observables
        // again and rebind every data view; it does not attach listeners again, because only bit
        // 0x8 does that.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set during the pass survive for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bindings
        ObservableField<?> seriesInfoState0 = null;
        String seriesInfoResponseInfoGetGenreSeriesInfoStateGet = null;
        Info seriesInfoResponseInfoSeriesInfoState = null;
        SeriesInfoViewModel viewModel = this.viewModel;
        List<String> seriesInfoResponseInfoBackdrop = null;
        ObservableBoolean viewModelState = null;
        String seriesInfoResponseInfoCast = null;
        String seriesInfoResponseInfoReleaseDate = null;
        SeriesInfoResponse seriesInfoState = null;
        String seriesInfoResponseInfoIcon = null;
        String seriesInfoResponseInfoPlot = null;
        String seriesInfoResponseInfoRating = null;
        // Records whether the backdrop list is non-empty; it decides below whether posterImage
        // gets the first backdrop entry or the icon.
        boolean flag = false;

        String seriesInfoResponseInfoTitle = null;
        // evaluator
        String seriesInfoResponseInfoBackdropIsEmptyFalseStringSeriesInfoResponseInfoIcon = null;
        String seriesInfoResponseInfoBackdropInt0SeriesInfoResponseInfoIcon = null;
        int ViewModelStateIsLoadingViewVisibleViewGone = 0;
        int castContainerViewGoneViewVisible = 0;
        boolean viewModelIsLoading = false;
        // runtime evaluation
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {


                // With a null view model the observable stays null, updateRegistration(0, null)
                // drops any earlier registration, and loading reads as false.
                if (viewModel != null) {
                    // read viewModel.getLoadingState()
                    viewModelState = viewModel.getLoadingState();
                }
                // observable field
                updateRegistration(0, viewModelState);
                // read viewModel.getLoadingState().get()
                viewModelIsLoading = viewModelState != null ? viewModelState.get() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelIsLoading ? 0xa0L : 0x50L;
                }
                // evaluate viewModel.getLoadingState().get() ? View.VISIBLE : View.GONE
                ViewModelStateIsLoadingViewVisibleViewGone = viewModelIsLoading ? View.VISIBLE : View.GONE;
                // evaluate viewModel.getLoadingState().get() ? View.GONE : View.VISIBLE
                castContainerViewGoneViewVisible = viewModelIsLoading ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getObservableResponse()
                    seriesInfoState0 = viewModel.getObservableResponse();
                }

                // Registering here, even when the field is null, replaces any earlier observable
                // in slot 1, so a previous view model's response no longer causes rebinds.
                updateRegistration(1, seriesInfoState0);

                // Each step from view model to field value to Info is checked for null; one null
                // leaves all later values null, and the views below then receive null text and
                // null image urls.
                if (seriesInfoState0 != null) {
                    // read viewModel.getObservableResponse().get()
                    seriesInfoState = (SeriesInfoResponse) seriesInfoState0.get();
                }


                if (seriesInfoState != null) {
                    // read viewModel.getObservableResponse().get().getInfo()
                    seriesInfoResponseInfoSeriesInfoState = seriesInfoState.getInfo();
                }


                if (seriesInfoResponseInfoSeriesInfoState != null) {
                    // read info.getGenre()
                    seriesInfoResponseInfoGetGenreSeriesInfoStateGet = seriesInfoResponseInfoSeriesInfoState.getGenre();
                    // read info.getTitle()
                    seriesInfoResponseInfoTitle = seriesInfoResponseInfoSeriesInfoState.getTitle();
                    // read info.getBackdrop()
                    seriesInfoResponseInfoBackdrop = seriesInfoResponseInfoSeriesInfoState.getBackdrop();
                    // read info.getCast()
                    seriesInfoResponseInfoCast = seriesInfoResponseInfoSeriesInfoState.getCast();
                    // read info.getReleaseDate()
                    seriesInfoResponseInfoReleaseDate = seriesInfoResponseInfoSeriesInfoState.getReleaseDate();
                    // read info.getIcon()
                    seriesInfoResponseInfoIcon = seriesInfoResponseInfoSeriesInfoState.getIcon();
                    // read info.getPlot()
                    seriesInfoResponseInfoPlot = seriesInfoResponseInfoSeriesInfoState.getPlot();
                    // read info.getRating()
                    seriesInfoResponseInfoRating = seriesInfoResponseInfoSeriesInfoState.getRating();
                }
                // true when the backdrop list has at least one entry
                flag = (seriesInfoResponseInfoBackdrop != null ? seriesInfoResponseInfoBackdrop.size() : 0) > 0;
                // Bit 0x200 marks a non-empty list and guards the get(0) read below, so an empty
                // or null list never reaches that read.
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= flag ? 0x200L : 0x100L;
                }


                // Example: a backdrop list ["a.jpg", "b.jpg"] gives flag true and the poster
                // source "a.jpg"; an empty or null list gives flag false, and the icon url is used
                // instead.
                if ((dirtyFlags & 0x200L) != 0) {
                    // first backdrop entry
                    seriesInfoResponseInfoBackdropInt0SeriesInfoResponseInfoIcon = ((seriesInfoResponseInfoBackdrop != null ? seriesInfoResponseInfoBackdrop.get(0) : null));
                }
                // first backdrop entry if there is one, otherwise the icon
                seriesInfoResponseInfoBackdropIsEmptyFalseStringSeriesInfoResponseInfoIcon = (flag ? seriesInfoResponseInfoBackdropInt0SeriesInfoResponseInfoIcon : seriesInfoResponseInfoIcon);
            }
        }

        // Applied only under mask 0xe, so a change of the loading flag alone leaves these views as
        // they are.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindingAdapters.loadImage(this.posterImage, seriesInfoResponseInfoBackdropIsEmptyFalseStringSeriesInfoResponseInfoIcon);
            ImageBindingAdapters.loadImage(this.backdropImage, seriesInfoResponseInfoIcon);
            TextViewBindingAdapter.setText(this.castText, seriesInfoResponseInfoCast);
            TextViewBindingAdapter.setText(this.titleText, seriesInfoResponseInfoGetGenreSeriesInfoStateGet);
            TextViewBindingAdapter.setText(this.plotText, seriesInfoResponseInfoTitle);
            TextViewBindingAdapter.setText(this.releaseDateText, seriesInfoResponseInfoPlot);
            ImageBindingAdapters.setRatingFromString(this.ratingBar, seriesInfoResponseInfoRating);
            TextViewBindingAdapter.setText(this.ratingText, seriesInfoResponseInfoReleaseDate);
        }
        // Example: loading true shows the season layout and hides the cast container; loading
        // false does the opposite.
        if ((dirtyFlags & 0xdL) != 0) {

            this.seasonLayout.setVisibility(ViewModelStateIsLoadingViewVisibleViewGone);
            this.castContainer.setVisibility(castContainerViewGoneViewVisible);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh; the listeners are fixed objects, and handleClick
            // reads this.viewModel at click time, so replacing the view model needs no new
            // listener.
            this.playButton.setOnClickListener(mpViewsCallback0);
            this.favoriteButton.setOnClickListener(mpViewsCallback1);
        }
    }


    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {

        // sourceId is 1 for mpViewsCallback0 and 2 for mpViewsCallback1; any other id does
        // nothing.
        switch (sourceId) {
            case 1: {
                // A null view model, for instance before setViewModel is called, turns the click
                // into a no-op.
                SeriesInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.notifyFavoriteClicked();
                }
                return;
            }
            case 2: {
                // Read at click time, so the call goes to whichever view model is current.
                SeriesInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.notifyTrailerClicked();
                }
                return;
            }
            default: {
                break;
            }
        }
    }

}
