package app.dao;

import java.util.List;

import m3.t_2;

public interface LiveStreamDao {

    void insertAll(List liveStreams);

    void deleteAll();

    t_2 getStreamsByCategory(String categoryID, int isFavorite);

    t_2 searchByName(String name);

    t_2 getFavoriteStreams();

    /**
     * The stream is identified by its numeric ID. Only its URL is changed.
     */
    void updateStreamUrl(int streamID, String streamURL);
    /**
     * The result is a boxed Boolean, so callers should expect null.
     */
    Boolean hasStream(String name);
}
