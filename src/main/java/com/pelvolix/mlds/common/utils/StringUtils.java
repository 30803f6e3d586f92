package com.pelvolix.mlds.common.utils;

/**
 * Null-or-empty check for strings and a count formatter.
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 一万及以上以“万”显示，保留一位小数 */
	public static String displayNum(String num) {
		// num must parse as a long; below 10000 the input is returned unchanged.
		long n = Long.parseLong(num);
		if (n < 10000) {
			return num;
		}
		// For example, 12345 gives 1.2万, formatted with the default locale.
		return String.format("%.1f万", n / 10000.0);
	}
}
