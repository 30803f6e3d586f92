/*
 * Posts form-encoded parameters over HTTP on a new thread and reports to a Handler. It sends
 * SUCCESS with the body text, UNLOGIN on a 401 reply, and FAIL on any other error. post does the
 * blocking work and can also be called on its own, returning the body or throwing.
 */
package com.pelvolix.mlds.component.http;

import android.os.Handler;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.utils.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：在子线程中以表单提交参数，结果回到handler所在线程
 */
public class RequestTask {
	/** 请求成功，obj为返回内容 */
	public static final int SUCCESS = 3;
	/** 未登录 */
	public static final int UNLOGIN = 1;
	/** 请求失败 */
	public static final int FAIL = 4;

	/** 服务器地址 + 接口路径 */
	public static String getUrl(String path) {
		return ResourceUtils.getString(R.string.server_url) + path;
	}

	public static void task(final String url, final Map<String, ?> params, final Handler handler) {
		// Each call starts its own thread. Messages reach the handler on its looper's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The body string travels as msg.obj.
					handler.obtainMessage(SUCCESS, post(url, params)).sendToTarget();
				} catch (UnloginException e) {
					handler.sendEmptyMessage(UNLOGIN);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(FAIL);
				}
			}
		}).start();
	}

	/** 同步请求，返回内容；未登录抛出UnloginException，其他错误抛出异常 */
	public static String post(String url, Map<String, ?> params) throws Exception {
		StringBuilder form = new StringBuilder();
		// For example, page 1 and size 10 encode to page=1&size=10, in the map's iteration order.
		for (Map.Entry<String, ?> e : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connect and read each time out after 10 seconds; a timeout throws and is reported as
		// FAIL.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		// Enabling output makes the connection send a request body as POST.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		int code = conn.getResponseCode();
		// 401 is the only status mapped to not-logged-in.
		if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new UnloginException();
		}
		// Any other status besides 200 becomes FAIL through a generic exception.
		if (code != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + code);
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads in 4096-byte chunks until end of stream.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			// The body is decoded as UTF-8 whatever charset the response declares.
			return body.toString("UTF-8");
		}
	}

	/**
	 * Exception that task turns into UNLOGIN.
	 */
	static class UnloginException extends Exception {
	}
}
