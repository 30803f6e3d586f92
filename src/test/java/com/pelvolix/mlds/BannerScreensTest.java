/*
 * Opens the two banner screens directly, with info and title extras, and checks what they show.
 * BannerDetailActivity loads info into its WebView behind a progress dialog, and finishes on back
 * or when info is a javascript: address. BannerContentActivity shows info as plain text under the
 * title.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.view.BannerContentActivity;
import com.pelvolix.mlds.business.main.view.BannerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BannerScreensTest extends AppTest {

	private static <T extends Activity> T open(Class<T> cls, String info) {
		// Both screens read the same two extras: info and title.
		Intent intent = new Intent(context(), cls).putExtra("info", info).putExtra("title", "标题");
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void detailLoadsWebPagesOnly() {
		BannerDetailActivity a = open(BannerDetailActivity.class, "http://127.0.0.1/p.html");
		assertEquals("http://127.0.0.1/p.html", shadowOf((WebView) a.findViewById(R.id.video_webview)).getLastLoadedUrl());
		assertEquals("标题", ((TextView) a.findViewById(R.id.common_activity_title_textview)).getText().toString());
		// A loading dialog is showing while the page loads.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The WebView settings are expected to have saved-password storage turned off.
		assertFalse(((WebView) a.findViewById(R.id.video_webview)).getSettings().getSavePassword());
		// Keys other than back are not consumed: onKeyDown returns false for volume up.
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		// A javascript: address is not loaded; the screen finishes during setup instead.
		assertTrue(open(BannerDetailActivity.class, "javascript:alert(1)").isFinishing());
	}

	@Test
	public void contentShowsTitleAndText() {
		BannerContentActivity a = open(BannerContentActivity.class, "正文");
		assertEquals("标题", ((TextView) a.findViewById(R.id.common_activity_title_textview)).getText().toString());
		assertEquals("正文", ((TextView) a.findViewById(R.id.contentView)).getText().toString());
	}
}
