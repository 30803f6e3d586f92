/*
 * Shows a pull-to-refresh list of news items loaded from the news/newsList endpoint and parsed as
 * NewsBean, and opens a tapped item's URL in an HTML screen. The list view and base classes call
 * back into this fragment for the URL, parameters, parse class, adapter and data list, which all
 * share the one list field. On destroy a non-empty list is written to the local cache in place of
 * older cached news, and loadLocalCache reads it back into the list.
 */
package com.pelvolix.mlds.business.news.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.business.news.adapter.NewsAdapter;
import com.pelvolix.mlds.business.news.bean.NewsBean;
import com.pelvolix.mlds.common.base.activity.BaseHTMLActivity;
import com.pelvolix.mlds.common.base.adapter.ListAdapter;
import com.pelvolix.mlds.common.base.bean.HTMLParamsBean;
import com.pelvolix.mlds.common.base.fragment.RefreshCarchFragment;
import com.pelvolix.mlds.common.base.request.BaseLoadRequestHandler;
import com.pelvolix.mlds.common.base.request.LoadRequesHandlerCallBack;
import com.pelvolix.mlds.common.base.view.listview.BasePullToRefreshListView;
import com.pelvolix.mlds.common.base.view.listview.ListCallBack;
import com.pelvolix.mlds.common.myview.popupwindow.CenterPopupWindow;
import com.pelvolix.mlds.common.utils.ActivityUtils;
import com.pelvolix.mlds.common.utils.InflaterUtils;
import com.pelvolix.mlds.common.utils.ListUtils;
import com.pelvolix.mlds.common.utils.ResourceUtils;
import com.pelvolix.mlds.component.http.RequestTask;
import com.pelvolix.mlds.component.listcache.ListCacheUtils;
import com.pelvolix.mlds.component.listcache.UpdateBeanInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 资讯页面
 */
public class NewsFragment extends RefreshCarchFragment implements ListCallBack, LoadRequesHandlerCallBack,
		AdapterView.OnItemClickListener, UpdateBeanInterface{
	protected View baseView;
	protected List list;
	private NewsAdapter adapter;
	private BasePullToRefreshListView listView;
	protected BaseLoadRequestHandler requestHandle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		baseView = InflaterUtils.inflater(inflater, R.layout.common_refresh_list);
		createObject();
		return baseView;
	}
	/**
	 * The adapter and getList share the same list instance. Mode.BOTH allows pulling from either
	 * end, and the first load is started as soon as the list view exists.
	 */
	private void createObject() {
		list = new ArrayList<>();
		adapter = new NewsAdapter(getActivity(), list);
		listView = new BasePullToRefreshListView(getActivity(), this, PullToRefreshBase.Mode.BOTH);
		listView.fristLoadRequest();
		listView.getListView().setOnItemClickListener(this);
		requestHandle = new BaseLoadRequestHandler(getActivity(), this);
	}
	/**
	 * Shows a one-line centered popup with a fixed title and the given string resource; its right
	 * button only dismisses it.
	 */
	protected void clolseDialog(int strId){
		final CenterPopupWindow pw = new CenterPopupWindow(getActivity(), true, true);
		pw.showPopup(pw.getContentView());
		pw.setContentLines(1);
		pw.getTitle().setText(ResourceUtils.getString(R.string.common_center_popup_title_txt));
		pw.getContent().setText(ResourceUtils.getString(strId));
		pw.getRightBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		});
	}
	@Override
	public View getBaseView() {
		return baseView;
	}
	
	@Override
	public String setMobclickAgentName() {
		return "MainScreen";
	}
	@Override
	public void onSuccess(Map<String, Object> res, String result) {
	}

	@Override
	public String requestTaskUrl() {
		return RequestTask.getUrl("news/newsList");
	}

	@Override
	public Map<String, Object> requestTaskParams(Map<String, Object> params) {
		// Adds no request parameters and returns the given map as is.
		return params;
	}

	@Override
	public Class<?> parseClass() {
		return NewsBean.class;
	}

	@Override
	public void startParseJson(String result) {
		
	}
	
	@Override
	public void endParseJson(String result) {
		
	}
	
	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}
	
	@Override
	public List getList() {
		return list;
	}
	@Override
	public void onDestroy() {
		// Old cached news rows are deleted before saving, so the cache holds only the latest list.
		// An empty list leaves the previous cache untouched.
		if (!ListUtils.isEmpty(list)) {
			ListCacheUtils.delete(NewsBean.class);
			ListCacheUtils.saveCache(list, this);
		}
		super.onDestroy();
	}
	@Override
	public void updateSaveData(List<?> cacheDatas, int size) {
		 List<DataSupport> baseBeans = new ArrayList<DataSupport>();
		int i=1;
		for (Object taskBean : cacheDatas) {
			NewsBean saveBean = (NewsBean) taskBean;
			saveBean.setSave_cache_user_id(ZXYApplication.getUserId_2());
			saveBean.setSave_cache_org(ZXYApplication.getLogin_Org());
			if(saveBean.isSaved()){
				saveBean.resetBaseObjId();
			}
			if(i>size)break;
			i++;
			baseBeans.add(saveBean);
		}
		DataSupport.saveAll(baseBeans);
	}
	
	@Override
	public List loadLocalCache() {
		// Cached rows reach the screen only through list and the list view; the method itself
		// returns null.
		ListCacheUtils.refreshData(list, ListCacheUtils.loadLocalCache(NewsBean.class), listView);
		return null;
	}
	
	@Override
	public void refreshCarchData() {
		// The inherited flag makes the cached-data refresh run only once, and only when the list
		// view holds cached data.
		if (!refreshCarchData && listView.isHasCarchData()) {
			refreshCarchData = true;
			listView.refreshCarchData();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions run one ahead of list indexes, so position 1 opens list item 0. The
		// empty-string concatenation turns a null URL or name into the text "null".
		ActivityUtils.startActivity(getActivity(),BaseHTMLActivity.class,
				new HTMLParamsBean(""+((NewsBean) list.get(position-1)).getUrl()
				,""+((NewsBean) list.get(position-1)).getName()));
	}
}
