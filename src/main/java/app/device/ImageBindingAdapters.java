package app.device;

import com.bumptech.glide.Glide;

import android.widget.ImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ImageBindingAdapters
{
    public static void loadImage(ImageView view, String imgUrl)
    {
        Glide.with(view.getContext())
                .load(imgUrl)
                .override(Integer.MIN_VALUE)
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
