/*
 * Turns each connectivity broadcast into one of two callbacks on the NetWorkReceiverImpl given at
 * construction. Which callback runs is chosen by PhoneUtils.isNetworkOk at the moment the
 * broadcast is received.
 */
package com.pelvolix.mlds.component.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvolix.mlds.common.utils.PhoneUtils;

/**
 * 监听网络连接变化
 */
public class NetWorkReceiver extends BroadcastReceiver {
	private NetWorkReceiverImpl impl;

	public NetWorkReceiver(NetWorkReceiverImpl impl) {
		this.impl = impl;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PhoneUtils.isNetworkOk(context)) {
			impl.netWorkConnected();
		} else {
			impl.netWorkDisConnected();
		}
	}
}
