package callback;

import android.view.View;

/**
 * The click listener a data-binding class gives each view with an onClick expression: it hands the
 * click to the binding with the id of the expression's source.
 */
public final class ClickHandler implements View.OnClickListener {
    private final ClickListener listener;
    /**
     * Tells the binding which onClick expression fired, so one listener serves every bound view.
     */
    private final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }

    public interface ClickListener {
        void handleClick(int sourceId, View view);
    }
}
