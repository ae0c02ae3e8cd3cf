/*
 * Feeds a RecyclerView of movie posters. setItems replaces the held list and refreshes.
 * onCreateViewHolder inflates the poster layout and wires one click listener per item view.
 * onBindViewHolder sets the title and hands the icon to ImageBindingAdapters.loadImage.
 * SeriesAdapter reuses PosterHolder as well, so the poster's view id is passed in rather than
 * fixed.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ImageBindingAdapters;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.Movie;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of movie posters with their names; a tap hands the tapped item view and its position on.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.PosterHolder> {

    public interface MovieClickListener {
        void onMovieClick(View view, int position);
    }

    private final Context context;
    private final MovieClickListener listener;
    private final List<Movie> items = new ArrayList<>();

    public MoviesAdapter(Context context, MovieClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list leaves the row empty, because the list is cleared first.
     */
    public void setItems(List<Movie> movies) {
        items.clear();
        if (movies != null) {
            items.addAll(movies);
        }
        notifyDataSetChanged();
    }

    public Movie getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false);
        PosterHolder holder = new PosterHolder(view, R.id.ico);
        // The listener is set once per holder and reads the position when the tap happens, so it
        // stays right after the holder is rebound to another item. While an update is pending,
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1), and that value is passed on as
        // it is.
        view.setOnClickListener(v -> listener.onMovieClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        Movie movie = items.get(position);
        holder.title.setText(movie.getStreamDisplayName());
        ImageBindingAdapters.loadImage(holder.poster, movie.getStreamIcon());
    }

    /** An item view: its poster (under the id the adapter's layout gives it) and its title. */
    static class PosterHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        /**
         * The poster is found under the id each adapter passes in. The title is always looked up
         * under posterTitle, so any layout used with this holder needs a view with that id.
         */
        PosterHolder(View view, int posterId) {
            super(view);
            poster = view.findViewById(posterId);
            title = view.findViewById(R.id.posterTitle);
        }
    }
}
