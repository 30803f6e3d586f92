/*
 * Displays a web page whose address arrives in the "info" extra, in a WebView with JavaScript on
 * and file access off, and lets embedded video go fullscreen. onCreate runs initwidget first,
 * which sets up the WebView, its two clients and a modal progress dialog. It then runs getBundle,
 * which loads the address or closes the page if it is not http or https. The dialog closes when a
 * page finishes, on Back, or on a rejected address. Back leaves fullscreen video before it closes
 * the page.
 */
package com.pelvolix.mlds.business.main.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.utils.ActivityUtils;

@SuppressLint("SetJavaScriptEnabled")
public class BannerDetailActivity extends Activity {

	String TAG = BannerDetailActivity.class.getSimpleName();

	private WebView videowebview;
	private FrameLayout videoview;
	private ImageView back_btn;
	private TextView title_textview;
	private xWebChromeClient xwebchromeclient;
	/**
	 * Non-null exactly while a fullscreen video view sits inside videoview; inCustomView reads it.
	 */
	private View xCustomView;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	private String view_url;
	private ProgressDialog processDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_view_banner_html_page);
		// initwidget must run first, because getBundle writes to title_textview, loads into
		// videowebview and may dismiss processDialog.
		initwidget();
		getBundle();
	}

	private void getBundle() {
		
		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		view_url = data.getString("info");
		String title = data.getString("title");
		title_textview.setText(title);
		// The scheme test ignores case and surrounding spaces. So a value with scheme HTTPS
		// passes, while one with scheme file or javascript, or with no scheme at all, closes the
		// page without loading anything.
		if (isWebUrl(view_url)) {
			videowebview.loadUrl(view_url);
		} else {
			if (processDialog != null && processDialog.isShowing()) {
				processDialog.dismiss();
			}
			ActivityUtils.finishActivity(BannerDetailActivity.this);
		}
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url.trim()).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	private void initwidget() {
		this.videoview = (FrameLayout) findViewById(R.id.video_view);
		videowebview = (WebView) findViewById(R.id.video_webview);
		this.back_btn = (ImageView) findViewById(R.id.common_activity_backImage);
		this.title_textview = (TextView) findViewById(R.id.common_activity_title_textview);
		
		WebSettings ws = videowebview.getSettings();
		ws.setBuiltInZoomControls(false);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Wide viewport together with overview mode lays the page out at its own width and zooms
		// out to fit the screen.
		ws.setUseWideViewPort(true);
			ws.setLoadWithOverviewMode(true);
		ws.setSavePassword(false);
		ws.setJavaScriptEnabled(true);
		ws.setAllowFileAccess(false);
		
		xwebchromeclient = new xWebChromeClient();
		videowebview.setWebChromeClient(xwebchromeclient);
		videowebview.setWebViewClient(new xWebViewClient());
		
		//初始化并启动ProgressDialog
		processDialog = ProgressDialog.show(this, null, "加载中,请稍后...");
		// Back while the dialog is up stops the load and closes the page. Returning false for any
		// other key leaves it to the dialog's default handling.
		processDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean result = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					videowebview.stopLoading();
					dialog.dismiss();
					ActivityUtils.finishActivity(BannerDetailActivity.this);
					result = true;
				}
				return result;
			}
		});
		
		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backKeyListener();
			}
		});
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves fullscreen video and only closes the page when no video is fullscreen.
		// Only Back is reported as handled; other keys, such as volume, go on to the system.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(inCustomView()){
				hideCustomView();
			}else{
				backKeyListener();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public class xWebChromeClient extends WebChromeClient {

		private Bitmap xdefaltvideo;
		private View xprogressvideo;

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, so 45 percent
			// becomes 4500.
			BannerDetailActivity.this.setProgress(newProgress * 100);
		}

		// 播放网络视频时全屏会被调用的方法
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Only one fullscreen view at a time: a second request is refused at once by telling
			// its callback the view is hidden.
			if (BannerDetailActivity.this.xCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}

			BannerDetailActivity.this.videoview.addView(view);
			BannerDetailActivity.this.xCustomView = view;
			BannerDetailActivity.this.xCustomViewCallback = callback;
			BannerDetailActivity.this.videoview.setVisibility(View.VISIBLE);
		}

		// 视频播放退出全屏会被调用的
		public void onHideCustomView() {
			if (BannerDetailActivity.this.xCustomView == null)
				return;
			// Returns to portrait on leaving fullscreen. xCustomView is cleared before the
			// callback runs, so inCustomView is already false when the WebView reacts.
			BannerDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			BannerDetailActivity.this.xCustomView.setVisibility(View.GONE);
			BannerDetailActivity.this.videoview.removeView(BannerDetailActivity.this.xCustomView);

			BannerDetailActivity.this.xCustomView = null;
			BannerDetailActivity.this.videoview.setVisibility(View.GONE);
			BannerDetailActivity.this.xCustomViewCallback.onCustomViewHidden();
			BannerDetailActivity.this.videowebview.setVisibility(View.VISIBLE);
		}

		// 视频默认封面
		public Bitmap getDefaultVideoPoster() {
			if (xdefaltvideo == null) {
				xdefaltvideo = BitmapFactory.decodeResource(BannerDetailActivity.this.getResources(),
						R.drawable.applogo72);
			}
			return xdefaltvideo;
		}

		// 视频加载时进程loading
		@SuppressLint("InflateParams")
		public View getVideoLoadingProgressView() {
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater.from(BannerDetailActivity.this);
				xprogressvideo = inflater.inflate(R.layout.html_video_loading_progress, null);
			}
			return xprogressvideo;
		}

		public void onReceivedTitle(WebView view, String title) {
			BannerDetailActivity.this.setTitle(title);
		}
	}

	public class xWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets this WebView load each clicked link itself instead of passing
			// it to another app.
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// This runs for every finished page, so the isShowing guard keeps later pages from
			// dismissing a dialog that is already closed.
			if (processDialog != null && processDialog.isShowing()) {
				processDialog.dismiss();
			}
		}
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	public void hideCustomView() {
		xwebchromeclient.onHideCustomView();
	}

	private void backKeyListener() {
		// Loading about:blank unloads the current page, including any playing media. Removing the
		// client stops xWebViewClient from receiving further page events while the activity
		// closes.
		videowebview.loadUrl("about:blank");
		videowebview.stopLoading();
		videowebview.setWebViewClient(null);
		ActivityUtils.finishActivity(BannerDetailActivity.this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		videowebview.clearCache(true);
		videowebview.destroy();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs on every finish() call of this activity, whichever path closes it.
		if (callBack != null) {
			callBack.operate();
		}
	}
	
	/**
	 * Static, so one callback is shared by every instance and stays set until it is reassigned.
	 */
	public static WebViewCallBack callBack;
	
	public interface WebViewCallBack{
		void operate();
	}
}
