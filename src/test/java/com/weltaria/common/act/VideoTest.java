/*
 * A Robolectric test of PlayVedioActivity. The activity loads the url extra into its VideoView
 * behind a progress dialog and hides the dialog once the video is prepared. It shows a toast on
 * error and finishes when playback completes. The test takes each listener from the VideoView
 * shadow and calls it directly with a null player.
 */
package com.weltaria.common.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.weltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The video screen plays its url; prepared, error and completion. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void playsTheUrlAndHandlesPreparedErrorAndCompletion() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayVedioActivity.class)
                .putExtra("url", "https://www.example.com/v.mp4");
        PlayVedioActivity a = Robolectric.buildActivity(PlayVedioActivity.class, i).setup().get();
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.videoView));
        assertEquals("https://www.example.com/v.mp4", video.getVideoURIString());
        assertTrue(a.progressDialog.isShowing());
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(a.progressDialog.isShowing());
        // An error with what=1 and extra=0; only the resulting toast is checked.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals("无法播放或播放出错！", ShadowToast.getTextOfLatestToast());
        // Completion closes the screen.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(a.isFinishing());
    }
}
