/*
 * Closes the video playback screen as soon as the media player reports that playback has reached
 * the end.
 */
package com.weltaria.common.act;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayVedioActivity activity;

    VideoCompletionListener(PlayVedioActivity playvedioactivity) {
        activity = playvedioactivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        activity.finish();
    }

}
