package com.pelvolix.mlds.common.utils;

import android.util.Log;

/**
 * Singleton that writes info messages to the platform log under the mlds tag.
 */
public class LogUtils {
	private static final LogUtils logger = new LogUtils();

	public static LogUtils getLogger() {
		return logger;
	}

	public void i(String msg) {
		Log.i("mlds", msg);
	}
}
