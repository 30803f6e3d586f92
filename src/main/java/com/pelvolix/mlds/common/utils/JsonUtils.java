package com.pelvolix.mlds.common.utils;

import com.google.gson.Gson;

/**
 * Parses JSON into a given class using one shared Gson instance, which is thread-safe.
 */
public class JsonUtils {
	private static final Gson gson = new Gson();

	public static <T> T parseToObjectBean(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}
}
