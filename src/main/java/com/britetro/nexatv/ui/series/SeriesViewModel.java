package com.britetro.nexatv.ui.series;

import base.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.ItemFlag;
import app.device.SchedulerProvider;

import data.DataManager;

import com.britetro.nexatv.data.model.ItemSettings;
import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.SeriesCategory;

import java.util.List;

/**
 * SeriesViewModel : gère la logique de chargement des catégories et des séries,
 * la recherche textuelle et la mise à jour des informations d’un élément (verrou, favori, etc.).
 */
public class SeriesViewModel extends BaseViewModel {

    /** Liste observable des séries chargées. */
    private final MutableLiveData<List<Series>> seriesList = new MutableLiveData<>();

    /** Liste observable des catégories de séries. */
    private final MutableLiveData<List<SeriesCategory>> categoryList = new MutableLiveData<>();

    /**
     * Constructeur principal du ViewModel.
     *
     * @param dataManager gestionnaire de données
     * @param schedulerProvider fournisseur de threads (io / ui)
     */
    public SeriesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /** Retourne la liste observable des catégories. */
    public LiveData<List<SeriesCategory>> getCategoryList() {
        return categoryList;
    }

    /** Retourne la liste observable des séries. */
    public LiveData<List<Series>> getSeriesList() {
        return seriesList;
    }

    /**
     * Charge les séries favorites.
     */
    public void loadFavorites() {
        // Does not set loading to true, but clears it when the load ends or fails.
        getCompositeDisposable().add(getDataManager()
                .getFavoriteSeries()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        list -> {
                            if (list != null) {
                                seriesList.setValue(list);
                            }
                            setLoading(false);
                        },
                        throwable -> setLoading(false)
                )
        );
    }

    /**
     * Charge les catégories de séries
     * et ajoute une catégorie spéciale "FAVORITE" à l’index 0.
     *
     * @param id identifiant reçu par l'activité
     */
    public void loadCategories(String id) {
        setLoading(true);
        getCompositeDisposable().add(getDataManager()
              .getSeriesCategoriesApiCall(getDataManager().buildCategoryCacheKey(id))
              .subscribeOn(getSchedulerProvider().io())
              .observeOn(getSchedulerProvider().ui())
              .subscribe(
                    list -> {
                        if (list != null) {
                            // The FAVORITE placeholder with id "-1" is put in front, so real
                            // categories start at index 1; the activity picks by name, not by id.
                            list.add(0, new SeriesCategory(
                                  "-1",
                                  "FAVORITE",
                                  "0",
                                  false,
                                  0,
                                  "0",
                                  "0"
                            ));
                            categoryList.setValue(list);
                            ((SeriesView) getNavigator()).selectDefaultCategory();
                        }
                        setLoading(false);
                    },
                  throwable -> setLoading(false)
            ));
    }

    /**
     * Effectue une recherche de séries via l’API puis met à jour la liste observable.
     *
     * @param query chaîne encodée Base64 représentant la requête utilisateur
     */
    public void searchSeries(String query) {
        setLoading(true);
        getCompositeDisposable().add(getDataManager()
                .getSeriesStreamsApiCall(
                        getDataManager().buildSearchCacheKey("search_series", "search", query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        list -> {
                            if (list != null) {
                                seriesList.setValue(list);
                            }
                            setLoading(false);
                        },
                        throwable -> setLoading(false)
                )
        );
    }

    /**
     * Charge la liste des séries depuis le cache local (sans appel API).
     */
    public void loadCachedSeries(String categoryId) {
        getCompositeDisposable().add(getDataManager()
                .getCachedSeries(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        list -> {
                            if (list != null) {
                                seriesList.setValue(list);
                            }
                            setLoading(false);
                        },
                        throwable -> setLoading(false)
                )
        );
    }



    /**
     * Prolonge la validité du cache de 15 minutes.
     */
    public void extendCacheTimestamp() {
        long currentTime = new java.util.Date().getTime();
        // 15 * 60 * 1000 = 900000 ms, added to the current epoch time.
        long extendBy = 15 * 60 * 1000L; // 15 minutes
        getDataManager().setCacheExpiry(currentTime + extendBy);
        getDataManager().commitCache();
    }


    /**
     * The boolean result says whether to fetch from the API (true) or read the cache (false).
     */
    public void loadCategorySeries(final String categoryId, final int streamCount) {
        getCompositeDisposable().add(getDataManager()
                .getSeriesByCategory(categoryId, streamCount)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(shouldFetch -> {

                    if (shouldFetch) {
                        fetchSeriesByCategory(categoryId);
                    } else {
                          loadCachedSeries(categoryId);
                    }
                }, throwable -> {
                }));
    }


    private void fetchSeriesByCategory(String catId) {
        setLoading(true);
        getCompositeDisposable().add(getDataManager()
                .getSeriesStreamsApiCall(getDataManager().buildSeriesCacheKey("series_list", catId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        series -> {
                            if (series != null) {
                                // Saves before publishing so a later cache read sees the same
                                // list.
                                getDataManager().saveSeriesList(series);
                                seriesList.setValue(series);
                            }
                            setLoading(false);
                        },
                        throwable -> setLoading(false)
                ));
    }

    /**
     * Met à jour une propriété (verrou ou favori) pour un item spécifique
     * en fonction de son catégorie de contenu et de son ID.
     *
     * @param itemFlag flag indiquant quelle propriété modifier (LOCK ou FAVORITE)
     * @param value nouvelle valeur booléenne
     * @param id identifiant de la catégorie ou élément
     */
    public void updateItemSetting(final ItemFlag itemFlag, final boolean value, final String id) {

        // Updates an existing record asynchronously, or creates one right away with both flags
        // false before applying the new value.
        if (getDataManager().hasItemSettings(id, 4)) {
            getCompositeDisposable().add(getDataManager()
                    .getItemSettings(id, 4)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            settings -> {
                                switch (itemFlag) {
                                    case FAVORITE:
                                        settings.setFavorite(value);
                                        getDataManager().updateItemSettings(settings);
                                        break;
                                    case LOCK:
                                        settings.setLocked(value);
                                        getDataManager().updateItemSettings(settings);
                                        break;
                                }
                            },
                            throwable -> {
                            }
                    )
            );
        } else {
            // 4 is the content-type code matched by isCategoryLocked.
            ItemSettings settings = new ItemSettings(id, 0, false, false, 4);
            switch (itemFlag) {
                case FAVORITE:
                    settings.setFavorite(value);
                    getDataManager().saveItemSettings(settings);
                    break;
                case LOCK:
                    settings.setLocked(value);
                    getDataManager().saveItemSettings(settings);
                    break;
            }
        }
    }
}
