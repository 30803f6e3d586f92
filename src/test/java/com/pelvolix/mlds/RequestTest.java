/*
 * Calls RequestTask directly and records the what and obj of the message it posts to a main-looper
 * handler. It checks code 3 with the body on success, 1 when the user is not logged in, and 4 for
 * an unknown path or a stopped server.
 */
package com.pelvolix.mlds;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import com.pelvolix.mlds.component.http.RequestParams;
import com.pelvolix.mlds.component.http.RequestTask;

import org.junit.Test;

public class RequestTest extends AppTest {

	/** The what and obj of the answer to one request. */
	private Object[] answer(String path) throws Exception {
		// The array lets the callback store results. got[0] stays null until the message arrives,
		// which is what waitFor polls.
		Object[] got = new Object[2];
		RequestTask.task(RequestTask.getUrl(path), RequestParams.getLoginOut(), new Handler(Looper.getMainLooper(), msg -> {
			got[0] = msg.what;
			got[1] = msg.obj;
			return true;
		}));
		waitFor(() -> got[0] != null);
		return got;
	}

	@Test
	public void answersSuccessNotLoggedInAndFailure() throws Exception {
		login("u1002");
		Object[] ok = answer("user/loginOut");
		assertEquals(3, ok[0]);
		assertEquals("{}", ok[1]);
		login("nobody");
		assertEquals(1, answer("user/loginOut")[0]);
		// An unknown path and a stopped server both give 4.
		assertEquals(4, answer("no/such/path")[0]);
		server.stop();
		assertEquals(4, answer("user/loginOut")[0]);
	}
}
