/*
 * Opens each module from its home tile and checks its tabs: ask, community, doc, exam, live and
 * survey. The fragments come from the support FragmentManager's private mAdded list, read by
 * reflection. shown() requires exactly one visible fragment of a class and fails on none or on
 * two.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvolix.mlds.business.ask.view.AskQuestionsSearchActivity;
import com.pelvolix.mlds.business.ask.view.AskTabFragment;
import com.pelvolix.mlds.business.ask.view.MyQuestionTabFragment;
import com.pelvolix.mlds.business.ask.view.SolveAnswerTabFragment;
import com.pelvolix.mlds.business.community.view.AllCommunityFragment;
import com.pelvolix.mlds.business.community.view.MyCommunityFragment;
import com.pelvolix.mlds.business.doc.view.DocFragment;
import com.pelvolix.mlds.business.main.R;

import java.util.List;

import org.junit.Test;

public class ModulesTest extends AppTest {

	private View module(String tag) {
		return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	private static int checked(RadioGroup rg) {
		// Gives the checked button's position among the group's children. With nothing checked the
		// id is -1, findViewById gives null, and the result is -1.
		return rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
	}

	/** The one visible fragment of that class. */
	private <T extends Fragment> T shown(Class<T> cls) {
		T found = null;
		for (Fragment f : fragments()) {
			if (cls.isInstance(f) && f.isVisible()) {
				// A second visible match fails the test, so the value returned is the only visible
				// fragment of that class.
				assertNull(found);
				found = cls.cast(f);
			}
		}
		assertNotNull(cls.getSimpleName(), found);
		return found;
	}

	@SuppressWarnings("unchecked")
	private List<Fragment> fragments() {
		try {
			// Reads the private mAdded field of the manager's runtime class, which lists the
			// fragments currently added. A renamed field ends in an AssertionError.
			java.lang.reflect.Field f = activity.getSupportFragmentManager().getClass().getDeclaredField("mAdded");
			f.setAccessible(true);
			return (List<Fragment>) f.get(activity.getSupportFragmentManager());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private String pageTitle(Fragment f) {
		return ((TextView) unwrap(f.getView())).getText().toString();
	}

	private static View unwrap(View v) {
		// A page's view is either the TextView itself or a group whose first child is that view.
		return v instanceof TextView ? v : ((android.view.ViewGroup) v).getChildAt(0);
	}

	@Test
	public void askSwitchesTabsAndReturnsFromAsking() {
		start();
		tapTile(3);
		RadioGroup rg = (RadioGroup) module("ask").findViewById(R.id.rgHost);
		// Tile 3 opens ask on its first page, 待解答.
		assertEquals("待解答", pageTitle(shown(com.pelvolix.mlds.business.ask.view.WaitingAnswerTabFragment.class)));
		rg.getChildAt(1).performClick();
		idle();
		shown(SolveAnswerTabFragment.class);
		rg.getChildAt(2).performClick();
		idle();
		// The third tab starts the search screen instead of switching pages. After pause and
		// resume, the group is back on tab 1.
		assertEquals(AskQuestionsSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
		controller.pause().resume();
		idle();
		assertEquals(1, checked(rg));
		// Setting intoMyQuestion to 1 before resume moves ask to tab 3, with MyQuestion on its own
		// tab 1. The flag is back at 0 after use.
		AskTabFragment.intoMyQuestion = 1;
		controller.pause().resume();
		idle();
		assertEquals(3, checked(rg));
		assertEquals(1, checked((RadioGroup) unwrap(shown(MyQuestionTabFragment.class).getView())));
		assertEquals(0, AskTabFragment.intoMyQuestion);
		// after a rotation the module's pages are not shown twice
		activity = controller.recreate().get();
		idle();
		tapTile(3);
		assertEquals(1, ((android.view.ViewGroup) module("ask").findViewById(R.id.ask_tab_content)).getChildCount());
	}

	@Test
	public void communitySwitchesAndReusesPages() {
		start();
		tapTile(5);
		RadioGroup rg = (RadioGroup) module("community").findViewById(R.id.rgHost);
		AllCommunityFragment all = shown(AllCommunityFragment.class);
		rg.getChildAt(1).performClick();
		idle();
		assertEquals("我的社区", pageTitle(shown(MyCommunityFragment.class)));
		rg.getChildAt(0).performClick();
		idle();
		// assertSame shows that switching back reuses the first AllCommunityFragment rather than
		// creating a new one.
		assertSame(all, shown(AllCommunityFragment.class));
	}

	@Test
	public void docRestoresOnlyAPositionSetWhileHidden() {
		start();
		tapTile(1);
		RadioGroup rg = (RadioGroup) module("doc").findViewById(R.id.rgDoc);
		assertEquals(0, checked(rg));
		rg.getChildAt(1).performClick();
		idle();
		activity.onBackPressed();
		idle();
		// Leaving doc after picking tab 1 leaves fragmentPosition at 0, so that choice is not
		// carried over.
		assertEquals(0, DocFragment.fragmentPosition);
		// A position set while the module is hidden is applied when tile 1 opens it again.
		DocFragment.fragmentPosition = 2;
		tapTile(1);
		assertEquals(2, checked(rg));
		assertTrue(module("doc").findViewById(R.id.doc_tab_content).isShown());
	}

	@Test
	public void examOpensOnFirstPage() {
		start();
		tapTile(2);
		// Tile 2 opens exam on its first tab.
		assertEquals(0, checked((RadioGroup) module("exam").findViewById(R.id.rgExam)));
	}

	@Test
	public void liveShowsTwoPagesWithoutStrip() {
		start();
		tapTile(6);
		// The live module's view is the pager itself. It has two pages and a hidden tab strip.
		ViewPager pager = (ViewPager) unwrap(module("live"));
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.GONE, module("live").findViewById(R.id.common_tabs_strip).getVisibility());
		pager.setCurrentItem(1);
		idle();
		// After moving to page 1, both BaseLiveFragment pages are added.
		assertEquals(2, fragments().stream().filter(f -> f instanceof com.pelvolix.mlds.business.live.base.BaseLiveFragment).count());
	}

	@Test
	public void surveyShowsItsTabs() {
		start();
		tapTile(8);
		ViewPager pager = (ViewPager) unwrap(module("survey"));
		// Survey labels page 1 已参与 and first shows the 未参与 page.
		assertEquals("已参与", pager.getAdapter().getPageTitle(1));
		assertEquals("未参与", pageTitle(shown(com.pelvolix.mlds.business.survey.view.SurveyUnjoinFragment.class)));
	}
}
