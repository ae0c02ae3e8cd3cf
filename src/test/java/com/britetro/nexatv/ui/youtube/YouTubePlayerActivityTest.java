/*
 * Checks that the trailer screen loads its trailer_link extra into its WebView and finishes when
 * the link is empty, using Robolectric's default application.
 */
package com.britetro.nexatv.ui.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {

    private YouTubePlayerActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra("trailer_link", link);
        return Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get();
    }

    @Test
    public void theTrailerLinkPlaysAndNoLinkClosesTheScreen() {
        YouTubePlayerActivity activity = open("http://127.0.0.1:1/trailer/movie-201.wav");
        // The shadow WebView records the last URL passed to loadUrl, so this confirms the link was
        // loaded unchanged.
        assertEquals("http://127.0.0.1:1/trailer/movie-201.wav", shadowOf(activity.webView).getLastLoadedUrl());
        // An empty string, unlike the link above, must make the screen finish during setup.
        assertTrue(open("").isFinishing());
    }
}
