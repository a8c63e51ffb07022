/*
 * Static helpers for files packaged in the app's assets.
 */
package com.weltaria.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets中的文件
 */
public class AssetUtils {

	public static boolean assetExists(Context context, String fileName) {
		try {
			// Existence is tested by opening the file; any IOException counts as missing.
			InputStream is = context.getAssets().open(fileName);
			is.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** 读取assets中指定目录下的图片，读取失败时返回null */
	public static Bitmap loadBitmap(String folder, String fileName, Context context) {
		try {
			// The path is the folder and the name joined by a slash, so "img" and "a.png" open
			// "img/a.png".
			InputStream is = context.getAssets().open(folder + "/" + fileName);
			try {
				// decodeStream also returns null when the file is not an image it can decode.
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
