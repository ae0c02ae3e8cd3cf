/*
 * Keeps a local cache of live categories and streams, and publishes categories, streams and short
 * EPG data as LiveData. The constructor runs checkCacheExpiry. Once the stored next-update time
 * has passed, it clears the cache. It then calls observeCacheState, which fetches both lists from
 * the API when the cache is empty and otherwise asks the view to refresh. Each data call
 * subscribes on the io scheduler, delivers on the ui scheduler and is held in the composite
 * disposable. The navigator is cast to LiveView in the callbacks, so it has to implement that
 * interface.
 */
package com.britetro.nexatv.ui.live;

import base.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import data.DataManager;

import app.device.ItemFlag;
import app.device.SchedulerProvider;

import com.britetro.nexatv.data.model.ItemSettings;
import com.britetro.nexatv.data.model.LiveCategory;
import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.data.model.LiveTvData;
import com.britetro.nexatv.data.model.epg.LiveShortEpgResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

public class LiveViewModel extends BaseViewModel {
    /**
     * Only reload writes this, using the cached categories.
     */
    private final MutableLiveData<List<LiveCategory>> categoriesLiveData = new MutableLiveData<>();
    /**
     * Shared by loadAllStreams, loadStreams and searchStreams, so whichever of them delivers last
     * decides the list observers see.
     */
    private final MutableLiveData<List<LiveStream>> streamsLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveShortEpgResponse> shortEpgLiveData = new MutableLiveData<>();

