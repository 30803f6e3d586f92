package com.pelvolix.mlds.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates a layout with no parent, so the root's XML layout params are dropped. The Context
 * overload gets an inflater first.
 */
public class InflaterUtils {

	public static View inflater(Context context, int layout) {
		return inflater(LayoutInflater.from(context), layout);
	}

	public static View inflater(LayoutInflater inflater, int layout) {
		return inflater.inflate(layout, null);
	}
}
