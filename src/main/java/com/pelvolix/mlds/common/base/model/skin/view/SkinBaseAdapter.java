/*
 * List adapter base that passes its context and item list to ListAdapter and makes subclasses
 * redraw themselves after a skin switch.
 */
package com.pelvolix.mlds.common.base.model.skin.view;

import android.content.Context;

import com.pelvolix.mlds.common.base.adapter.ListAdapter;

import java.util.List;

/**
 * 随皮肤切换刷新的列表适配器
 */
public abstract class SkinBaseAdapter extends ListAdapter {

	public SkinBaseAdapter(Context context, List<?> list) {
		super(context, list);
	}

	/** 皮肤切换后刷新界面 */
	public abstract void viewSkinChange();
}
