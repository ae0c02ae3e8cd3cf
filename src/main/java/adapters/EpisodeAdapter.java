/*
 * Lists the episodes of a season in a ListView. Each row is a single TextView showing the episode
 * number and name through the episodeLabel string. setEpisodes keeps the given list itself and
 * does not call notifyDataSetChanged, so the caller refreshes the list view, or sets the episodes
 * before the adapter is attached.
 */
package adapters;

import com.britetro.nexatv.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.nexatv.data.model.Episode;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes of the season shown, one row each.
 */
public class EpisodeAdapter extends BaseAdapter {
    private final Context context;
    private List<Episode> episodes = new ArrayList<>();

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public void setEpisodes(List<Episode> episodes) {
        // Null becomes an empty list, so getCount can always call size.
        this.episodes = episodes != null ? episodes : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Episode getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the root of item_episode to be a TextView; a recycled row is that same
        // TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false));
        Episode episode = episodes.get(position);
        row.setText(context.getString(R.string.episodeLabel, episode.getEpisodeNum(), episode.getEpisodeName()));
        return row;
    }
}
