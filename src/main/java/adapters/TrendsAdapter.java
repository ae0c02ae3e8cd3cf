/*
 * Feeds a RecyclerView of trending titles. setItems keeps the given list, or an empty one for
 * null, and refreshes. Each bind sets the title, loads the banner from the stream icon with Glide,
 * and sets the click listener. The listener passes the item view and the holder's current adapter
 * position to the OnItemClickListener.
 */
package adapters;

import com.britetro.nexatv.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.data.model.Trend;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The trends grid: a banner and a title per trending movie or series.
 */
public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.TrendViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private List<Trend> trends = new ArrayList<>();

    public TrendsAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<Trend> items) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after another refresh.
        this.trends = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public Trend getItem(int position) {
        return trends.get(position);
    }

    @Override
    public int getItemCount() {
        return trends.size();
    }

    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(TrendViewHolder holder, int position) {
        Trend trend = trends.get(position);
        holder.title.setText(trend.getTitle());
        // Glide cancels any earlier load into the same ImageView when it starts this one, so a
        // recycled holder does not end up with the banner of its previous item.
        Glide.with(context).load(trend.getStreamIcon()).into(holder.banner);
        // A new listener is set on every bind. Reading the position at tap time keeps it right if
        // items move before the tap.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    static class TrendViewHolder extends RecyclerView.ViewHolder {
        final ImageView banner;
        final TextView title;

        TrendViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.iv_banner);
            title = itemView.findViewById(R.id.trendTitle);
        }
    }
}
