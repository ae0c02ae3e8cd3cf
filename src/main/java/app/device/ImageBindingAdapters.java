/*
 * Provides static helpers that fill views from strings. loadImage has Glide fetch an image URL at
 * its original pixel size. setRatingFromString halves a numeric string onto a rating bar, for
 * example "7.4" becomes 3.7. A null or non-numeric string shows 0.
 */
package app.device;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import android.widget.ImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ImageBindingAdapters
{
    public static void loadImage(ImageView view, String imgUrl)
    {
        Glide.with(view.getContext())
                .load(imgUrl)
                .override(Target.SIZE_ORIGINAL)
                .into(view);
    }

    public static void setRatingFromString(MaterialRatingBar materialRatingBar, String rating)
    {
        float ratingFloat;

        try
        {
            ratingFloat = Float.parseFloat(rating);
            materialRatingBar.setRating(ratingFloat / 2f);
        }
        catch (Exception e)
        {
            materialRatingBar.setRating(0f);
        }

    }

}
