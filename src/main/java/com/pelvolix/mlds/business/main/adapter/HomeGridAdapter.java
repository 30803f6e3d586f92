/*
 * Fills each grid cell with a HomeShowBean's title and an icon found by the bean's image name. The
 * icon comes from the current skin's resources when possible, otherwise from the app's own.
 */
package com.pelvolix.mlds.business.main.adapter;

import android.content.Context;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.business.main.bean.HomeShowBean;
import com.pelvolix.mlds.common.base.model.skin.view.SkinBaseAdapter;
import com.pelvolix.mlds.common.utils.CPResourceUtil;
import com.pelvolix.mlds.common.utils.ResourceUtils;

import java.util.List;

public class HomeGridAdapter extends SkinBaseAdapter{

	public HomeGridAdapter(Context context, List<HomeShowBean> gridItemList) {
		super(context, gridItemList);
	}

	@Override
	public int getLayout() {
		return R.layout.main_gridview_item_page;
	}

	@Override
	public void initEvent(Object item) {
		HomeShowBean gridItem = (HomeShowBean) item;
		TextView(R.id.main_item_text).setText(gridItem.getTitle());
		
		// Any exception from the skin lookup falls through to the context-based id lookup, so an
		// icon missing from the skin still shows the app's own drawable.
		try {
			ImageView(R.id.main_item_image)
			.setImageDrawable(ZXYApplication.skinResources.getDrawable(CPResourceUtil.getDrawableId(gridItem.getImageName())));
		} catch (Exception e) {
			ImageView(R.id.main_item_image).setImageDrawable(ResourceUtils.getDrawable(CPResourceUtil.getDrawableId(context, gridItem.getImageName())));
		}
	}

	@Override
	public void viewSkinChange() {
		// notifyDataSetChanged makes the list rebind its cells, which repeats the icon lookup
		// against whatever skin resources are loaded now.
		notifyDataSetChanged();
	}

}
