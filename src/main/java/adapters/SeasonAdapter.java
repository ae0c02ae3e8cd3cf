/*
 * Lists the seasons passed to the constructor, each row a TextView showing the season number
 * through the seasonLabel string. The list is held as given and never replaced.
 */
package adapters;

import com.britetro.nexatv.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.nexatv.data.model.Season;

import java.util.List;

/**
 * The seasons of a series, one row each, in the order of the response.
 */
public class SeasonAdapter extends BaseAdapter {
    private final Context context;
    private final List<Season> seasons;

    public SeasonAdapter(Context context, List<Season> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getItem or getView for a
        // position.
        return seasons == null ? 0 : seasons.size();
    }

    @Override
    public Season getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the root of item_season to be a TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_season, parent, false));
        row.setText(context.getString(R.string.seasonLabel, getItem(position).getSeasonNum()));
        return row;
    }
}
