// Stand-in for LibVLC's org.videolan.libvlc.Media: the served libvlc AAR holds native code that
// cannot load on this JVM. A media is the location the player opens.
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final LibVLC libVLC;
    private final Uri uri;
    private boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    /**
     * The string is parsed as a URI in this stub; LibVLC takes it as a local file path.
     */
    public Media(LibVLC libVLC, String path) {
        this(libVLC, Uri.parse(path));
    }

    public Uri getUri() {
        return uri;
    }

    LibVLC getLibVLC() {
        return libVLC;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
