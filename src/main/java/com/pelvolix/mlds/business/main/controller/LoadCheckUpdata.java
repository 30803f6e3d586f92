/*
 * Runnable that asks the server for its latest version, compares it with the installed versionCode
 * and reports through the given Handler with a toast on the handler's thread plus a message code.
 * An up-to-date app gets only LATEST_VERSION. A newer version or any failure both show a toast and
 * then send NEW_VERSION.
 */
package com.pelvolix.mlds.business.main.controller;

import android.content.Context;
import android.os.Handler;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.common.utils.ToastUtils;
import com.pelvolix.mlds.component.http.RequestTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查更新：有新版本时提示版本号并发送4097，已是最新版本发送4098
 */
public class LoadCheckUpdata implements Runnable {
	public static final int NEW_VERSION = 4097;
	public static final int LATEST_VERSION = 4098;

	private Context context;
	private Handler handler;

	public LoadCheckUpdata(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		String message;
		try {
			Map<?, ?> version = JsonUtils.parseToObjectBean(
					RequestTask.post(RequestTask.getUrl("sys/version"), new HashMap<String, String>()), Map.class);
			int own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			// Example: server 12 against installed 11 shows new_version with version_name and then
			// sends 4097. Server 11 or lower sends 4098 and returns with no toast. A missing key
			// or a non-number value lands in the catch.
			if (((Number) version.get("version_code")).intValue() <= own) {
				handler.sendEmptyMessage(LATEST_VERSION);
				return;
			}
			message = context.getString(R.string.new_version, version.get("version_name"));
		} catch (Exception e) {
			e.printStackTrace();
			// 检查失败：提示错误，4097只关闭等待框
			message = context.getString(R.string.request_unknown_error);
		}
		final String toast = message;
		// Posted so the toast is shown on the handler's thread rather than on the thread running
		// run.
		handler.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.show(context, toast);
			}
		});
		handler.sendEmptyMessage(NEW_VERSION);
	}
}
