// Stand-in for LibVLC's org.videolan.libvlc.util.DisplayManager: the served libvlc AAR holds native
// code that cannot load on this JVM. It keeps the activity and the display choices the player reads.
package org.videolan.libvlc.util;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public class DisplayManager {
    private final Activity activity;
    private final boolean textureView;

    /**
     * selectedRender, cloneMode and benchmark are dropped in this stub; LibVLC uses them to choose
     * where the video is shown.
     */
    public DisplayManager(Activity activity, LiveData<?> selectedRender, boolean textureView,
                          boolean cloneMode, boolean benchmark) {
        this.activity = activity;
        this.textureView = textureView;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isTextureView() {
        return textureView;
    }

    public void release() {
    }
}
