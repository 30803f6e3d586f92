/*
 * Builds string parameter maps for requests. Requests tied to the current user carry the stored
 * user id.
 */
package com.pelvolix.mlds.component.http;

import com.pelvolix.mlds.component.db.preferences.PreferencesDB;

import java.util.HashMap;

/**
 * 请求参数
 */
public class RequestParams {

	private static HashMap<String, String> userParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Reads the stored id on each call; an unset id is sent as an empty string.
		params.put("user_id", PreferencesDB.getInstance().getUserId());
		return params;
	}

	/** 首页推荐信息 */
	public static HashMap<String, String> get_SYS_INDEXINFO() {
		return userParams();
	}

	/** 解绑百度推送通道 */
	public static HashMap<String, String> getUnBaiduChannel(String userId, String channelId) {
		// Uses the ids passed in rather than stored ones.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", userId);
		params.put("channel_id", channelId);
		return params;
	}

	/** 退出登录 */
	public static HashMap<String, String> getLoginOut() {
		return userParams();
	}
}
