package app.navigation;

/**
 * The variable of the navigation_base layout: the settings screen's view model.
 */
public interface NavigationHandler {
}
