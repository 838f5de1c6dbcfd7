// Stand-in for the service's Score: the stand-in keeps the best score of each leaderboard.
package com.openfeint.api.resource;

import java.util.HashMap;

public class Score {
	public static final HashMap<String, Long> best = new HashMap<String, Long>();

	public final long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		Long old = best.get(leaderboard.resourceID);
		boolean newHighScore = old == null || score > old;
		if (newHighScore) {
			best.put(leaderboard.resourceID, score);
		}
		// Answers at once and never calls onFailure, where the service replies later from its
		// server.
		cb.onSuccess(newHighScore);
	}

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public void onFailure(String exceptionMessage) {
		}
	}
}
