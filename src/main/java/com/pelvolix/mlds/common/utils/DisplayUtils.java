package com.pelvolix.mlds.common.utils;

import android.content.Context;

/**
 * Converts dp to pixels, rounding to the nearest pixel. For example, 11dp at density 1.5 is 16.5,
 * plus 0.5 gives 17.
 */
public class DisplayUtils {

	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
