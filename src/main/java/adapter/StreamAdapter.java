/*
 * Backs the live screen's channel list with its own list of LiveStream objects, refilled by
 * setStreams. getView numbers each row from its position, shows the display name, and shows the
 * favourite and lock marks only when the stream's int flag equals 1. The two setters change the
 * flag on the stream object itself, then refresh so the marks redraw.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.data.model.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The channels of the live screen's list: number, name, and the favourite and lock marks of each.
 */
public class StreamAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<LiveStream> streams = new ArrayList<>();

    public StreamAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clearing before the null check means null empties the list.
     */
    public void setStreams(List<LiveStream> streams) {
        this.streams.clear();
        if (streams != null) {
            this.streams.addAll(streams);
        }
        notifyDataSetChanged();
    }

    /** The stream at this position, or null when the position is out of range. */
    public LiveStream getStream(int position) {
        return position >= 0 && position < streams.size() ? streams.get(position) : null;
    }

    /** 1 marks the stream locked, 0 unlocked. */
    public void setLocked(LiveStream stream, int locked) {
        stream.setIsLocked(locked);
        notifyDataSetChanged();
    }

    /** 1 marks the stream favourite, 0 not. */
    public void setFavorite(LiveStream stream, int favorite) {
        stream.setIsFavorite(favorite);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return streams.size();
    }

    @Override
    public Object getItem(int position) {
        // Goes through getStream, so a position outside the list gives null here instead of an
        // exception.
        return getStream(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.stream_item, parent, false);
        // The row number below is position + 1, zero-padded to three digits: position 0 shows 001
        // and position 41 shows 042. From position 999 on it simply grows wider, so position 999
        // shows 1000.
        LiveStream stream = streams.get(position);
        ((TextView) row.findViewById(R.id.streamNumber)).setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        ((TextView) row.findViewById(R.id.streamName)).setText(stream.getStreamDisplayName());
        // Any value other than 1, including 0, hides the mark.
        row.findViewById(R.id.streamFavorite).setVisibility(stream.getIsFavorite() == 1 ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.streamLock).setVisibility(stream.getIsLocked() == 1 ? View.VISIBLE : View.GONE);
        return row;
    }
}
