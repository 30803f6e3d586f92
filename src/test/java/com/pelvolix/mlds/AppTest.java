/*
 * Base class for the Robolectric tests. Before each test it resets static tab positions that
 * fragments keep across tests, then starts a StubServer on the port of the configured server URL.
 * After each test it stops the server and destroys the image-loader singleton. Subclasses call
 * start() to build MainActivity, drive it with tapTile and pull, and use waitFor so that
 * background HTTP answers reach the main looper. Helpers read the latest toast, popup and started
 * intent from Robolectric shadows, and saved() seeds the LitePal database.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.pelvolix.mlds.business.ask.view.AskTabFragment;
import com.pelvolix.mlds.business.course.view.CourseFragment;
import com.pelvolix.mlds.business.doc.view.DocFragment;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.view.MainActivity;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.component.db.preferences.PreferencesDB;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts the server stand-in on the port of R.string.server_url and drives MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;
	protected MainActivity activity;
	protected ActivityController<MainActivity> controller;

	@Before
	public void startServer() throws Exception {
		// These statics outlive a single test. Resetting them stops one test's selected tab from
		// leaking into the next.
		CourseFragment.fragmentPosition = 0;
		DocFragment.fragmentPosition = 0;
		AskTabFragment.intoMyQuestion = 0;
		// Only the port is taken from the app's own server URL.
		server = new StubServer(Uri.parse(context().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
		// the next test's application initialises it afresh
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	protected MainActivity start() {
		// setup() runs create, start, post-create, resume and visible, so the home screen is laid
		// out when this returns. controller is kept for later lifecycle steps such as pause,
		// destroy or recreate.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return activity = controller.get();
	}

	protected static void idle() {
		// Runs every task already queued on the paused main looper, including handler messages
		// posted from other threads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background requests answer on the main looper until the condition holds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Uses a wall-clock deadline of 10 s, because the answers come from background work that
		// the looper's virtual clock does not drive.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			// fail throws, so the loop ends here once 10000 ms have passed with the condition
			// still false.
			if (System.currentTimeMillis() > end) fail("timed out");
			// The short sleep gives background work time to progress. idle then delivers what it
			// posted to the main looper, and the condition is checked again.
			Thread.sleep(20);
			idle();
		}
	}

	protected static void offline() {
		// Removing the active network makes ConnectivityManager report no connection for the rest
		// of the test.
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	protected static void login(String userId) {
		// commit writes synchronously, so code that runs next already sees this user id.
		context().getSharedPreferences(PreferencesDB.NAME, 0).edit().putString(PreferencesDB.USER_ID, userId).commit();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static android.widget.PopupWindow popup() {
		// Returns the latest popup shown anywhere in the application, not only in activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	protected Intent nextStarted() {
		// Takes the next started intent off the queue, so each call returns a later one, or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static <T extends DataSupport> T saved(String json, Class<T> cls) {
		// Parses JSON into a LitePal bean and inserts it, letting a test seed the cache before the
		// activity reads it.
		T bean = JsonUtils.parseToObjectBean(json, cls);
		bean.save();
		return bean;
	}

	protected void tapTile(int position) {
		GridView grid = (GridView) activity.findViewById(R.id.home_gridview);
		// Clicks with the tile's view, and passes position as both position and id. It then idles
		// so the work the click posts runs before the test checks.
		grid.performItemClick(grid.getChildAt(position), position, position);
		idle();
	}

	/** A pull gesture on a pull-to-refresh view; down pulls from the top, else from the bottom. */
	protected static void pull(View v, boolean down) {
		// All events share down time t. Event times advance 20 ms per move, and the up event comes
		// at t + 900.
		long t = SystemClock.uptimeMillis();
		// A pull down starts 50 px from the top and moves +20 px per step. A pull up starts 20 px
		// above the bottom and moves −20 px per step. Example: a 500 px tall view pulled up starts
		// at y 480 and ends at 480 − 40 × 20 = −320.
		int from = down ? 50 : v.getHeight() - 20, step = down ? 20 : -20;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		for (int i = 1; i <= 40; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, from + 40 * step, 0));
		// Advances the looper's virtual clock by one second so the delayed callbacks the gesture
		// posted can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
