// Stand-in for the Tencent statistics SDK's report calls (com.tencent.stat.StatService): logs them, sends nothing.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
	public static void reportGameUser(Context context, StatGameUser user) {
		Log.i("StatService", "gameUser " + user);
	}

	public static void trackCustomEvent(Context context, String event, String... args) {
		Log.i("StatService", event + " " + java.util.Arrays.toString(args));
	}
}
