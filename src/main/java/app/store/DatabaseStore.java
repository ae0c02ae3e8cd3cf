/*
 * Declares the persistence operations for items, favorites, pages, settings and history. Writes
 * return nothing. Lookups return either an RxJava Single, which runs when subscribed, or a Boolean
 * that is returned directly to the caller. The only implementation shown, RoomDatabaseStore,
 * forwards each call to a DAO of the Room AppDatabase, and RoomDatabaseStoreFactory builds it for
 * Dagger.
 */
package app.store;

import com.britetro.nexatv.data.model.ItemSettings;

import java.util.List;

import io.reactivex.Single;

public interface DatabaseStore {
    void clearItems();

    void insertItems(List entities);

    void clearFavorites();

    Single observeAll();

    void insertFavorites(List list);

    void updateItems(List liveStreams);

    void saveSettings(ItemSettings remoteControl);

    Boolean getSettingBoolean(String id, int value);

    void putPageUrl(int page, String url);

    Single observePage(String key);

    Single observeAllEntries();

    Single observeByName(String id);

    Single observeFavoriteById(String streamId);

    void updateFavorite(int id, String streamId);

    Single getPageSingle(String key, int page);

    void clearHistory();

    Boolean isFavorite(String categoryId);

    Boolean isSettingSet(String typeIsPip, int one);

    Single getFavoriteSingle(String categoryId, int type);

    Boolean hasSetting(String typeIsPip, int one);

    Single observeChannelBy(String typeIsPip);

    Boolean containsPage(String key);

    Single observeSetting(String pref4, int one);

    void updateSettings(ItemSettings remoteContro);

    Single isCategoriesEmpty();

    Single observeCount();

    void clearDatabase();

    Single observeFavorites();

    void insertPages(List pages);
}
