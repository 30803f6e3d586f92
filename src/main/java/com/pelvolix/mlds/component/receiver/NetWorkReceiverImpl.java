/*
 * Receives NetWorkReceiver's verdict: exactly one of these two methods runs per broadcast.
 */
package com.pelvolix.mlds.component.receiver;

/**
 * 网络连接变化回调
 */
public interface NetWorkReceiverImpl {
	void netWorkConnected();

	void netWorkDisConnected();
}
