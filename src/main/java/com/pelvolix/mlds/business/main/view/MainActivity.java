/*
 * Main window with a title bar and the module content area. FragmentController switches modules
 * and calls back switchTitle; home is shown at start and restored by back. It also points the
 * banner detail callback and a connectivity receiver at the home fragment, and unregisters the
 * receiver on destroy.
 */
package com.pelvolix.mlds.business.main.view;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.controller.FragmentController;
import com.pelvolix.mlds.common.myview.dialog.LoadDialog;
import com.pelvolix.mlds.component.receiver.NetWorkReceiver;

/**
 * 主界面：标题栏与模块内容区，启动时显示首页
 */
public class MainActivity extends FragmentActivity implements FragmentController.SwitchFragmentImpl {
	public static final String HOME_TAG = "home";

	public LoadDialog loadDialog;
	private TextView titleView;
	private HomeFragment homeFragment;
	private NetWorkReceiver netWorkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// support-v4 r7 has no nested fragments, so the modules' pages share this activity's
		// FragmentManager; restoring them would show them again beside the pages each module
		// creates anew. The main window therefore always starts again from the home screen.
		super.onCreate(null);
		setContentView(R.layout.main_activity);
		titleView = (TextView) findViewById(R.id.common_activity_title_textview);
		findViewById(R.id.common_activity_backImage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Public, so code holding this activity can show and hide the shared wait dialog.
		loadDialog = new LoadDialog(this);
		// Must run before the callback and receiver below, since both use homeFragment, which
		// showHome assigns.
		showHome();
		// 看完banner页后，首页banner在触摸后同样的延时后恢复自动滚动
		BannerDetailActivity.callBack = new BannerDetailActivity.WebViewCallBack() {
			@Override
			public void operate() {
				homeFragment.getBannerView().startViewPagerScroll(5000);
			}
		};
		netWorkReceiver = new NetWorkReceiver(homeFragment);
		// Registered here and unregistered in onDestroy, so each create and destroy pair leaves
		// exactly one registration.
		registerReceiver(netWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private void showHome() {
		// The cast relies on the fragment under HOME_TAG being a HomeFragment.
		homeFragment = (HomeFragment) FragmentController.getInstance(this, this)
				.selectModel(HomeFragment.class.getName(), HOME_TAG, getString(R.string.app_name));
	}

	@Override
	public void switchTitle(String title) {
		titleView.setText(title);
	}

	/** 隐藏首页第position个模块的红点 */
	public void setHitImageGone(int position) {
		GridView grid = (GridView) findViewById(R.id.home_gridview);
		// Grid children exist only for visible rows, so position is shifted by the first visible
		// one: position 5 with first visible 3 is child 2. An off-screen item gives null and is
		// skipped.
		View item = grid.getChildAt(position - grid.getFirstVisiblePosition());
		if (item != null) {
			item.findViewById(R.id.main_item_hint).setVisibility(View.GONE);
		}
	}

	/** 在模块中返回首页 */
	@Override
	public void onBackPressed() {
		// A hidden home means a module is showing, so back returns home; on home, back falls
		// through to the default behaviour and leaves.
		if (homeFragment.isHidden()) {
			showHome();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netWorkReceiver);
		super.onDestroy();
	}
}
