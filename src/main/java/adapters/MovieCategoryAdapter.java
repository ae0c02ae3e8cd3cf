/*
 * Backs the movies screen's category list. setCategories copies the given categories into the
 * adapter's own list and refreshes. getView shows each name, plus a lock icon that is visible only
 * when the locked flag is exactly TRUE. setCategoryLocked changes the category object itself, then
 * refreshes so the icon follows.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.MovieCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie categories of the movies screen, each with a mark when it is locked.
 */
public class MovieCategoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<MovieCategory> categories = new ArrayList<>();

    public MovieCategoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clearing before the null check means null empties the list.
     */
    public void setCategories(List<MovieCategory> items) {
        categories.clear();
        if (items != null) {
            categories.addAll(items);
        }
        notifyDataSetChanged();
    }

    public MovieCategory getCategory(int position) {
        return categories.get(position);
    }

    public void setCategoryLocked(MovieCategory category, boolean locked) {
        category.setLocked(locked);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to getCategory, so a position outside the list throws
        // IndexOutOfBoundsException from the list.
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.category_item, parent, false);
        MovieCategory category = getCategory(position);
        TextView name = view.findViewById(R.id.categoryName);
        ImageView lock = view.findViewById(R.id.categoryLock);
        name.setText(category.getCatName());
        // Boolean.TRUE.equals avoids unboxing, so a null locked value counts as unlocked.
        lock.setVisibility(Boolean.TRUE.equals(category.getLocked()) ? View.VISIBLE : View.GONE);
        return view;
    }
}
