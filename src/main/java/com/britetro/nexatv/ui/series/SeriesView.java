package com.britetro.nexatv.ui.series;

/**
 * Interface définissant les callbacks liés à l'affichage des séries (Navigator MVVM).
 */
interface SeriesView {

    /**
     * Sélectionne la catégorie par défaut lorsque les premières données sont chargées.
     */
    void selectDefaultCategory();
}
