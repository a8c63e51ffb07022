package com.weltaria.common.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 在后台读取图片后显示到ImageView中：res://资源直接显示，其他地址通过网络读取
 */
class ImageLoader extends AsyncTask<String, Void, Bitmap> {
	final ImageView imageView;

	ImageLoader(ImageView imageView) {
		this.imageView = imageView;
	}

	static void loadImage(ImageView imageView, String url) {
		// A null or empty address leaves the image view unchanged.
		if (url == null || url.length() == 0) {
			return;
		}
		if (url.startsWith("res://")) {
			imageView.setImageResource(UrlActionHandler.getResId(url));
		} else {
			new ImageLoader(imageView).execute(url);
		}
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			// Any failure, such as a bad URL, a network error or data that cannot be decoded,
			// yields null and leaves the current image in place.
			InputStream is = new URL(urls[0]).openStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				// The stream is closed in finally whether or not decoding succeeded.
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
