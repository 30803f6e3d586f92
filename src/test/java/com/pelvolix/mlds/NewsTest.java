/*
 * Drives the news list opened from tile 7. It loads a first page of 10 rows, then the next 10 with
 * a pull up, and opens an item in BaseHTMLActivity. It reads the 20 cached rows back when the
 * server is down, and keeps the rows when an answer cannot be parsed.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.news.bean.NewsBean;
import com.pelvolix.mlds.common.base.activity.BaseHTMLActivity;
import com.pelvolix.mlds.common.base.bean.HTMLParamsBean;
import com.pelvolix.mlds.common.utils.ActivityUtils;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

public class NewsTest extends AppTest {

	private View refreshView() {
		return ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("news").getView()).getChildAt(0);
	}

	private ListView list() {
		return (ListView) refreshView().findViewById(android.R.id.list);
	}

	private int count() {
		// Counts data rows only: the adapter count includes header and footer views, which are
		// subtracted.
		return list().getAdapter().getCount() - list().getHeaderViewsCount() - list().getFooterViewsCount();
	}

	@Test
	public void loadsPagesCachesAndOpensItems() throws Exception {
		start();
		tapTile(7);
		waitFor(() -> count() == 10);
		// Scrolls to the end before pulling from the bottom.
		list().setSelection(10);
		idle();
		pull(refreshView(), false);
		waitFor(() -> count() == 20);
		// Two pages took two newsList requests.
		assertEquals(2, (int) server.hits.get("news/newsList"));
		ListView lv = list();
		// The click position counts headers, so header count + 11 is the twelfth row, 资讯 12.
		lv.performItemClick(null, lv.getHeaderViewsCount() + 11, 0);
		Intent intent = nextStarted();
		assertEquals(BaseHTMLActivity.class.getName(), intent.getComponent().getClassName());
		HTMLParamsBean page = (HTMLParamsBean) intent.getSerializableExtra(ActivityUtils.BEAN);
		assertEquals("资讯 12", page.getTitle());
		assertTrue(page.getUrl().endsWith("/news/12.html"));
		BaseHTMLActivity html = Robolectric.buildActivity(BaseHTMLActivity.class, intent).setup().get();
		assertEquals(page.getUrl(), shadowOf((WebView) html.findViewById(R.id.video_webview)).getLastLoadedUrl());
		assertEquals("资讯 12", ((TextView) html.findViewById(R.id.common_activity_title_textview)).getText().toString());

		controller.pause().stop().destroy();
		// After destroy, all 20 loaded rows are in the NewsBean table.
		assertEquals(20, DataSupport.findAll(NewsBean.class).size());
		server.stop();
		start();
		tapTile(7);
		// With the server down, the 20 cached rows show at once, and the failing request only adds
		// a toast.
		assertEquals(20, count());
		waitFor(() -> "请求失败".equals(toast()));
		assertEquals("资讯 1", ((TextView) list().getChildAt(list().getHeaderViewsCount())).getText().toString());
	}

	@Test
	public void brokenAnswerKeepsTheRows() throws Exception {
		start();
		tapTile(7);
		waitFor(() -> count() == 10);
		// Setting news.item to "{" makes the next answer unparsable. The pull then reports 请求异常
		// and the 10 rows remain.
		server.data.setProperty("news.item", "{");
		pull(refreshView(), true);
		waitFor(() -> "请求异常".equals(toast()));
		assertEquals(10, count());
	}
}
