/*
 * Defines the screen actions that LiveViewModel triggers by casting its navigator to this type.
 */
package com.britetro.nexatv.ui.live;

interface LiveView {

    public void cycleResizeMode();

    void showCategories();

    void showSearch();

    void refreshView();

    void showTrackSelection();
}
