/*
 * Web page screen built on PageActivity. It swaps in a layout that contains a WebView, then shows
 * the title and loads the url of the HTMLParamsBean passed in the intent.
 */
package com.pelvolix.mlds.common.base.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.bean.HTMLParamsBean;
import com.pelvolix.mlds.common.utils.ActivityUtils;

/**
 * 网页：显示HTMLParamsBean的标题和地址
 */
public class BaseHTMLActivity extends PageActivity {
	private WebView webView;

	@Override
	public int getLayout() {
		return R.layout.main_view_banner_html_page;
	}

	@Override
	protected void initView() {
		// Super runs first so titleView and the back button of the shared title bar are bound; the
		// layout must contain those ids as well as the WebView.
		super.initView();
		webView = (WebView) findViewById(R.id.video_webview);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initEvent() {
		HTMLParamsBean bean = (HTMLParamsBean) getIntent().getSerializableExtra(ActivityUtils.BEAN);
		titleView.setText(bean.getTitle());
		webView.getSettings().setJavaScriptEnabled(true);
		// With a plain WebViewClient, links open inside this WebView instead of handing off to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(bean.getUrl());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the WebView's resources after the activity's own teardown.
		webView.destroy();
	}
}
