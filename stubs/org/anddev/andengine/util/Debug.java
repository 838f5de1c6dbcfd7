// Stand-in for the engine's Debug log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(String pMessage, Throwable pThrowable) {
		Log.e(TAG, pMessage, pThrowable);
	}

	public static void e(Throwable pThrowable) {
		e("Error", pThrowable);
	}
}
