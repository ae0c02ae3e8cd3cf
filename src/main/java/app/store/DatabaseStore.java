package app.store;

import com.britetro.nexatv.data.model.ItemSettings;

import java.util.List;

import rx.ApiCall;
import rx.RxStream;

/**
 * Storage contract used by callers. List parameters are raw, so element types are not checked at
 * compile time.
 */
public interface DatabaseStore {
    void clearItems();

    void insertItems(List entities);

    void clearFavorites();

    ApiCall observeAll();

    void insertFavorites(List list);

    void updateItems(List liveStreams);

    void saveSettings(ItemSettings remoteControl);

    Boolean getSettingBoolean(String id, int value);

    void putPageUrl(int page, String url);

    ApiCall observePage(String key);

    ApiCall observeAllEntries();

    ApiCall observeByName(String id);

    ApiCall observeFavoriteById(String streamId);

    void updateFavorite(int id, String streamId);

    RxStream getPageSingle(String key, int page);

    void clearHistory();

    Boolean isFavorite(String categoryId);

    Boolean isSettingSet(String typeIsPip, int one);

    RxStream getFavoriteSingle(String categoryId, int type);

    Boolean hasSetting(String typeIsPip, int one);

    ApiCall observeChannelBy(String typeIsPip);

    Boolean containsPage(String key);

    ApiCall observeSetting(String pref4, int one);

    void updateSettings(ItemSettings remoteContro);

    /**
     * Emits a Boolean answer rather than blocking the caller.
     */
    RxStream isCategoriesEmpty();

    ApiCall observeCount();

    void clearDatabase();

    ApiCall observeFavorites();

    void insertPages(List pages);
}
