/*
 * Backs a category list that can hold either live categories or series categories in one Object
 * list. Both setters go through replace, which swaps the contents and refreshes the list. getView
 * tells the two kinds apart with instanceof, shows the name, and shows the lock mark only when the
 * locked flag is exactly TRUE. The typed getters cast without checking, so a screen has to read
 * items back with the getter that matches the setter it filled the adapter with.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.LiveCategory;
import com.britetro.nexatv.data.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A category list with a lock mark per category. The live screen fills it with live categories
 * (setCategories/getCategory), the series screen with series categories (setItems/getItem).
 */
public class CategoryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Holds LiveCategory or SeriesCategory objects; getView treats anything that is not a
     * LiveCategory as a SeriesCategory.
     */
    private final List<Object> categories = new ArrayList<>();

    public CategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCategories(List<LiveCategory> categories) {
        replace(categories);
    }

    public void setItems(List<SeriesCategory> categories) {
        replace(categories);
    }

    /**
     * The list is cleared before the null check, so passing null empties the adapter instead of
     * keeping the old rows.
     */
    private void replace(List<?> categories) {
        this.categories.clear();
        if (categories != null) {
            this.categories.addAll(categories);
        }
        notifyDataSetChanged();
    }

    public LiveCategory getCategory(int position) {
        // Throws ClassCastException when the adapter was filled through setItems with series
        // categories.
        return (LiveCategory) categories.get(position);
    }

    @Override
    public SeriesCategory getItem(int position) {
        // Throws ClassCastException when the adapter was filled through setCategories with live
        // categories.
        return (SeriesCategory) categories.get(position);
    }

    /**
     * Changes the model object itself, so the flag stays with the category; the refresh redraws
     * its lock mark.
     */
    public void setLocked(LiveCategory category, boolean locked) {
        category.setLocked(locked);
        notifyDataSetChanged();
    }

    public void setLocked(SeriesCategory category, boolean locked) {
        category.setLocked(locked);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.category_row, parent, false);
        Object category = categories.get(position);
        String name;
        Boolean locked;
        if (category instanceof LiveCategory) {
            name = ((LiveCategory) category).getCategoryName();
            locked = ((LiveCategory) category).getLocked();
        } else {
            name = ((SeriesCategory) category).getCatName();
            locked = ((SeriesCategory) category).getLocked();
        }
        ((TextView) row.findViewById(R.id.categoryName)).setText(name);
        // The locked value is a Boolean; TRUE.equals avoids unboxing it, so a null flag hides the
        // mark.
        row.findViewById(R.id.categoryLock).setVisibility(Boolean.TRUE.equals(locked) ? View.VISIBLE : View.GONE);
        return row;
    }
}
