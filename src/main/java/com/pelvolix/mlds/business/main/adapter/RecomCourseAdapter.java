/*
 * Binds one RecommendCourseBean per list row. The cover loads with a fixed default_course drawable
 * as its default image. The name goes in the title, the description in the content, and the
 * composite average score in the star rating. The study-person count is turned into text and
 * formatted by StringUtils.displayNum.
 */
package com.pelvolix.mlds.business.main.adapter;

import android.content.Context;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.bean.RecommendCourseBean;
import com.pelvolix.mlds.common.base.adapter.SimpleListAdapter;
import com.pelvolix.mlds.common.utils.StringUtils;

import java.util.List;

public class RecomCourseAdapter extends SimpleListAdapter {

	public RecomCourseAdapter(Context context, List<?> list) {
		super(context, list);
	}

	@Override
	public int getLayout() {
		return R.layout.main_recommend_course_item;
	}

	@Override
	public void initEvent(Object item) {
		RecommendCourseBean bean = (RecommendCourseBean) item;
		ImageLoadDefault(R.id.logoImg, R.drawable.default_course, bean.getCover());
		TitleText(bean.getName());
		ContentText(bean.getDescription());
		RatingBar(R.id.course_star).setRating(bean.getComposite_avg_score());
		//学习人数
		TextView(R.id.course_person).setText(StringUtils.displayNum(""+ bean.getStudy_person_num()));
	}

}
