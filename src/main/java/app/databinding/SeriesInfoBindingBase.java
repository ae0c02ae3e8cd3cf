/*
 * Declares the views of the series detail screen as public final fields (images, buttons, texts, a
 * MaterialRatingBar, season and episode ListViews, layouts, guidelines and dividers) along with a
 * protected SeriesInfoViewModel that the subclass sets, reads while binding and uses when handling
 * clicks. The constructor takes the views in an order unrelated to the field order and assigns
 * each one by name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.britetro.nexatv.ui.series_info.SeriesInfoViewModel;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class SeriesInfoBindingBase extends ViewDataBinding {
    // UI components
    public final ImageView backdropImage;
    public final ImageView posterImage;
    public final LinearLayout infoLayout;
    public final LinearLayout detailsLayout;
    public final Button playButton;
    public final Button favoriteButton;
    public final TextView titleText;
    public final TextView plotText;
    public final TextView castText;
    public final TextView genreText;
    public final TextView releaseDateText;
    public final TextView ratingText;
    public final MaterialRatingBar ratingBar;
    public final LinearLayout castLayout;
    public final ListView seasonList;
    public final FrameLayout contentFrame;
    public final CardView cardView;
    public final ListView episodeList;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    /**
     * Set by the subclass's setViewModel and null until then; the subclass code checks for null
     * before each use.
     */
    protected SeriesInfoViewModel viewModel;

    protected SeriesInfoBindingBase(Object bindingComponent, View root,
                                    int localFieldCount, ImageView posterImage, LinearLayout castLayout, ListView seasonList, FrameLayout contentFrame, Guideline topGuideline, Guideline bottomGuideline, ImageView backdropImage, LinearLayout infoLayout, LinearLayout detailsLayout, Button playButton, TextView castText, TextView genreText, TextView titleText, TextView plotText, TextView releaseDateText, MaterialRatingBar ratingBar, TextView ratingText, Button favoriteButton, CardView cardView, ListView episodeList,
                                    View divider1, View divider2, View divider3) {
        // Arguments are matched by position only, so swapping two of the same type, such as two
        // TextViews or two ListViews, still compiles and connects the wrong view to the field.
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.castLayout = castLayout;
        this.seasonList = seasonList;
        this.contentFrame = contentFrame;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.backdropImage = backdropImage;
        this.infoLayout = infoLayout;
        this.detailsLayout = detailsLayout;
        this.playButton = playButton;
        this.castText = castText;
        this.genreText = genreText;
        this.titleText = titleText;
        this.plotText = plotText;
        this.releaseDateText = releaseDateText;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.favoriteButton = favoriteButton;
        this.cardView = cardView;
        this.episodeList = episodeList;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}
