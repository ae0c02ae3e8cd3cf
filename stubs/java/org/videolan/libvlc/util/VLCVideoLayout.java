// Stand-in for LibVLC's org.videolan.libvlc.util.VLCVideoLayout: the served libvlc AAR holds native
// code that cannot load on this JVM. The player attaches its video surface as a child of this layout.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
