/*
 * Binds one RecommendDocBean per list row in the same way as the course list. Two things differ:
 * the cover's default image is chosen from the document's type string, and the browse count is
 * shown instead of a study count.
 */
package com.pelvolix.mlds.business.main.adapter;

import android.content.Context;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.bean.RecommendDocBean;
import com.pelvolix.mlds.common.base.adapter.SimpleListAdapter;
import com.pelvolix.mlds.common.utils.StringUtils;

import java.util.List;

public class RecomDocAdapter extends SimpleListAdapter {
	
	public RecomDocAdapter(Context context, List<?> list) {
		super(context, list);
	}

	@Override
	public int getLayout() {
		return R.layout.main_recommend_doc_item;
	}

	@Override
	public void initEvent(Object item) {
		RecommendDocBean bean = (RecommendDocBean) item;
		// The drawable chosen by isType is passed as the default image for the cover.
		int type = isType(bean.getType());
		ImageLoadDefault(R.id.logoImg, type,bean.getCover());
		TitleText(bean.getName());
		ContentText(bean.getDescription());
		RatingBar(R.id.doc_star).setRating(bean.getComposite_avg_score());
		//浏览量
		TextView(R.id.doc_person).setText(StringUtils.displayNum(bean.getBrowse_count() + ""));
	}
	
	/**
	 * Matches by substring on the lower-cased type, so a null type throws at toLowerCase. Longer
	 * names are tested before their prefixes because "docx" also contains "doc". So "DOCX" becomes
	 * "docx" and hits default_docx, while "doc" fails the docx test and hits default_doc; pptx/ppt
	 * and xlsx/xls work the same way. Anything unmatched, such as "zip", gets default_knowledge.
	 */
	private int isType(String type){
		int img = -1;
		String t = type.toLowerCase();
		if (t.contains("txt")) {
			img = R.drawable.default_txt;
		} else if (t.contains("pdf")) {
			img = R.drawable.default_pdf;
		} else if (t.contains("docx")) {
			img = R.drawable.default_docx;
		} else if (t.contains("doc")) {
			img = R.drawable.default_doc;
		} else if (t.contains("pptx")) {
			img = R.drawable.default_pptx;
		} else if (t.contains("ppt")) {
			img = R.drawable.default_ppt;
		} else if (t.contains("xlsx")) {
			img = R.drawable.default_xlsx;
		} else if (t.contains("xls")) {
			img = R.drawable.default_xls;
		} else if (t.contains("mp4")) {
			img = R.drawable.default_mp4;
		} else if (t.contains("mp3")) {
			img = R.drawable.default_mp3;
		}else{
			img = R.drawable.default_knowledge;
		}
		return img;
		
	}
}
