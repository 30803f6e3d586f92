/*
 * Saves and loads PNG bitmaps by folder and file name, with a banner folder under the app's
 * external files directory.
 */
package com.pelvolix.mlds.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvolix.mlds.business.main.ZXYApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片本地存储
 */
public class LocalPictureUtils {

	/** banner图片目录 */
	public String saveBannerDir() {
		File dir = new File(ZXYApplication.getContext().getExternalFilesDir(null), "banner");
		// The folder is created if absent before its path is returned.
		dir.mkdirs();
		return dir.getPath();
	}

	/** 本地图片，没有时返回null */
	public Bitmap getLoacalPicture(String dir, String name) {
		File file = new File(dir, name);
		// A file that exists but cannot be decoded also gives null.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public void savePictrueToSdCard(String dir, String name, Bitmap bitmap) {
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			// Quality 100 is ignored for PNG, which is lossless; try-with-resources closes the
			// stream.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			// Errors are only printed, so the caller gets no failure signal.
			e.printStackTrace();
		}
	}
}
