package com.pelvolix.mlds.common.utils;

import android.graphics.drawable.Drawable;

import com.pelvolix.mlds.business.main.ZXYApplication;

/**
 * Resolves strings, string arrays and drawables by id through the application-wide context, so
 * callers need no Context of their own.
 */
public class ResourceUtils {

	public static String getString(int id) {
		return ZXYApplication.getContext().getString(id);
	}

	public static String[] getStringArray(int id) {
		return ZXYApplication.getContext().getResources().getStringArray(id);
	}

	public static Drawable getDrawable(int id) {
		// Uses the getDrawable overload that takes no theme.
		return ZXYApplication.getContext().getResources().getDrawable(id);
	}
}
