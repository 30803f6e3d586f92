/*
 * Manages a files folder under the app cache directory, created on construction. It gives paths
 * inside the folder and deletes its direct entries on clear.
 */
package com.pelvolix.mlds.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件缓存目录
 */
public class FileCache {
	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "files");
		cacheDir.mkdirs();
	}

	/** 头像文件路径 */
	public String getHeadPath(String name) {
		return new File(cacheDir, name).getPath();
	}

	/** 清空缓存文件 */
	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				// Only direct entries are removed; a subfolder that is not empty fails to delete.
				f.delete();
			}
		}
	}
}
