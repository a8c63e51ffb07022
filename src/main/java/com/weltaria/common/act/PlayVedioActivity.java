/*
 * Video player that reads the url extra and shows a cancelable progress dialog. It hands the
 * prepared, error and completion events to separate listener objects that are given this activity.
 */
package com.weltaria.common.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.weltaria.common.R;

/**
 * 播放视频：intent参数url为视频地址
 */
public class PlayVedioActivity extends Activity {
	/**
	 * Kept in a field so the listener objects created with this activity can reach the dialog.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_play_vedio);
		String url = getIntent().getStringExtra("url");
		progressDialog = ProgressDialog.show(this, null, "正在加载视频...", true, true);
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		// A missing url becomes an empty URI instead of passing null to Uri.parse.
		videoView.setVideoURI(Uri.parse(url == null ? "" : url));
		videoView.start();
	}
}
