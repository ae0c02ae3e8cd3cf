// Stand-in for LibVLC's org.videolan.libvlc.MediaPlayer: the served libvlc AAR holds native code that
// cannot load on this JVM. It decodes nothing: play() opens the media's location on a worker thread
// (sending the LibVLC user agent over HTTP) and reports Playing or EncounteredError; the playing time
// runs on the clock while playing, pause/seek/stop move it, and events reach the listener on the main
// thread. The length is read from a WAV header; for other media it stays 0 (unknown, as for a live
// stream), since nothing else is parsed. A media of known length ends (EndReached) when its time is up.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class MediaPlayer {
    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL
    }

    public static final int SURFACE_SCALES_COUNT = ScaleType.values().length;
    private static final long TIME_EVENT_INTERVAL_MS = 500;

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int LengthChanged = 0x111;

        public final int type;
        private final long longValue;
        private final float floatValue;

        Event(int type, long longValue, float floatValue) {
            this.type = type;
            this.longValue = longValue;
            this.floatValue = floatValue;
        }

        public float getBuffering() {
            return floatValue;
        }

        public float getPositionChanged() {
            return floatValue;
        }

        public long getTimeChanged() {
            return longValue;
        }

        public long getLengthChanged() {
            return longValue;
        }
    }

    private final LibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    private long timeAtStart;
    private long startedAt;
    private long length;
    private int openCount;
    private boolean opened;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;
    private float scale;
    private String aspectRatio;
    private VLCVideoLayout videoLayout;
    private View videoView;
    private boolean released;

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                send(Event.TimeChanged, getTime(), 0f);
                handler.postDelayed(this, TIME_EVENT_INTERVAL_MS);
            }
        }
    };

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public MediaPlayer(Media media) {
        this(media.getLibVLC());
        this.media = media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        stopPlayback(false);
        this.media = media;
        length = 0;
        send(Event.MediaChanged, 0, 0f);
    }

    public Media getMedia() {
        return media;
    }

    /** Starts the media from its beginning, or resumes it when paused. */
    public void play() {
        if (released || media == null || playing) {
            return;
        }
        if (opened) {
            startClock();
            return;
        }
        final int open = ++openCount;
        timeAtStart = 0;
        final Uri uri = media.getUri();
        send(Event.Opening, 0, 0f);
        new Thread(() -> {
            long probed = probeLength(uri);
            handler.post(() -> {
                if (open != openCount || released) {
                    return;
                }
                if (probed >= 0) {
                    opened = true;
                    if (probed > 0) {
                        length = probed;
                        send(Event.LengthChanged, length, 0f);
                    }
                    send(Event.Buffering, 0, 100f);
                    startClock();
                } else {
                    openCount = 0;
                    send(Event.EncounteredError, 0, 0f);
                }
            });
        }, "libvlc-open").start();
    }

    /** Opens the media: -1 when it can't be read, else its length in ms (0 when unknown). */
    private long probeLength(Uri uri) {
        try {
            // Only locations that java.net.URL can open are read here, so an rtsp location, for
            // one, fails with MalformedURLException and ends in EncounteredError. LibVLC opens
            // such media with its own modules.
            URLConnection connection = new URL(uri.toString()).openConnection();
            if (libVLC != null && libVLC.userAgentHttp != null) {
                connection.setRequestProperty("User-Agent", libVLC.userAgentHttp);
            }
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                byte[] head = new byte[44];
                int read = 0;
                for (int n; read < head.length && (n = in.read(head, read, head.length - read)) > 0; ) {
                    read += n;
                }
                if (read == 0) {
                    return -1;
                }
                ByteBuffer header = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                boolean wav = read == head.length && new String(head, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                        && new String(head, 8, 8, StandardCharsets.US_ASCII).equals("WAVEfmt ")
                        && new String(head, 36, 4, StandardCharsets.US_ASCII).equals("data");
                int byteRate = header.getInt(28);
                return wav && byteRate > 0 ? (header.getInt(40) & 0xffffffffL) * 1000 / byteRate : 0;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    private final Runnable endOfMedia = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                timeAtStart = length;
                playing = false;
                opened = false;
                handler.removeCallbacks(timeTicker);
                send(Event.EndReached, 0, 0f);
            }
        }
    };

    private void startClock() {
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        send(Event.Playing, 0, 0f);
        handler.postDelayed(timeTicker, TIME_EVENT_INTERVAL_MS);
        if (length > 0) {
            handler.postDelayed(endOfMedia, Math.max(0, length - timeAtStart));
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        timeAtStart = getTime();
        playing = false;
        handler.removeCallbacks(timeTicker);
        handler.removeCallbacks(endOfMedia);
        send(Event.Paused, 0, 0f);
    }

    public void stop() {
        stopPlayback(true);
    }

    private void stopPlayback(boolean notify) {
        boolean wasActive = playing || openCount > 0;
        playing = false;
        openCount = 0;
        opened = false;
        timeAtStart = 0;
        handler.removeCallbacks(timeTicker);
        handler.removeCallbacks(endOfMedia);
        if (notify && wasActive) {
            send(Event.Stopped, 0, 0f);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReleased() {
        return released;
    }

    /** Milliseconds played. */
    public long getTime() {
        return playing ? timeAtStart + (SystemClock.uptimeMillis() - startedAt) : timeAtStart;
    }

    /** Seeks to this time in milliseconds. */
    public void setTime(long time) {
        timeAtStart = Math.max(0, length > 0 ? Math.min(time, length) : time);
        startedAt = SystemClock.uptimeMillis();
        send(Event.TimeChanged, timeAtStart, 0f);
        if (playing && length > 0) {
            handler.removeCallbacks(endOfMedia);
            handler.postDelayed(endOfMedia, length - timeAtStart);
        }
    }

    /** Milliseconds, 0 when unknown. */
    public long getLength() {
        return length;
    }

    public float getPosition() {
        return length > 0 ? (float) getTime() / length : 0f;
    }

    public void setPosition(float position) {
        if (length > 0) {
            setTime((long) (position * length));
        }
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** Puts the video surface into the layout. */
    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles,
                            boolean textureView) {
        // Here only an empty SurfaceView or TextureView is added, and the DisplayManager and the
        // subtitles flag go unused. LibVLC's attachViews draws the video into that surface and,
        // with subtitles true, also adds a surface for subtitles.
        detachViews();
        videoLayout = surfaceFrame;
        videoView = textureView ? new TextureView(surfaceFrame.getContext())
                : new SurfaceView(surfaceFrame.getContext());
        surfaceFrame.addView(videoView);
    }

    public void detachViews() {
        if (videoLayout != null) {
            videoLayout.removeView(videoView);
        }
        videoLayout = null;
        videoView = null;
    }

    /**
     * The scale type, the scale and the aspect ratio are only stored and read back here. LibVLC
     * applies them to the video it draws.
     */
    public void setVideoScale(ScaleType type) {
        videoScale = type;
    }

    public ScaleType getVideoScale() {
        return videoScale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void release() {
        stopPlayback(false);
        detachViews();
        listener = null;
        released = true;
    }

    private void send(int type, long longValue, float floatValue) {
        Event event = new Event(type, longValue, floatValue);
        handler.post(() -> {
            if (listener != null) {
                listener.onEvent(event);
            }
        });
    }

    private class Vout implements IVLCVout {
        private int windowWidth;
        private int windowHeight;

        @Override
        public void setWindowSize(int width, int height) {
            // The window size is kept but nothing reads it. LibVLC's video output uses it to size
            // the picture.
            windowWidth = width;
            windowHeight = height;
        }

        @Override
        public void detachViews() {
            MediaPlayer.this.detachViews();
        }

        @Override
        public boolean areViewsAttached() {
            return videoView != null;
        }
    }
}
