/*
 * Looks up drawable ids by name, either by reflection on the skin package's R.drawable class or
 * through the app's own resources.
 */
package com.pelvolix.mlds.common.utils;

import android.content.Context;

/**
 * 按名称查找图片资源id
 */
public class CPResourceUtil {

	/** 皮肤包(com.zxy.huanfu.R)中的图片id，没有该名称时抛出异常 */
	public static int getDrawableId(String name) throws Exception {
		// Reads the static int field with that name; a missing name throws NoSuchFieldException.
		return com.zxy.huanfu.R.drawable.class.getField(name).getInt(null);
	}

	/** 应用自身的图片id */
	public static int getDrawableId(Context context, String name) {
		// getIdentifier returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
