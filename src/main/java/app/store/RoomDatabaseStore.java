/*
 * Implements DatabaseStore by forwarding every call to one DAO of the injected AppDatabase. It
 * holds no state of its own. Method names here do not always match the DAO method they reach, so
 * each call's target is the only reliable guide to which tables it touches. Singles come back
 * unchanged from the DAOs, except in isCategoriesEmpty, which maps the result.
 */
package app.store;

import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.model.ItemSettings;

import java.util.List;

import io.reactivex.Single;

public class RoomDatabaseStore implements DatabaseStore {

    /**
     * Shared by all calls; each method looks up its DAO from it at call time.
     */
    private final AppDatabase database;

    public RoomDatabaseStore(AppDatabase database) {
        this.database = database;
    }

    @Override
    public void clearItems() {
        // Clears through the series DAO, while insertItems writes through the live category DAO,
        // so the two calls do not reach the same DAO.
        database.getSeriesDao().clearItems();
    }

    @Override
    public void insertItems(List entries) {
        database.getLiveCategoryDao().insertItems(entries);
    }

    @Override
    public void clearFavorites() {
        database.getMovieDao().clearFavorites();
    }

    @Override
    public Single observeAll() {
        // Emits the live stream DAO's favorites query, not the movie DAO used by the other
        // favorite methods.
        return database.getLiveStreamDao().getFavorites();
    }

    @Override
    public void insertFavorites(List entities) {
        database.getMovieDao().insertFavorites(entities);
    }

    @Override
    public void updateItems(List entities) {
        // Goes through insertAll, so how an existing row is treated depends on that DAO method's
        // conflict handling.
        database.getLiveStreamDao().insertAll(entities);
    }

    @Override
    public void saveSettings(ItemSettings setting) {
        database.getItemSettingsDao().saveSettings(setting);
    }

    @Override
    public Boolean getSettingBoolean(String id, int value) {
        return database.getItemSettingsDao().getSettingBoolean(id, value);
    }

    @Override
    public void putPageUrl(int page, String url) {
        database.getSeriesDao().putPageUrl(page, url);
    }

    @Override
    public Single observePage(final String key) {
        return database.getSeriesDao().observePage(key);
    }

    @Override
    public Single observeAllEntries() {
        return database.getLiveCategoryDao().observeAllEntries();
    }

    @Override
    public Single observeByName(String name) {
        return database.getLiveStreamDao().searchByName(name);
    }

    @Override
    public Single observeFavoriteById(final String itemId) {
        return database.getMovieDao().observeFavoriteById(itemId);
    }

    @Override
    public void updateFavorite(int id, String name) {
        database.getMovieDao().updateFavorite(id, name);
    }

    /**
     * The DAO's Single is handed out as is, so the store exposes one stream type for single-page
     * lookups.
     */
    @Override
    public Single getPageSingle(String key, int page) {
        return database.getSeriesDao().getPageSingle(key, page);
    }

    @Override
    public void clearHistory() {
        // Deletes every row reachable through the live stream DAO's deleteAll.
        database.getLiveStreamDao().deleteAll();
    }

    @Override
    public Boolean isFavorite(String categoryId) {
        return database.getMovieDao().isFavorite(categoryId);
    }

    @Override
    public Boolean isSettingSet(String pin, int tag) {
        return database.getItemSettingsDao().isSettingSet(pin, tag);
    }

    @Override
    public Single getFavoriteSingle(String categoryId, int type) {
        // As getPageSingle: the DAO's Single is handed out as is.
        return database.getMovieDao().getFavoriteSingle(categoryId, type);
    }

    @Override
    public Boolean hasSetting(String pin, int tag) {
        return database.getItemSettingsDao().hasSetting(pin, tag);
    }

    @Override
    public Single observeChannelBy(String pin) {
        // Passes the argument to the live stream DAO's category query.
        return database.getLiveStreamDao().getByCategory(pin);
    }

    @Override
    public Boolean containsPage(final String key) {
        return database.getSeriesDao().containsPage(key);
    }

    @Override
    public Single observeSetting(String pin, int value) {
        return database.getItemSettingsDao().observeSetting(pin, value);
    }

    @Override
    public void updateSettings(ItemSettings setting) {
        database.getItemSettingsDao().updateSettings(setting);
    }

    @Override
    public Single isCategoriesEmpty() {
        // Emits whether the loaded list is empty.
        return database.getLiveStreamDao().loadAll()
                .flatMap(list -> Single.just(((List) list).isEmpty()));
    }

    @Override
    public Single observeCount() {
        return database.getSeriesDao().observeCount();
    }

    @Override
    public void clearDatabase() {
        // Clears only what the live category DAO's clearDatabase covers.
        database.getLiveCategoryDao().clearDatabase();
    }

    @Override
    public Single observeFavorites() {
        return database.getMovieDao().observeFavorites();
    }

    @Override
    public void insertPages(List pages) {
        database.getSeriesDao().insertPages(pages);
    }
}
