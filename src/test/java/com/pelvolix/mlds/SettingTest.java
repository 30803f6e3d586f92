/*
 * Checks the setting module opened from tile 9. It covers clearing caches behind a progress
 * dialog, checking for updates offline and online, the rows that open account screens, and the
 * three log-out outcomes. The log-out path can end the process, so each test installs a
 * SecurityManager whose checkExit throws ExitException, and removes it afterwards.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.PopupWindow;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.setting.view.AboutActivity;
import com.pelvolix.mlds.business.setting.view.FeedbackActivity;
import com.pelvolix.mlds.business.setting.view.QrCodeActivity;
import com.pelvolix.mlds.business.setting.view.UpdataPasswordActivity;
import com.pelvolix.mlds.common.utils.FileCache;
import com.pelvolix.mlds.component.db.preferences.PreferencesDB;

import java.io.File;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AppTest {
	/** Thrown instead of ending the test process. */
	static class ExitException extends SecurityException {
	}

	@Before
	@SuppressWarnings("removal")
	public void catchExit() {
		// checkPermission is empty, so every other permission check passes and only exit is
		// blocked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitException();
			}
		});
	}

	@After
	@SuppressWarnings("removal")
	public void allowExit() {
		System.setSecurityManager(null);
	}

	private View settings() {
		start();
		tapTile(9);
		return activity.getSupportFragmentManager().findFragmentByTag("setting").getView();
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void clearCacheEmptiesCachesInFiveSteps() throws Exception {
		View v = settings();
		// A file in the head-image cache folder that clearing must remove.
		File cached = new File(new FileCache(activity).getHeadPath("x.jpg"));
		assertTrue(cached.createNewFile());
		v.findViewById(R.id.clear_cache_layout).performClick();
		assertTrue(dialog().isShowing());
		waitFor(() -> "清除成功".equals(toast()));
		// By the success toast, the progress bar has reached 100 and the dialog is closed.
		assertEquals(100, ((ProgressBar) dialog().findViewById(R.id.dialog_progress_bar)).getProgress());
		assertFalse(dialog().isShowing());
		assertFalse(cached.exists());
	}

	@Test
	public void checkUpdateAnswersByVersion() throws Exception {
		View v = settings();
		offline();
		v.findViewById(R.id.check_updata_layout).performClick();
		assertEquals("网络不可用", toast());
		// Offline, no dialog is opened at all.
		assertNull(dialog());
		shadowOf((android.net.ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(connected());
		v.findViewById(R.id.check_updata_layout).performClick();
		assertTrue(dialog().isShowing());
		waitFor(() -> "发现新版本：1.1".equals(toast()));
		assertFalse(dialog().isShowing());
		// With the server's version_code set to 1, the answer becomes 已是最新版本, so the decision
		// follows that value.
		server.data.setProperty("version_code", "1");
		v.findViewById(R.id.check_updata_layout).performClick();
		waitFor(() -> "已是最新版本".equals(toast()));
	}

	private static android.net.NetworkInfo connected() {
		return org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
				android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
	}

	@Test
	public void accountRowsOpenTheirScreens() {
		View v = settings();
		int[] rows = { R.id.feedback_layout, R.id.updata_password_layout, R.id.Qr_code_layout, R.id.about_layout };
		Class<?>[] screens = { FeedbackActivity.class, UpdataPasswordActivity.class, QrCodeActivity.class, AboutActivity.class };
		// rows[i] must start screens[i].
		for (int i = 0; i < rows.length; i++) {
			v.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
	}

	/** Exit popup, confirm, reminder popup, confirm. */
	private void logOut() {
		View v = settings();
		v.findViewById(R.id.setting_exit).performClick();
		popup().getContentView().findViewById(R.id.btn_sure).performClick();
		PopupWindow reminder = popup();
		assertEquals("提示", ((android.widget.TextView) reminder.getContentView().findViewById(R.id.center_popup_title)).getText().toString());
		reminder.getContentView().findViewById(R.id.center_popup_right_btn).performClick();
		// getBoolean defaults to true here, so a missing key would also fail; the flag must have
		// been written as false.
		assertFalse(context().getSharedPreferences(PreferencesDB.NAME, 0).getBoolean(PreferencesDB.AUTO_LOGIN, true));
	}

	@Test
	public void logOutOfflineClosesAtOnce() {
		offline();
		logOut();
		// Offline, the activity finishes at once, without any request.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logOutLoggedInUnbindsThenLogsOutThenCloses() throws Exception {
		login("u1001");
		logOut();
		try {
			// This wait ends only by a timeout failure or by the ExitException from the exit
			// check, and only the latter is caught.
			waitFor(() -> false);
		} catch (ExitException e) {
			// the app ends itself
		}
		// Logging out makes exactly one unbind request and one loginOut request.
		assertEquals(1, (int) server.hits.get("user/unBindBaiduChannel"));
		assertEquals(1, (int) server.hits.get("user/loginOut"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logOutNotLoggedInShowsHint() throws Exception {
		logOut();
		// When not logged in, loadDialog shows the hint and the activity stays open.
		waitFor(() -> activity.loadDialog.dialog.isShowing());
		assertEquals("您尚未登录或登录已失效", ((android.widget.TextView) activity.loadDialog.dialog.findViewById(R.id.dialog_message_text)).getText().toString());
		assertFalse(activity.isFinishing());
	}
}
