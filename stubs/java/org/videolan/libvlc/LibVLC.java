// Stand-in for LibVLC's org.videolan.libvlc.LibVLC: the served libvlc AAR holds native code that
// cannot load on this JVM. It keeps the options and the user agent the players hand it.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final Context context;
    final List<String> options;
    String userAgentName;
    String userAgentHttp;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.context = context;
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    /** The name goes to the log, the HTTP user agent on every request the player makes. */
    public void setUserAgent(String name, String http) {
        userAgentName = name;
        userAgentHttp = http;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
