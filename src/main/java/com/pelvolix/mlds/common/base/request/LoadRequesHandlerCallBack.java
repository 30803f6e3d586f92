/*
 * Receives a successful response both as a parsed map and as its raw JSON text.
 */
package com.pelvolix.mlds.common.base.request;

import java.util.Map;

/**
 * 请求成功回调：解析后的Map与原始json
 */
public interface LoadRequesHandlerCallBack {
	void onSuccess(Map<String, Object> res, String json);
}
