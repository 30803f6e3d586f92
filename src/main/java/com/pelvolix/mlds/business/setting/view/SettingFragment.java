/*
 * Settings screen that routes taps on seven views to one onClick switch, which opens other
 * screens, clears caches behind a timed progress dialog, starts an update check or runs a logout
 * flow. Background work reports back through Messages. mHandler drives the progress dialog and the
 * update result. unBindBaiduHandler drives a two-step logout: first the push-channel unbind
 * request, then the loginOut request, with isLoginOutInter telling the two replies apart.
 * initView, called from onCreateView, must run before any tap, because it creates the dialogs that
 * both handlers use.
 */
package com.pelvolix.mlds.business.setting.view;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.business.main.controller.LoadCheckUpdata;
import com.pelvolix.mlds.business.main.view.MainActivity;
import com.pelvolix.mlds.common.base.activity.BaseFragment;
import com.pelvolix.mlds.common.myview.dialog.MyDialog;
import com.pelvolix.mlds.common.myview.dialog.ProgressDialog;
import com.pelvolix.mlds.common.myview.popupwindow.BottomPopupWindow;
import com.pelvolix.mlds.common.myview.popupwindow.CenterPopupWindow;
import com.pelvolix.mlds.common.utils.ActivityUtils;
import com.pelvolix.mlds.common.utils.FileCache;
import com.pelvolix.mlds.common.utils.PhoneUtils;
import com.pelvolix.mlds.common.utils.ResourceUtils;
import com.pelvolix.mlds.common.utils.ToastUtils;
import com.pelvolix.mlds.component.db.preferences.PreferencesDB;
import com.pelvolix.mlds.component.http.RequestParams;
import com.pelvolix.mlds.component.http.RequestTask;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置页
 */

public class SettingFragment extends BaseFragment implements View.OnClickListener {

	private Context mContext;

	private MainActivity activity;

	private String TAG = SettingFragment.class.getSimpleName();

	private FileCache fileCache;

	private RelativeLayout clear_cache_layout, feedback_layout, about_layout,
			updata_password_layout, check_updata_layout, Qr_code_layout;

	private Button setting_exit;

	private MyDialog dialog;
	private ProgressDialog proDialog;

	BottomPopupWindow exitPUP;

	private View rootView;

	private TimerTask cleanTask;
	private Timer cleanTimer;
	/**
	 * Number of clear-cache timer ticks so far. The timer thread writes it and mHandler reads it
	 * on its own thread, and it is reset to 0 each time clearing starts.
	 */
	private int count = 0;

	/**
	 * Built with no Looper argument, so it binds to the thread that creates the fragment. The
	 * timer and worker threads post here rather than touching the dialogs themselves.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 1001:// 清除缓存
				// Each tick adds 20, so ticks 1 to 5 show 20, 40, 60, 80 and 100.
				proDialog.setProgress(count * 20);
				// The dialog closes on this fixed schedule whether or not the clearing thread has
				// finished.
				if (count >= 5) {
					mHandler.sendEmptyMessage(1002);
				}
				break;
			case 1002:
				ToastUtils.show(mContext, ResourceUtils.getString(R.string.successful_removal));
				try {
					proDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			// NEW_VERSION and LATEST_VERSION come back on this handler from the update check started in onClick;
			// both close the waiting dialog.
			case LoadCheckUpdata.NEW_VERSION:// 有新版本
				dialog.cancel();
				break;
			case LoadCheckUpdata.LATEST_VERSION:// 已是最新版本
				dialog.cancel();
				ToastUtils.show(mContext,
						ResourceUtils.getString(R.string.latest_version));
				break;

			}

		}

	};
	/**
	 * False while the unbind reply is awaited and true once requestLoginOut has sent its request;
	 * unBindBaiduHandler branches on it.
	 */
	private boolean isLoginOutInter;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		activity = (MainActivity) getActivity();

		fileCache =new FileCache(mContext);

