/*
 * Handler that turns RequestTask result messages into a callback or a toast. On SUCCESS the JSON
 * text is parsed into a Map and passed, with the raw text, to the callback. UNLOGIN and every
 * other code, FAIL included, only show a message.
 */
package com.pelvolix.mlds.common.base.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.common.utils.ToastUtils;
import com.pelvolix.mlds.component.http.RequestTask;

import java.util.Map;

/**
 * 处理RequestTask的结果：成功时解析为Map回调，其余结果提示
 */
public class BaseLoadRequestHandler extends Handler {
	private Activity activity;
	private LoadRequesHandlerCallBack callBack;

	public BaseLoadRequestHandler(Activity activity, LoadRequesHandlerCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case RequestTask.SUCCESS:
			String json = (String) msg.obj;
			Map<String, Object> res;
			try {
				// With a raw Map target, Gson produces nested maps, lists and Double numbers.
				res = JsonUtils.parseToObjectBean(json, Map.class);
			} catch (Exception e) {
				// On a parse failure the toast is shown and the method returns, so the callback is
				// not called.
				ToastUtils.show(activity, R.string.common_request_exception);
				return;
			}
			// The callback runs on this handler's looper thread.
			callBack.onSuccess(res, json);
			break;
		case RequestTask.UNLOGIN:
			ToastUtils.show(activity, R.string.mian_login_unlogin_hint);
			break;
		default:
			ToastUtils.show(activity, R.string.request_unknown_error);
			break;
		}
	}
}
