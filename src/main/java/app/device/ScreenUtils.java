package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

import com.britetro.nexatv.R;

public abstract class ScreenUtils {

    public static boolean isExaPackage(Context context){
        // Matches "exa" anywhere in the package name, not just as a whole segment.
        return context.getPackageName().contains("exa");
    }

    public static int getGridColumnCountWithPadding(Context context) {
        // Get column width from resources
        int columnWidth = context.getResources().getDimensionPixelSize(R.dimen.columnWidth);

        // Get horizontal padding
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.horizontalPadding);

        // Calculate usable width (screen width minus padding)
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int usableWidth = displayMetrics.widthPixels - horizontalPadding;

        // Calculate and return number of columns
        return (int) Math.floor(usableWidth / columnWidth);
    }

    public static int getGridColumnCount(Context context) {
        // Get column width from resources
        int columnWidth = context.getResources().getDimensionPixelSize(R.dimen.columnWidth);

        // Get screen width
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Calculate and return number of columns
        return (int) Math.floor(screenWidth / columnWidth);
    }
}
