package com.pelvolix.mlds.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether the active network is connected.
 */
public class PhoneUtils {

	/** 是否联网 */
	public static boolean isNetworkOk(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, info is null and the answer is false.
		return info != null && info.isConnected();
	}
}
