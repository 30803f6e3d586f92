/*
 * Exercises the home screen of MainActivity. At start it shows cached sections. A pull-down
 * refresh fills and re-caches banners, topics, courses and documents from sys/indexInfo, and a
 * refresh that fails or runs offline shows a toast. The tile grid opens modules, and clicks lead
 * from banners, topics, courses and documents to their pages. refreshed() is the shared setup for
 * tests that need server data. It waits until five document rows are saved before the test reads
 * the screen.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvolix.mlds.business.course.view.CourseFragment;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.bean.BannerBean;
import com.pelvolix.mlds.business.main.bean.RecommendCourseBean;
import com.pelvolix.mlds.business.main.bean.RecommendDocBean;
import com.pelvolix.mlds.business.main.bean.RecommendTopicBean;
import com.pelvolix.mlds.business.main.view.BannerDetailActivity;
import com.pelvolix.mlds.business.main.view.RecommendMoreActivity;
import com.pelvolix.mlds.business.main.view.RecommendTopicView;
import com.pelvolix.mlds.business.message.view.MessageActivity;
import com.pelvolix.mlds.business.topic.bean.TopicBean;
import com.pelvolix.mlds.business.topic.view.TopicDetailsActivity;
import com.pelvolix.mlds.common.base.activity.BaseHTMLActivity;
import com.pelvolix.mlds.common.base.bean.HTMLParamsBean;
import com.pelvolix.mlds.common.utils.ActivityUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

	private TextView text(int id) {
		return (TextView) activity.findViewById(id);
	}

	private ListView list(int sectionId) {
		// Looks up recommendList inside the given section, because both the course and document
		// sections contain a view with that id.
		return (ListView) activity.findViewById(sectionId).findViewById(R.id.recommendList);
	}


	@Test
	public void startShowsTilesAndCachedSections() throws Exception {
		// Seeds one row per section before start, so anything these sections show can only come
		// from the LitePal cache.
		saved("{\"title\":\"cached banner\",\"image\":\"\",\"url\":\"\"}", BannerBean.class);
		saved("{\"my_id\":\"t\",\"title\":\"cached topic\"}", RecommendTopicBean.class);
		// The count 12345 is expected to show as 1.2万, while the refreshed 9999 later stays plain.
		// So large counts switch to units of ten thousand with one decimal.
		saved("{\"my_id\":\"c\",\"name\":\"cached course\",\"study_person_num\":12345}", RecommendCourseBean.class);
		saved("{\"my_id\":\"d\",\"name\":\"cached doc\",\"type\":\"PDF\",\"browse_count\":7}", RecommendDocBean.class);
		start();
		assertEquals("移动学习", text(R.id.common_activity_title_textview).getText().toString());
		// The grid has ten tiles. The positions the tests tap run from 0 to 9.
		assertEquals(10, ((android.widget.GridView) activity.findViewById(R.id.home_gridview)).getCount());
		assertEquals("课程", text(R.id.main_item_text).getText().toString());
		assertNotNull(((ImageView) activity.findViewById(R.id.main_item_image)).getDrawable());
		assertEquals("cached banner", text(R.id.txtInfo).getText().toString());
		assertEquals("cached topic", text(R.id.oneTitle).getText().toString());
		View course = list(R.id.rCourseView).getChildAt(0);
		assertEquals("cached course", ((TextView) course.findViewById(R.id.titleTxt)).getText().toString());
		assertEquals("1.2万", ((TextView) course.findViewById(R.id.course_person)).getText().toString());
		assertEquals("7", ((TextView) list(R.id.rDocView).getChildAt(0).findViewById(R.id.doc_person)).getText().toString());
		// Destroying the activity and starting it again checks that a fresh activity still fills
		// the banner from the cache.
		controller.pause().stop().destroy();
		start();
		assertEquals("cached banner", text(R.id.txtInfo).getText().toString());
	}

	private View home() {
		// The home fragment's first child is the pull-to-refresh view that receives the gesture.
		return ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("home").getView()).getChildAt(0);
	}

	private void refreshed() throws Exception {
		start();
		pull(home(), true);
		// Five saved documents mark the refresh answer as arrived and cached.
		waitFor(() -> DataSupport.findAll(RecommendDocBean.class).size() == 5);
	}

	private Intent waitStarted() throws Exception {
		// peek leaves the intent queued, so nextStarted can still take it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return nextStarted();
	}

	@Test
	public void pullDownFillsAndCachesEverySection() throws Exception {
		refreshed();
		// One pull makes exactly one request to sys/indexInfo.
		assertEquals(1, (int) server.hits.get("sys/indexInfo"));
		assertEquals(3, DataSupport.findAll(BannerBean.class).size());
		assertEquals(4, DataSupport.findAll(RecommendTopicBean.class).size());
		assertEquals(5, DataSupport.findAll(RecommendCourseBean.class).size());
		assertEquals("入职培训", text(R.id.txtInfo).getText().toString());
		// Four topics fill every slot, so the fourth slot has a title.
		assertEquals("安全专题", text(R.id.fourTitle).getText().toString());
		assertEquals(5, list(R.id.rCourseView).getAdapter().getCount());
		// Row 3 holds a count under ten thousand, which is shown without units.
		assertEquals("9999", ((TextView) list(R.id.rCourseView).getChildAt(3).findViewById(R.id.course_person)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.recommendDocTitle).findViewById(R.id.moreBtn).getVisibility());
		// 文档类型图标
		int[] icons = { R.drawable.default_pdf, R.drawable.default_docx, R.drawable.default_ppt, R.drawable.default_xlsx, R.drawable.default_mp4 };
		for (int i = 0; i < icons.length; i++) {
			ImageView logo = (ImageView) list(R.id.rDocView).getChildAt(i).findViewById(R.id.logoImg);
			assertEquals(icons[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void pullDownFailsWithToasts() throws Exception {
		start();
		// With the server stopped, the request fails and ends in 请求失败. Once offline, the pull is
		// refused before any request, so the toast can be checked without waiting.
		server.stop();
		pull(home(), true);
		waitFor(() -> "请求失败".equals(toast()));
		offline();
		pull(home(), true);
		assertEquals("网络不可用", toast());
	}

	@Test
	public void tilesOpenModulesAndBackReturnsHome() throws Exception {
		start();
		tapTile(0);
		// Tile 0 switches MainActivity to the course fragment and its title. Back then returns to
		// home instead of closing the activity.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("course").isVisible());
		assertEquals("课程", text(R.id.common_activity_title_textview).getText().toString());
		activity.onBackPressed();
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());
		tapTile(4);
		// Tile 4 starts MessageActivity instead of switching fragments.
		assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
		android.widget.GridView grid = (android.widget.GridView) activity.findViewById(R.id.home_gridview);
		// After the tap, tile 4's hint is gone while tile 3's hint stays.
		assertEquals(View.GONE, grid.getChildAt(4).findViewById(R.id.main_item_hint).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.main_item_hint).getVisibility());
	}

	@Test
	public void offlineCourseTileAsksThenOpensOfflinePage() throws Exception {
		start();
		// Offline, tile 0 does not open courses but shows a popup. Its right button opens the
		// course module on its third tab, index 2.
		offline();
		tapTile(0);
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("course"));
		PopupWindow pw = popup();
		assertTrue(pw.isShowing());
		pw.getContentView().findViewById(R.id.center_popup_right_btn).performClick();
		idle();
		CourseFragment course = (CourseFragment) activity.getSupportFragmentManager().findFragmentByTag("course");
		android.widget.RadioGroup rg = (android.widget.RadioGroup) course.getView().findViewById(R.id.rgCourse);
		assertEquals(2, rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId())));
		assertTrue(course.getView().findViewById(R.id.course_tab_content).isShown());
	}

	@Test
	public void bannerScrollsAndOpensItsPage() throws Exception {
		refreshed();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Advances virtual time in 500 ms steps, up to 15 s, until the banner pager moves on by
		// itself.
		for (int i = 0; i < 30 && pager.getCurrentItem() == 0; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("安全生产月", text(R.id.txtInfo).getText().toString());
		pager.getChildAt(1).performClick();
		// Clicking the second banner starts nothing.
		assertNull(nextStarted());
		pager.getChildAt(0).performClick();
		Intent intent = nextStarted();
		assertEquals(BannerDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("入职培训", intent.getStringExtra("title"));
		assertTrue(intent.getStringExtra("info").endsWith("/p/b1.html"));
		// Twelve seconds after a banner page was opened, the pager has not moved. Auto-scroll is
		// expected to stay paused while that page is open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		assertEquals(1, pager.getCurrentItem());
		BannerDetailActivity page = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
		// Backing out of the detail page, with a null KeyEvent, lets the scroll resume, and within
		// six seconds the pager reaches item 2.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void recommendedTopicsOpenDetailsAndMore() throws Exception {
		refreshed();
		activity.findViewById(R.id.topicTwo).performClick();
		Intent intent = nextStarted();
		assertEquals(TopicDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("管理专题", ((TopicBean) intent.getSerializableExtra(ActivityUtils.BEAN)).getTitle());
		// Each section's more button opens RecommendMoreActivity, with the section name in
		// TAGNAME.
		activity.findViewById(R.id.recommendTopicTitle).findViewById(R.id.moreBtn).performClick();
		intent = nextStarted();
		assertEquals(RecommendMoreActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("推荐专题", intent.getStringExtra("TAGNAME"));
	}

	@Test
	public void topicLayoutFollowsCount() throws Exception {
		start();
		// Adds topics one at a time and checks which of the four slots are visible. layoutTwo
		// appears only from two topics on.
		RecommendTopicView v = (RecommendTopicView) activity.findViewById(R.id.rTopicView);
		List<RecommendTopicBean> topics = new ArrayList<RecommendTopicBean>();
		// shown[n] lists the visible slots for n topics. Three topics use topicFour rather than
		// topicThree, and the loop never reads shown[0].
		int[][] shown = { {}, { R.id.topicOne }, { R.id.topicOne, R.id.topicTwo },
				{ R.id.topicOne, R.id.topicTwo, R.id.topicFour }, { R.id.topicOne, R.id.topicTwo, R.id.topicThree, R.id.topicFour } };
		for (int n = 1; n <= 4; n++) {
			topics.add(com.pelvolix.mlds.common.utils.JsonUtils.parseToObjectBean("{\"title\":\"t" + n + "\"}", RecommendTopicBean.class));
			v.setView(topics, false);
			for (int id : new int[] { R.id.topicOne, R.id.topicTwo, R.id.topicThree, R.id.topicFour }) {
				boolean visible = false;
				for (int s : shown[n]) visible |= s == id;
				assertEquals("n=" + n, visible, v.findViewById(id).getVisibility() == View.VISIBLE);
			}
			assertEquals(n > 1, v.findViewById(R.id.layoutTwo).getVisibility() == View.VISIBLE);
		}
		// Dropping the fourth topic leaves three, so t3 moves into the topicFour slot and clicking
		// that slot opens t3.
		topics.remove(3);
		v.setView(topics, false);
		assertEquals("t3", text(R.id.fourTitle).getText().toString());
		v.findViewById(R.id.topicFour).performClick();
		assertEquals("t3", ((TopicBean) nextStarted().getSerializableExtra(ActivityUtils.BEAN)).getTitle());
		// An empty list hides the whole topic view.
		v.setView(new ArrayList<RecommendTopicBean>(), false);
		assertEquals(View.GONE, v.getVisibility());
	}

	@Test
	public void recommendedCourseAndDocOpenTheirPages() throws Exception {
		refreshed();
		// A course click answers only after a request, so the test waits for the started intent.
		// The course page URL points at the first scorm page of c1.
		list(R.id.rCourseView).performItemClick(null, 0, 0);
		HTMLParamsBean page = (HTMLParamsBean) waitStarted().getSerializableExtra(ActivityUtils.BEAN);
		assertEquals("Java 入门", page.getTitle());
		assertTrue(page.getUrl().endsWith("/scorm/c1/1.html"));
		// The second document opens its file, d2.docx, in BaseHTMLActivity.
		list(R.id.rDocView).performItemClick(null, 1, 1);
		Intent intent = waitStarted();
		assertEquals(BaseHTMLActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(((HTMLParamsBean) intent.getSerializableExtra(ActivityUtils.BEAN)).getUrl().endsWith("/files/d2.docx"));
		activity.findViewById(R.id.recommendCourseTitle).findViewById(R.id.moreBtn).performClick();
		assertEquals("推荐课程", nextStarted().getStringExtra("TAGNAME"));
	}

	@Test
	public void unknownCourseShowsRequestError() throws Exception {
		// Uses a cached course whose id the server does not know. Clicking it ends in 请求失败, and no
		// page is started.
		saved("{\"my_id\":\"zz\",\"name\":\"gone\"}", RecommendCourseBean.class);
		start();
		list(R.id.rCourseView).performItemClick(null, 0, 0);
		waitFor(() -> "请求失败".equals(toast()));
		assertNull(nextStarted());
	}
}
