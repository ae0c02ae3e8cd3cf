package app.dao;

import java.util.List;

import io.reactivex.Single;

public interface LiveStreamDao {

    void updateItems(List liveStreams);

    void clearHistory();

    Single observeChannelBy(String categoryID);

    Single observeByName(String name);

    Single observeAll();

    Single loadAll();

    /**
     * The stream is identified by its numeric ID. Only its URL is changed.
     */
    void updateStreamUrl(int streamID, String streamURL);
    /**
     * The result is a boxed Boolean, so callers should expect null.
     */
    Boolean hasStream(String name);
}
