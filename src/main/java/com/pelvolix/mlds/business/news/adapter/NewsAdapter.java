/*
 * List adapter that shows each NewsBean's name in the platform one-line row layout.
 */
package com.pelvolix.mlds.business.news.adapter;

import android.content.Context;

import com.pelvolix.mlds.business.news.bean.NewsBean;
import com.pelvolix.mlds.common.base.adapter.ListAdapter;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsAdapter extends ListAdapter {

	public NewsAdapter(Context context, List<?> list) {
		super(context, list);
	}

	@Override
	public int getLayout() {
		return android.R.layout.simple_list_item_1;
	}

	@Override
	public void initEvent(Object item) {
		// Every item must be a NewsBean, or this cast throws for that row.
		TextView(android.R.id.text1).setText(((NewsBean) item).getName());
	}
}
