/*
 * Static helpers that start activities, optionally with one Serializable extra under the bean key.
 * Course chapters and documents open in BaseHTMLActivity with a bean holding a URL and a name.
 */
package com.pelvolix.mlds.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvolix.mlds.business.course.bean.ScormCategoryBean;
import com.pelvolix.mlds.business.doc.bean.DocDetailBean;
import com.pelvolix.mlds.common.base.activity.BaseHTMLActivity;
import com.pelvolix.mlds.common.base.bean.HTMLParamsBean;

import java.io.Serializable;

/**
 * 页面跳转
 */
public class ActivityUtils {
	/** 跳转时传递bean的key */
	public static final String BEAN = "bean";

	public static void startActivity(Context context, Class<?> cls) {
		startActivity(context, new Intent(context, cls));
	}

	public static void startActivity(Context context, Intent intent) {
		// Uses the context's own startActivity, so a non-Activity context needs a new-task flag on
		// the intent.
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> cls, Serializable bean) {
		Intent intent = new Intent(context, cls);
		// The receiving activity reads it back with getSerializableExtra(BEAN).
		intent.putExtra(BEAN, bean);
		startActivity(context, intent);
	}

	/**
	 * The context must be an Activity, or the cast throws.
	 */
	public static void finishActivity(Context context) {
		((Activity) context).finish();
	}

	/** 打开课程的第position章 */
	public static void startCourseActivity(Activity activity, ScormCategoryBean bean, int position) {
		// position must be a valid chapter index. The page opens the chapter's URL, titled with
		// the course name.
		ScormCategoryBean chapter = bean.getChapters().get(position);
		startActivity(activity, BaseHTMLActivity.class, new HTMLParamsBean(chapter.getUrl(), bean.getName()));
	}

	/** 打开文档 */
	public static void startDocActivity(Activity activity, DocDetailBean bean) {
		startActivity(activity, BaseHTMLActivity.class, new HTMLParamsBean(bean.getUrl(), bean.getName()));
	}
}
