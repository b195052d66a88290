// Stand-in for Google Play games' Games entry point: the games UI intents are plain intents, and
// submitted scores and unlocked achievements are kept here instead of on a server.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
	public static final LeaderboardStore Leaderboards = new LeaderboardStore();
	public static final AchievementStore Achievements = new AchievementStore();

	public static final class LeaderboardStore {
		/** Best score submitted to each leaderboard. */
		public final Map<String, Long> scores = new HashMap<String, Long>();

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
		}

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = scores.get(leaderboardId);
			if (best == null || score > best)
				scores.put(leaderboardId, score);
		}
	}

	public static final class AchievementStore {
		public final Set<String> unlocked = new HashSet<String>();

		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}

		public void unlock(GoogleApiClient client, String id) {
			unlocked.add(id);
		}
	}
}
