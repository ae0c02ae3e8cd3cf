package app.navigation;

/**
 * The type of the navigation layout's variable: the settings screen's view model, which the
 * screen binds there.
 */
public interface NavigationHandler {
}
