package app.list;

import androidx.databinding.ObservableBoolean;

/**
 * A view model bound to the list_base layout: its loading flag switches the list and the loading panel.
 */
public interface ListViewModel {
    /**
     * Same signature as BaseViewModel.getLoadingState, so its subclasses meet this interface
     * without extra code.
     */
    ObservableBoolean getLoadingState();
}