    public LiveViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // Running the expiry check here means a new view model either reuses the cache or starts a
        // fresh fetch without any call from the view.
        checkCacheExpiry();
    }

    public void checkCacheExpiry() {
        long currentTime = new Date().getTime();

        if (currentTime > getDataManager().getNextUpdateTime()) {

            // The deadline is moved 24 hours ahead before the delete, so later checks within that
            // day keep the cache.
            getDataManager().setNextUpdateTime(currentTime + TimeUnit.HOURS.toMillis(24));
            getDataManager().deleteLiveCategories();
            getDataManager().deleteLiveStreams();
        }

        // Runs whether or not anything was deleted, so the view is refreshed from the cache or the
        // cache is refilled.
        observeCacheState();
    }

    /**
     * Builds an archive URL for a window starting 20 hours ago. For example, at 14:30 local time
     * in the configured zone, the start is 18:30 on the previous day, written as yyyy-MM-dd:18-30,
     * with a duration of 1200 minutes.
     */
    public String buildCatchUpUrl(String streamId, String extension) {
        // 20 hours converted to minutes gives the string "1200".
        String durationMinutes = String.valueOf(TimeUnit.HOURS.toMinutes(20));
        // The current instant; the start time is then written in the configured time zone.
        long nowMillis = Calendar.getInstance(TimeZone.getTimeZone(getDataManager().getTimeZone()), Locale.ENGLISH).getTime().getTime();
        // The Calendar's zone does not change the instant it returns; the zone only takes effect
        // when the date is formatted.
        Date hoursAgoDate = new Date(nowMillis - TimeUnit.HOURS.toMillis(20));
        String pattern = "yyyy-MM-dd:HH-mm";
        SimpleDateFormat startFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // Without this, the start time would be written in the device's default zone instead of
        // the configured one.
        startFormat.setTimeZone(TimeZone.getTimeZone(getDataManager().getTimeZone()));
        String dateStart = startFormat.format(hoursAgoDate);
        return getDataManager().buildArchiveUrl(streamId, dateStart, durationMinutes, extension);
    }

    /**
     * A null result leaves the previous EPG value in place. An error only clears the loading flag.
     */
    public void fetchShortEpg(String streamId) {
        getCompositeDisposable().add(getDataManager().getLiveShortEpg(getDataManager().getShortEpgUrl(streamId), getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {
                    if (result != null) {
                        shortEpgLiveData.setValue(result);
                    }
                }, throwable -> setLoading(false))
        );
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categoriesLiveData;
    }

    public LiveData<LiveShortEpgResponse> getShortEpg() {
        return shortEpgLiveData;
    }

    public LiveData<List<LiveStream>> getStreams() {
        return streamsLiveData;
    }

    /**
     * Errors are dropped silently, so observers keep the last list they received.
     */
    public void loadAllStreams() {
        getCompositeDisposable().add(getDataManager().getAllLiveStreams()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(streams -> {
                    if (streams != null) {
                        streamsLiveData.setValue(streams);
                    }
                }, throwable -> {
                })
        );
    }

    /**
     * Reads categories from the local store. The view only switches to categories when a non-null
     * list arrives. The loading flag is cleared on both success and error.
     */
    public void reload() {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().getLiveCategories()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(categories -> {
                    if (categories != null) {
                        categoriesLiveData.setValue(categories);
                        ((LiveView) getNavigator()).showCategories();
                    }
                    setLoading(false);
                }, throwable -> setLoading(false))
        );
    }

    /**
     * Publishes the cached streams for one category into the shared streams LiveData; errors are
     * ignored.
     */
    public void loadStreams(String categoryId) {
        getCompositeDisposable().add(getDataManager().getLiveStreamsByCategory(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(streams -> {
                    if (streams != null) {
                        streamsLiveData.setValue(streams);
                    }
                }, throwable -> {
                })
        );
    }

    /**
     * Publishes matching cached streams into the same LiveData that category browsing uses; errors
     * are ignored.
     */
    public void searchStreams(String query) {
        getCompositeDisposable().add(getDataManager().searchLiveStreams(query)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(streams -> {
                    if (streams != null) {
                        streamsLiveData.setValue(streams);
                    }
                }, throwable -> {
                })
        );
    }

    /**
     * Fetches categories and streams from the API together. Nothing is saved unless both calls
     * succeed, because zip fails as soon as either source fails, and the error handler only clears
     * the loading flag.
     */
    public void loadLiveTvData() {
        setLoading(true);
        Single<List<LiveCategory>> categoriesCall = getDataManager().getLiveCategoriesApiCall(getDataManager().getApiUrl("packages"));
        Single<List<LiveStream>> streamsCall = getDataManager().getLiveStreamsApiCall(getDataManager().getApiUrl("channels"));

        // Streams come first, then categories, to match the LiveTvData constructor. The "-1"
        // FAVORITE entry is added to the category list returned by the API, so that list has to
        // accept insertion.
        getCompositeDisposable().add(Single.zip(streamsCall, categoriesCall, LiveTvData::new)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {
                    // Insert a favorite category entry at the beginning of the live list
                    result.getLiveCategories().add(0,
                            new LiveCategory(
                                    "-1",
                                    "FAVORITE",
                                    0,
                                    "",
                                    "0",
                                    1,
                                    false,
                                    0
                            )
                    );

                    // Save all live categories and streams into the local store
                    getDataManager().saveLiveCategories(result.getLiveCategories());
                    // Saving happens before refreshView, so the view reads the newly stored data.
                    getDataManager().saveLiveStreams(result.getLiveStreams());
                    setLoading(false);

                    ((LiveView) getNavigator()).refreshView();

                }, throwable -> setLoading(false))
        );
    }

    public void onSearchClick() {
        ((LiveView) getNavigator()).showSearch();
    }

    /**
     * Same as the expired branch of checkCacheExpiry, but without the time check: it always clears
     * the cache and pushes the deadline 24 hours ahead before letting observeCacheState decide
     * what to do.
     */
    public void resetCacheAndRefresh() {
        long currentTime = new Date().getTime();
        getDataManager().setNextUpdateTime(currentTime + TimeUnit.HOURS.toMillis(24));
        getDataManager().deleteLiveCategories();
        getDataManager().deleteLiveStreams();
        observeCacheState();
    }

    public void onTracksClick() {
        ((LiveView) getNavigator()).showTrackSelection();
    }

    public void onResizeClick() {
        ((LiveView) getNavigator()).cycleResizeMode();
    }

    /**
     * Chooses between a network fetch and a refresh from the cache, based on whether the store
     * reports live data as empty. Errors are ignored, so neither path runs.
     */
    public void observeCacheState() {
        getCompositeDisposable().add(
                getDataManager().isLiveDataEmpty()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(isEmpty -> {
                            if (isEmpty) {
                                loadLiveTvData();
                            } else {
                                ((LiveView) getNavigator()).refreshView();
                            }
                        }, throwable -> {
                        })
        );
    }

    /**
     * Updates an existing settings row when one exists for this id and origin; otherwise it
     * inserts a new one.
     */
    public void setFlag(ItemFlag itemFlag, boolean isChecked, String id, int origin) {
        // This existence check runs synchronously on the calling thread. Only the update path
        // below waits for the stored row to arrive before changing it.
        if (getDataManager().hasItemSettings(id, origin)) {
            getCompositeDisposable().add(getDataManager().getItemSettings(id, origin)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(settings -> {
                        // Any flag other than FAVORITE or LOCK leaves the loaded row unchanged and
                        // unwritten.
                        switch (itemFlag) {
                            case FAVORITE:
                                settings.setFavorite(isChecked);
                                getDataManager().updateItemSettings(settings);
                                break;
                            case LOCK:
                                settings.setLocked(isChecked);
                                getDataManager().updateItemSettings(settings);
                                break;
                        }
                    }, throwable -> {}));
        } else {
            // A new row starts with both flags false, so only the chosen flag takes isChecked. A
            // flag other than FAVORITE or LOCK saves nothing.
            ItemSettings settings = new ItemSettings(id, 0, false, false, origin);
            switch (itemFlag) {
                case FAVORITE:
                    settings.setFavorite(isChecked);
                    getDataManager().saveItemSettings(settings);
                    break;
                case LOCK:
                    settings.setLocked(isChecked);
                    getDataManager().saveItemSettings(settings);
                    break;
            }
        }
    }
}
