/*
 * Application entry. When the process starts it stores itself as a static Context and initialises
 * the shared image loader and LitePal, so static helpers and database beans can use them anywhere.
 * The current user id and login org are read through PreferencesDB.
 */
package com.pelvolix.mlds.business.main;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelvolix.mlds.component.db.preferences.PreferencesDB;

import org.litepal.LitePal;

public class ZXYApplication extends Application {
	/** 图片加载 */
	public static ImageLoader imageLoader;
	/** 已安装皮肤包的资源，未安装皮肤时为null */
	public static Resources skinResources;

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so anything reached from the init calls below through getContext already sees
		// a value.
		context = this;
		imageLoader = ImageLoader.getInstance();
		// The loader must be initialised here, before any displayImage call such as the one in
		// SimpleListAdapter.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		LitePal.initialize(this);
	}

	/** 供ResourceUtils、PreferencesDB等使用的应用Context */
	public static Context getContext() {
		return context;
	}

	/** 当前登录用户id */
	public static String getUserId_2() {
		return PreferencesDB.getInstance().getUserId();
	}

	/** 当前登录机构 */
	public static String getLogin_Org() {
		return PreferencesDB.getInstance().getLoginOrg();
	}
}
