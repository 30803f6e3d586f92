/*
 * Home screen data layer. It reads and replaces the LitePal cache of recommended topics, courses
 * and docs, and fires course-directory and doc-detail requests whose replies go to the caller's
 * Handler. It also parses those replies into beans, returning null for anything unusable, so
 * callers need only a null check.
 */
package com.pelvolix.mlds.business.main.controller;

import android.os.Handler;

import com.pelvolix.mlds.business.course.bean.ScormCategoryBean;
import com.pelvolix.mlds.business.doc.bean.DocDetailBean;
import com.pelvolix.mlds.business.main.bean.BannerBean;
import com.pelvolix.mlds.business.main.bean.RecommendCourseBean;
import com.pelvolix.mlds.business.main.bean.RecommendDocBean;
import com.pelvolix.mlds.business.main.bean.RecommendTopicBean;
import com.pelvolix.mlds.business.main.view.MainActivity;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.common.utils.ListUtils;
import com.pelvolix.mlds.common.utils.StringUtils;
import com.pelvolix.mlds.component.http.RequestTask;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 首页：推荐信息的本地缓存与请求
 */
public class HomeController {
	private MainActivity activity;

	public HomeController(MainActivity activity) {
		this.activity = activity;
	}

	public List<BannerBean> getBanners() {
		// Returns every cached row of this type.
		return DataSupport.findAll(BannerBean.class);
	}

	public List<RecommendTopicBean> getRecommendTopic() {
		return DataSupport.findAll(RecommendTopicBean.class);
	}

	public List<RecommendCourseBean> getRecommendCourse() {
		return DataSupport.findAll(RecommendCourseBean.class);
	}

	public List<RecommendDocBean> getRecommendDoc() {
		return DataSupport.findAll(RecommendDocBean.class);
	}

	public void saveRecommendTopic(List<RecommendTopicBean> list) {
		replace(RecommendTopicBean.class, list);
	}

	public void saveRecommendCourse(List<RecommendCourseBean> list) {
		replace(RecommendCourseBean.class, list);
	}

	public void saveRecommendDoc(List<RecommendDocBean> list) {
		replace(RecommendDocBean.class, list);
	}

	/** 用list替换该类的缓存 */
	private <T extends DataSupport> void replace(Class<T> cls, List<T> list) {
		// Old rows are deleted first so the table holds exactly the new list rather than old and
		// new together; for example, 3 cached courses followed by a save of 2 leaves 2.
		DataSupport.deleteAll(cls);
		DataSupport.saveAll(list);
	}

	/** 请求课程目录 */
	public void requestScormDir(Handler handler, String courseId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("course_id", courseId);
		// RequestTask delivers the result to handler; parseScormDir turns such JSON into a bean.
		RequestTask.task(RequestTask.getUrl("course/scormDir"), params, handler);
	}

	/** 请求文档详情 */
	public void requestDocDetail(Handler handler, String docId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("doc_id", docId);
		RequestTask.task(RequestTask.getUrl("doc/docDetail"), params, handler);
	}

	/** 课程目录，不是含章节的目录时返回null */
	public ScormCategoryBean parseScormDir(String json) {
		try {
			ScormCategoryBean bean = JsonUtils.parseToObjectBean(json, ScormCategoryBean.class);
			// A null bean throws here and is caught below, so a parse failure, a null result and
			// an empty chapter list all give null.
			return ListUtils.isEmpty(bean.getChapters()) ? null : bean;
		} catch (Exception e) {
			return null;
		}
	}

	/** 文档详情，不是含地址的文档时返回null */
	public DocDetailBean parseDetailBean(String json) {
		try {
			DocDetailBean bean = JsonUtils.parseToObjectBean(json, DocDetailBean.class);
			// Same pattern: a parse failure or null bean gives null, and so does a url that
			// StringUtils.isEmpty reports as empty.
			return StringUtils.isEmpty(bean.getUrl()) ? null : bean;
		} catch (Exception e) {
			return null;
		}
	}
}
