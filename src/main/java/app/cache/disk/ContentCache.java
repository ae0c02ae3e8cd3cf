/*
 * Declares a keyed cache of content byte ranges built on ExoPlayer's CacheSpan and ContentMetadata
 * types. Callers ask how many bytes of a range are cached and obtain CacheSpan values for
 * positions within a key. Writing goes through getFile and commitFile, and a locked span is handed
 * back through releaseSpan. Failures surface as CacheException, and CacheListener receives span
 * additions, removals and touches.
 */
package app.cache.disk;

import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;

import java.io.File;
import java.io.IOException;

public interface ContentCache {

    /**
     * Extends IOException, so callers that already handle I/O errors also catch cache failures.
     */
    class CacheException extends IOException {

        public CacheException(String message) {
            super(message);
        }

        public CacheException(Throwable cause) {
            super(cause);
        }

        public CacheException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    interface CacheListener {
        void onSpanRemoved(ContentCache cache, CacheSpan span);
        void onSpanAdded(ContentCache cache, CacheSpan span);
        void onSpanTouched(ContentCache cache, CacheSpan oldSpan, CacheSpan newSpan);
    }

    long getCachedBytes(String key, long position, long length);

    long getCacheSpace(String key, long position, long length);

    /**
     * Declares InterruptedException, so an implementation may block the calling thread here.
     */
    CacheSpan startReadWrite(String key, long position, long maxLength) throws InterruptedException;

    CacheSpan startReadWriteNonBlocking(String key, long position, long length);

    File getFile(String key, long position, long length) throws CacheException;

    void commitFile(File file, long length) throws CacheException;

    void releaseSpan(CacheSpan lockedSpan);

    ContentMetadata getEntry(String key);

    void applyContentMetadata(String key, ContentMetadataMutations changes) throws CacheException;

    void removeResource(String key);

}
