// Stand-in for the Baidu push SDK's PushManager: the push service is not part of this build, so stopping it does nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	public static void stopWork(Context context) {
	}
}
