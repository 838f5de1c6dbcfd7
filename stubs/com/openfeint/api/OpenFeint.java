// Stand-in for the leaderboard and achievement service's entry point. The service is not rebuilt:
// initialising keeps the settings, so a run can see it was done.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	public static OpenFeintSettings settings;

	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
	}
}
