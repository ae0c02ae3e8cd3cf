/*
 * Shows series posters with their titles in one of two setups, chosen by the constructor. The
 * OnItemClickListener form inflates item_series and finds the poster under posterImage. The
 * SeriesClickListener form inflates item_poster and finds it under ico. Both public constructors
 * go through the private one, so the rest of the class stores only layoutId, posterId and one
 * OnItemClickListener. Item views use MoviesAdapter's PosterHolder; setItems replaces the list,
 * and binding sets the title and loads the icon.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ImageBindingAdapters;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.Series;

import java.util.ArrayList;
import java.util.List;

/**
 * Series posters with their titles: the Series screen's grid (items with a posterImage, taps to an
 * OnItemClickListener) or Home's row (items with an ico, like the movies row, taps to a SeriesClickListener).
 * A tap hands the tapped item view and its position on.
 */
public class SeriesAdapter extends RecyclerView.Adapter<MoviesAdapter.PosterHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface SeriesClickListener {
        void onSeriesClick(View view, int position);
    }

    private final Context context;
    private final int layoutId;
    private final int posterId;
    private final OnItemClickListener listener;
    private final List<Series> items = new ArrayList<>();

    public SeriesAdapter(Context context, OnItemClickListener listener) {
        this(context, R.layout.item_series, R.id.posterImage, listener);
    }

    public SeriesAdapter(Context context, SeriesClickListener listener) {
        // listener::onSeriesClick wraps the series listener as an OnItemClickListener, so both
        // setups share one click path.
        this(context, R.layout.item_poster, R.id.ico, listener::onSeriesClick);
    }

    private SeriesAdapter(Context context, int layoutId, int posterId, OnItemClickListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.posterId = posterId;
        this.listener = listener;
    }

    /**
     * A null list empties the grid, because the list is cleared first.
     */
    public void setItems(List<Series> series) {
        items.clear();
        if (series != null) {
            items.addAll(series);
        }
        notifyDataSetChanged();
    }

    public Series getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MoviesAdapter.PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        MoviesAdapter.PosterHolder holder = new MoviesAdapter.PosterHolder(view, posterId);
        // The listener is set once per holder and reads the position at tap time, so it follows
        // the holder through rebinding. The position may be -1 (NO_POSITION) while an update is
        // pending.
        view.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(MoviesAdapter.PosterHolder holder, int position) {
        Series series = items.get(position);
        holder.title.setText(series.getTitle());
        ImageBindingAdapters.loadImage(holder.poster, series.getIcon());
    }
}