		return initView(inflater, container);
	}

	/**
	 * rootView is kept because showExitPUP anchors the exit popup on it.
	 */
	private View initView(LayoutInflater inflater, ViewGroup container) {
		rootView = inflater.inflate(R.layout.fragment_setting_pages, container,
				false);

		dialog = new MyDialog(mContext);
		proDialog = new ProgressDialog(mContext);

		clear_cache_layout = (RelativeLayout) rootView
				.findViewById(R.id.clear_cache_layout);
		feedback_layout = (RelativeLayout) rootView
				.findViewById(R.id.feedback_layout);
		about_layout = (RelativeLayout) rootView
				.findViewById(R.id.about_layout);
		updata_password_layout = (RelativeLayout) rootView
				.findViewById(R.id.updata_password_layout);
		check_updata_layout = (RelativeLayout) rootView
				.findViewById(R.id.check_updata_layout);
		Qr_code_layout = (RelativeLayout) rootView
				.findViewById(R.id.Qr_code_layout);

		setting_exit = (Button) rootView.findViewById(R.id.setting_exit);

		clear_cache_layout.setOnClickListener(this);
		feedback_layout.setOnClickListener(this);
		about_layout.setOnClickListener(this);
		check_updata_layout.setOnClickListener(this);
		Qr_code_layout.setOnClickListener(this);
		updata_password_layout.setOnClickListener(this);
		setting_exit.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.setting_exit:// 退出
			showExitPUP();
			break;
		// btn_sure and btn_cancel belong to the exit popup, not this layout; showExitPUP registers
		// this fragment as their listener, so their taps arrive here.
		case R.id.btn_sure:// 确认退出
			exitPUP.dismiss();
			exitReminderDialog();
			break;
		case R.id.btn_cancel:// 取消退出
			exitPUP.dismiss();
			break;

		case R.id.clear_cache_layout:// 清除缓存
			proDialog.setProgress(0);
			proDialog.show();
			count = 0;

			// A daemon timer, so it does not keep the process alive; each tap creates a new timer
			// and task and overwrites these fields.
			cleanTimer = new Timer(true);

			cleanTask = new TimerTask() {

				@Override
				public void run() {
					count = count + 1;
					Message message = new Message();

					// The first tick runs at 500 ms and later ones every 500 ms, so on the fifth
					// tick, about 2.5 s after the tap, the task cancels itself and its timer.
					if (count >= 5) {
						cleanTask.cancel();
						cleanTimer.cancel();
						cleanTask = null;
						cleanTimer = null;
					}
					message.what = 1001;
					mHandler.sendMessage(message);

				}
			};

			cleanTimer.schedule(cleanTask, 500, 500);

			// The clearing runs on its own thread alongside the timer, and its errors are only
			// printed.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						ZXYApplication.imageLoader.clearMemoryCache();
						ZXYApplication.imageLoader.clearDiscCache();
						fileCache.clear();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

			break;
		case R.id.feedback_layout:// 意见反馈
			ActivityUtils.startActivity(mContext, FeedbackActivity.class);
			break;
		case R.id.check_updata_layout:// 检查更新
			// Without a network no dialog is shown and no check thread is started.
			if (!PhoneUtils.isNetworkOk(mContext)) {
				ToastUtils.show(mContext,
						ResourceUtils.getString(R.string.common_network_wrong));
				return;
			}
			dialog.show();
			// The waiting dialog shown just before stays up until the checker's reply reaches
			// mHandler.
			new Thread(new LoadCheckUpdata(mContext, mHandler)).start();

			break;
		case R.id.updata_password_layout:// 修改密码
			ActivityUtils.startActivity(mContext, UpdataPasswordActivity.class);
			break;
		case R.id.Qr_code_layout:// 扫码功能
			ActivityUtils.startActivity(mContext, QrCodeActivity.class);
			break;
		case R.id.about_layout:// 关于
			ActivityUtils.startActivity(mContext, AboutActivity.class);
			break;

		}
	}

	// 退出对话框
	private void showExitPUP() {
		// A new popup is built on every exit tap, and exitPUP holds the latest one, which btn_sure
		// and btn_cancel dismiss.
		exitPUP = new BottomPopupWindow(mContext, R.layout.setting_exit_pup);
		exitPUP.showPopup(rootView);

		Button btn_sure = (Button) exitPUP.getContentView().findViewById(
				R.id.btn_sure);
		Button btn_cancel = (Button) exitPUP.getContentView().findViewById(
				R.id.btn_cancel);

		btn_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	private void exitReminderDialog() {

		// On confirm it stops push, clears notifications, turns off push and auto-login in
		// preferences and deletes the saved avatar. It then either starts the network logout chain
		// or, when offline, exits at once.
		final CenterPopupWindow pw = new CenterPopupWindow(getActivity(),true);
		pw.showPopup(pw.getContentView());
		pw.setContentLines(2);

		pw.getTitle().setText(ResourceUtils.getString(R.string.prompt));
		pw.getContent().setText(ResourceUtils.getString(R.string.exit_login_not_receive_push_message));
		pw.getRightBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pw.dismiss();

				// Push stop and notification clearing get their own try, so a failure there still
				// lets the preference reset and logout go on.
				try {
					PushManager
							.stopWork(mContext.getApplicationContext());
					// 清除当前通知栏推送消息
					NotificationManager notificationManager=(NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager.cancelAll();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					PreferencesDB.getInstance().setBaiduPush(
							false);
					PreferencesDB.getInstance()
							.setIsAutoLogin(false);
					delHead();

					if (PhoneUtils
							.isNetworkOk(mContext)) {
						// 尝试解绑百度通道
						unBindBaiduChannel();
						
					} else {
						ActivityUtils
								.finishActivity(mContext);
						// When offline no server call is made; the activity is finished and the
						// process ends.
						System.exit(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		pw.getLeftBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		});

	}

	/**
	 * 退出后删除头像数据
	 */
	private void delHead() {
		// Only head.jpg under the head path is removed, and a missing file is left alone.
		String filePath = new FileCache(mContext).getHeadPath("head.jpg");
		File file = new File(filePath);
		if (file.exists()) {// 判断图片是否存在
			file.delete();// 存在就删除掉
		}
	}

	@Override
	public String setMobclickAgentName() {
		return "MainScreen";
	}

	/**
	 * 请求解绑百度
	 */

	public void unBindBaiduChannel(){
		// Cleared first so that the next reply is handled as the unbind reply.
		isLoginOutInter = false;
		String url = RequestTask.getUrl("user/unBindBaiduChannel");
		HashMap<String,String> params = RequestParams.getUnBaiduChannel(PreferencesDB
				.getInstance().getUserId(), PreferencesDB.getInstance()
				.getChannelId());
		RequestTask.task(url, params, unBindBaiduHandler);
	}
	
	
	/**
	 * 尝试解绑百度
	 */
	public Handler unBindBaiduHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			
			switch (msg.what) {

			// During the unbind step this shows the login prompt and ends the chain; during the
			// loginOut step it is ignored.
			case RequestTask.UNLOGIN:// 未登录
				if (!isLoginOutInter) {
					activity.loadDialog.dialog
							.setMessageText(ResourceUtils
									.getString(R.string.mian_login_unlogin_hint));
					activity.loadDialog.loadDialogShow();
				}
				break;

			// These codes do nothing, so the flow stops here without exiting.
			case 2:
			case 5:
				break;

			case RequestTask.SUCCESS:
				if (isLoginOutInter) {
					activity.loadDialog.loadDialogDismiss();
					activity.loadDialog.dialog
							.setMessageText(ResourceUtils
									.getString(R.string.main_login_loading_txt));
					ActivityUtils.finishActivity(mContext);
					// 退出程序
					System.exit(0);
				} else {
					requestLoginOut();
				}
				break;

			// 其余结果：未请求过退出登录则先请求，否则退出程序
			default:
				if (isLoginOutInter) {
					activity.loadDialog.loadDialogDismiss();
					activity.loadDialog.dialog
							.setMessageText(ResourceUtils
									.getString(R.string.main_login_loading_txt));
					ActivityUtils.finishActivity(mContext);
					// 退出程序
					System.exit(0);
				} else {
					requestLoginOut();
				}
				break;

			}
			return true;
		}
	});
	
	/**
	 * 请求退出登录
	 */
	public void requestLoginOut() {
		// Set before the request goes out, so its reply takes the exit branch of
		// unBindBaiduHandler.
		isLoginOutInter = true;
		String url = RequestTask.getUrl("user/loginOut");

		HashMap<String, String> loginOutParams = RequestParams.getLoginOut();

		RequestTask.task(url, loginOutParams, unBindBaiduHandler);
	}

	

}
