// Stand-in for the service's Dashboard: its pages are not rebuilt; it records what was opened.
package com.openfeint.api.ui;

public class Dashboard {
	public static String opened;

	public static void openLeaderboards() {
		opened = "leaderboards";
	}

	public static void openAchievements() {
		opened = "achievements";
	}

	public static void openLeaderboard(String leaderboardId) {
		opened = "leaderboard " + leaderboardId;
	}
}
