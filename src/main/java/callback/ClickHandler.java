package callback;

import android.view.View;

/**
 * The click listener data binding puts on a view whose onClick is bound: it reports the click with
 * the callback id the binding gave it.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface ClickListener {
        void handleClick(int sourceId, View callbackArg_0);
    }

    private final ClickListener listener;
    private final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.handleClick(sourceId, callbackArg_0);
    }
}
