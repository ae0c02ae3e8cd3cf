/*
 * Declares the storage operations on live streams: synchronous bulk insert, delete-all, URL update
 * and name check, plus deferred Single reads by category, name, favorites or all.
 */
package app.dao;

import java.util.List;

import io.reactivex.Single;

public interface LiveStreamDao {

    void insertAll(List liveStreams);

    void deleteAll();

    Single getByCategory(String categoryID);

    Single searchByName(String name);

    Single getFavorites();

    Single loadAll();

    void updateStreamUrl(int streamID, String streamURL);
    Boolean hasStream(String name);
}
