/*
 * List adapter base for rows that have titleTxt and contentTxt text views and network images,
 * filled through ListAdapter's current-row helpers.
 */
package com.pelvolix.mlds.common.base.adapter;

import android.content.Context;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.common.utils.ImageLoaderHelper;

import java.util.List;

/**
 * 带标题(titleTxt)、内容(contentTxt)和图片的列表适配器
 */
public abstract class SimpleListAdapter extends ListAdapter {

	public SimpleListAdapter(Context context, List<?> list) {
		super(context, list);
	}

	protected void TitleText(String title) {
		// Usable only from initEvent, and only when the row from getLayout contains titleTxt.
		TextView(R.id.titleTxt).setText(title);
	}

	protected void ContentText(String content) {
		TextView(R.id.contentTxt).setText(content);
	}

	/** 加载网络图片，加载中、无地址、失败时显示默认图 */
	protected void ImageLoadDefault(int viewId, int defaultDrawable, String url) {
		// Uses the shared loader from ZXYApplication, so that loader must have been initialised at
		// app start.
		ZXYApplication.imageLoader.displayImage(url, ImageView(viewId),
				ImageLoaderHelper.configDisplay(defaultDrawable, defaultDrawable, defaultDrawable));
	}
}
