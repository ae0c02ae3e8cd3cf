package com.britetro.nexatv.ui.live;

/**
 * Callbacks the live view model drives on its navigator; each is invoked through a cast.
 */
interface LiveView {

    public void showError();

    void showCategories();

    void showCategoryList();

    void refreshView();

    void showProgress();
}
