/*
 * Singleton over one private SharedPreferences file, fetched from the application context on each
 * call. It has setters for a push flag and an auto-login flag, and getters for user id, login org
 * and channel id. Getters return an empty string for unset keys. Writes use apply, so they are
 * saved asynchronously.
 */
package com.pelvolix.mlds.component.db.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvolix.mlds.business.main.ZXYApplication;

/**
 * 本地配置
 */
public class PreferencesDB {
	public static final String NAME = "mlds_preferences";
	public static final String USER_ID = "user_id";
	public static final String LOGIN_ORG = "login_org";
	public static final String CHANNEL_ID = "channel_id";
	public static final String BAIDU_PUSH = "baidu_push";
	public static final String AUTO_LOGIN = "auto_login";

	private static final PreferencesDB instance = new PreferencesDB();

	public static PreferencesDB getInstance() {
		return instance;
	}

	private SharedPreferences sp() {
		return ZXYApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public void setBaiduPush(boolean open) {
		sp().edit().putBoolean(BAIDU_PUSH, open).apply();
	}

	public void setIsAutoLogin(boolean auto) {
		sp().edit().putBoolean(AUTO_LOGIN, auto).apply();
	}

	public String getUserId() {
		return sp().getString(USER_ID, "");
	}

	public String getLoginOrg() {
		return sp().getString(LOGIN_ORG, "");
	}

	public String getChannelId() {
		return sp().getString(CHANNEL_ID, "");
	}
}
