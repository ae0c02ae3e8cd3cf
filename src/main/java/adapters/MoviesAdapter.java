package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.Movie;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie grid of the movies screen: a poster and a title per movie; a click reports the cell and
 * its position.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MovieViewHolder> {

    public interface MovieClickListener {
        void onMovieClick(View view, int position);
    }

    private final Context context;
    private final MovieClickListener listener;
    private final List<Movie> movies = new ArrayList<>();

    public MoviesAdapter(Context context, MovieClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMovies(List<Movie> items) {
        movies.clear();
        if (items != null) {
            movies.addAll(items);
        }
        notifyDataSetChanged();
    }

    public Movie getItem(int position) {
        return movies.get(position);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.movie_item, parent, false);
        MovieViewHolder holder = new MovieViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onMovieClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        Movie movie = movies.get(position);
        holder.title.setText(movie.getStreamDisplayName());
        Glide.with(context).load(movie.getStreamIcon()).into(holder.poster);
    }

    static class MovieViewHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        MovieViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.ivPoster);
            title = view.findViewById(R.id.movieTitle);
        }
    }
}
