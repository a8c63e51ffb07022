/*
 * Media error handler for the video screen. It closes the loading dialog and shows a long failure
 * toast, and returning false makes the player also call its completion listener if one is set.
 */
package com.weltaria.common.act;

import android.media.MediaPlayer;

import com.weltaria.common.UserApp;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final PlayVedioActivity activity;

    VideoErrorListener(PlayVedioActivity playvedioactivity) {
        activity = playvedioactivity;
    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
        activity.progressDialog.dismiss();
        UserApp.showToastLong(activity, "无法播放或播放出错！");
        return false;
    }

}
