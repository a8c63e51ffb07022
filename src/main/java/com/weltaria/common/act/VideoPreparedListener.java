/*
 * Hides the video screen's loading dialog once the media player has finished preparing and
 * playback can start.
 */
package com.weltaria.common.act;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayVedioActivity activity;

    VideoPreparedListener(PlayVedioActivity playvedioactivity) {
        activity = playvedioactivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        activity.progressDialog.dismiss();
    }

}
