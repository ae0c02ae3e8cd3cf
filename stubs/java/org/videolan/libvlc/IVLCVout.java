// Stand-in for LibVLC's video output interface (org.videolan.libvlc.IVLCVout before 3.2): the
// served libvlc AAR holds native code that cannot load on this JVM.
package org.videolan.libvlc;

public interface IVLCVout {
    void setWindowSize(int width, int height);

    void detachViews();

    boolean areViewsAttached();
}
