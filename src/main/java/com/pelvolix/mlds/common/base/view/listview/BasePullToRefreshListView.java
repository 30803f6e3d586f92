/*
 * Drives a pull-to-refresh list. It finds the list view in the page's base view and sends paged
 * requests through RequestTask. On success it parses the reply's list array into parseClass items,
 * then updates the page's list and adapter. The page supplies data and hooks through ListCallBack.
 * page counts pages shown and requestPage holds the page of the latest request; replies are
 * applied against requestPage. Call fristLoadRequest once after construction.
 */
package com.pelvolix.mlds.common.base.view.listview;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.common.utils.ToastUtils;
import com.pelvolix.mlds.component.http.RequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下拉刷新第一页、上拉加载下一页的列表；回复{"list":[...]}按parseClass()解析
 */
public class BasePullToRefreshListView implements PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Items asked for per request, sent as size.
	 */
	public static final int PAGE_SIZE = 10;

	private Activity activity;
	private ListCallBack callBack;
	private PullToRefreshListView refreshListView;
	/** 已加载的页数 */
	private int page;
	/** 正在请求的页 */
	private int requestPage;
	/**
	 * Only stored and returned here; the setter also redraws the list.
	 */
	private boolean hasCarchData;

	public BasePullToRefreshListView(Activity activity, ListCallBack callBack, PullToRefreshBase.Mode mode) {
		this.activity = activity;
		this.callBack = callBack;
		// The base view must contain a PullToRefreshListView with this id.
		refreshListView = (PullToRefreshListView) callBack.getBaseView().findViewById(R.id.common_refresh_listview);
		refreshListView.setMode(mode);
		refreshListView.setAdapter(callBack.getAdapter());
		refreshListView.setOnRefreshListener(this);
	}

	/** 先显示本地缓存，再请求第一页 */
	public void fristLoadRequest() {
		callBack.loadLocalCache();
		request(1);
	}

	private void request(int page) {
		// Remembered so the reply handler knows whether to replace the list or append to it.
		requestPage = page;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		params.put("size", PAGE_SIZE);
		// The page may change the map; what it returns is what gets sent.
		RequestTask.task(callBack.requestTaskUrl(), callBack.requestTaskParams(params), handler);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		request(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, after pages 1 and 2 are loaded, page is 2, so pull-up asks for page 3.
		request(page + 1);
	}

	/**
	 * Created with no looper argument, so replies are handled on the thread that built this
	 * object.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == RequestTask.SUCCESS) {
				String result = (String) msg.obj;
				try {
					// Runs before parsing, even if parsing then fails.
					callBack.startParseJson(result);
					// 先解析，解析失败时保留已显示的列表
					List<Object> items = new ArrayList<Object>();
					// A reply without a list array throws and ends in the catch, leaving the shown
					// list untouched.
					for (JsonElement item : JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("list")) {
						items.add(JsonUtils.parseToObjectBean(item.toString(), callBack.parseClass()));
					}
					List<Object> list = callBack.getList();
					// Page 1 replaces the list and any other page appends to it. For example, 10
					// shown items plus a page-2 reply of 10 gives 20.
					if (requestPage == 1) {
						list.clear();
					}
					list.addAll(items);
					// page only advances once the items are in, so a failed pull-up asks for the
					// same page next time.
					page = requestPage;
					callBack.endParseJson(result);
					callBack.getAdapter().notifyDataSetChanged();
				} catch (Exception e) {
					ToastUtils.show(activity, R.string.common_request_exception);
				}
			} else if (msg.what == RequestTask.UNLOGIN) {
				ToastUtils.show(activity, R.string.mian_login_unlogin_hint);
			} else {
				ToastUtils.show(activity, R.string.request_unknown_error);
			}
			// Runs after success, unlogin and failure alike, so the refresh indicator stops.
			refreshListView.onRefreshComplete();
			return true;
		}
	});

	public ListView getListView() {
		return refreshListView.getRefreshableView();
	}

	/** 是否显示了本地缓存 */
	public boolean isHasCarchData() {
		return hasCarchData;
	}

	public void setHasCarchData(boolean hasCarchData) {
		this.hasCarchData = hasCarchData;
		// Redraws the list after the flag changes.
		callBack.getAdapter().notifyDataSetChanged();
	}

	/** 重新请求第一页替换缓存数据 */
	public void refreshCarchData() {
		request(1);
	}
}
