/*
 * Tests FatAppSocialGaming inside a GameActivity started through GameStart, with the games API
 * replaced by test doubles. When the doubles see an installed games package, the games are
 * available, and the tests use that for installed and missing cases. Activity results are fed
 * straight into AppContext.actorGroup with request codes read from the activities the code starts.
 * The doubles' static score and achievement tables, and the pending flags of the shared singleton,
 * are reset before each test. Many steps are posted to the main looper, so assertions follow an
 * idle.
 */
package com.welletec.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.a.a.a.a_2;
import com.google.a.a.a.c_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.welletec.android.GameStart;
import com.welletec.android.framework.resources.StringIds;
import com.welletec.android.library.GameActivity;
import com.welletec.android.trunk.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGamesTest {
	/**
	 * getInstance gives one shared object, so its pending fields are cleared in reset.
	 */
	private final FatAppSocialGaming games = FatAppSocialGaming.getInstance();

	@Before
	public void reset() {
		Games.Leaderboards.scores.clear();
		Games.Achievements.unlocked.clear();
		games.showAchievementsPending = false;
		games.pendingLeaderboard = null;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Registers the games package as installed before launch; a plain GameStart.launch leaves the
	 * games unavailable.
	 */
	private static ActivityController<GameActivity> launchInstalled() throws InterruptedException {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		return GameStart.launch();
	}

	/** Request codes of the activities started for a result since the last call. */
	private static List<Integer> started(Activity activity) {
		List<Integer> codes = new ArrayList<Integer>();
		ShadowActivity.IntentForResult next;
		// Codes below 0 are skipped, and sorting makes the check independent of the order in which
		// the activities were started.
		while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null)
			if (next.requestCode >= 0)
				codes.add(next.requestCode);
		Collections.sort(codes);
		return codes;
	}

	private static String dialogText() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static PendingIntent resolution(Activity activity) {
		// An empty immutable pending intent gives a ConnectionResult a resolution that the
		// activity can start.
		return PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
	}

	@Test
	public void installedSignsInShowsUiAndReports() throws Exception {
		ActivityController<GameActivity> game = launchInstalled();
		assertTrue(games.isAvailable());
		games.authenticateIfNotAuthenticated(true);
		idle();
		assertTrue(games.isSignedIn());
		games.showAchievements();
		games.showLeaderboard("board");
		idle();
		// Each UI request starts an activity for a result, with 262154 for the achievements and
		// 262155 for the leaderboard.
		assertEquals(Arrays.asList(262154, 262155), started(game.get()));
		games.reportScore(123, "board");
		games.reportAchievement("ach", 100);
		// 100 unlocks an achievement, but 99.9 does not.
		games.reportAchievement("almost", 99.9f);
		assertEquals(Long.valueOf(123), Games.Leaderboards.scores.get("board"));
		assertEquals(Collections.singleton("ach"), Games.Achievements.unlocked);
		game.pause();
		// Pausing disconnects, and resuming reconnects once the looper runs.
		assertFalse(games.isSignedIn());
		game.resume();
		idle();
		assertTrue(games.isSignedIn());
		// Once the sign-in actor is destroyed, UI requests find no callback and do nothing.
		game.pause().stop().destroy();
		games.showAchievements();
		games.showLeaderboard("board");
		idle();
		// Nothing is started after the activity is destroyed.
		assertEquals(Collections.emptyList(), started(game.get()));
	}

	@Test
	public void missingShowsErrorDialogOnceWhenAllowedAndResumed() throws Exception {
		ActivityController<GameActivity> game = GameStart.launch();
		assertFalse(games.isAvailable());
		// Launch may already have shown dialogs, so only the change from this count is checked.
		int shown = ShadowDialog.getShownDialogs().size();
		game.pause();
		games.authenticateIfNotAuthenticated(true);
		// While paused, the request shows no dialog.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		game.resume();
		games.authenticateIfNotAuthenticated(true);
		game.pause();
		game.resume();
		// Two requests and two resumes together show exactly one dialog.
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The dialog's positive button starts an activity with code 262146.
		assertEquals(Arrays.asList(262146), started(game.get()));
	}

	@Test
	public void signInResultsCountCancelsAndShowErrors() throws Exception {
		launchInstalled();
		games.showAchievementsPending = true;
		AppContext.actorGroup.onActivityResult(262145, Activity.RESULT_CANCELED, null);
		// A cancelled result with code 262145 clears the pending achievements request.
		assertFalse(games.showAchievementsPending);
		// The cancel is kept, so the next start has automatic sign-in off.
		ActivityController<GameActivity> game = launchInstalled();
		games.authenticateIfNotAuthenticated(true);
		idle();
		assertFalse(games.isSignedIn());
		games.pendingLeaderboard = "board";
		AppContext.actorGroup.onActivityResult(262145, GamesActivityResultCodes.RESULT_LICENSE_FAILED, null);
		// A license failure clears the pending leaderboard and shows the license text, while any
		// other failure code, here 5, shows the generic sign-in error.
		assertNull(games.pendingLeaderboard);
		assertEquals(game.get().getString(c_2.gamehelper_license_failed), dialogText());
		AppContext.actorGroup.onActivityResult(262145, 5, null);
		assertEquals(game.get().getString(StringIds.signin_other_error), dialogText());
		AppContext.actorGroup.onActivityResult(262145, Activity.RESULT_OK, null);
		idle();
		// A successful result connects once the looper runs, even though automatic sign-in is off.
		assertTrue(games.isSignedIn());
		// A reconnect-required result from the games UI counts a cancel: no reconnect on resume.
		AppContext.actorGroup.onActivityResult(262154, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		game.pause();
		game.resume();
		idle();
		assertFalse(games.isSignedIn());
	}

	@Test
	public void uiAskedBeforeSignInIsReplayedOnceOnConnect() throws Exception {
		ActivityController<GameActivity> game = launchInstalled();
		games.showAchievements();
		games.showLeaderboard("board");
		idle();
		// Requests made before sign-in start their activities at once; when the connection comes,
		// nothing is started a second time.
		assertEquals(Arrays.asList(262154, 262155), started(game.get()));
		games.authenticateIfNotAuthenticated(true);
		game.pause();
		game.resume();
		idle();
		assertTrue(games.isSignedIn());
		assertEquals(Collections.emptyList(), started(game.get()));
	}

	@Test
	public void connectionFailureTriesItsResolutionOnceThenShowsTheFallbackText() throws Exception {
		Activity activity = launchInstalled().get();
		// 4: sign-in required, with a resolution.
		GoogleApiClient.nextFailure = new ConnectionResult(4, resolution(activity));
		games.authenticateIfNotAuthenticated(true);
		idle();
		ShadowActivity.IntentSenderRequest first = shadowOf(activity).getLastIntentSenderRequest();
		// The first failure starts its resolution through an intent sender with request code
		// 262145.
		assertEquals(262145, first.requestCode);
		games.showAchievementsPending = true;
		GoogleApiClient.nextFailure = new ConnectionResult(4, resolution(activity));
		games.authenticateIfNotAuthenticated(false);
		idle();
		// While that resolution is still awaiting its result, a second failure starts nothing new
		// and clears the pending achievements request.
		assertSame(first, shadowOf(activity).getLastIntentSenderRequest());
		assertFalse(games.showAchievementsPending);

		// After the resolution's result, a failure without one shows the sign-in error text.
		AppContext.actorGroup.onActivityResult(262145, Activity.RESULT_CANCELED, null);
		// Code 7 comes with no resolution, so the error is shown as a dialog.
		GoogleApiClient.nextFailure = new ConnectionResult(7, null);
		games.authenticateIfNotAuthenticated(false);
		idle();
		assertEquals(activity.getString(StringIds.signin_other_error), dialogText());
		assertFalse(games.isSignedIn());
	}

	@Test
	public void resolveWithoutResolutionShowsDialogAndRetriesWhenItCannotStart() throws Exception {
		// A plain activity is enough here; the game is not launched.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GoogleApiClient client = new GoogleApiClient.Builder(activity).build();
		// For SERVICE_MISSING the dialog shows a text other than the fallback, while code 7 shows
		// the fallback text.
		assertTrue(a_2.a(activity, client, new ConnectionResult(ConnectionResult.SERVICE_MISSING, null), 1, "fallback"));
		assertNotEquals("fallback", dialogText());
		assertTrue(a_2.a(activity, client, new ConnectionResult(7, null), 1, "fallback"));
		assertEquals("fallback", dialogText());
		shadowOf(activity).setThrowIntentSenderException(true);
		// When starting the resolution throws, false is returned, and after the looper runs the
		// client is connected.
		assertFalse(a_2.a(activity, client, new ConnectionResult(4, resolution(activity)), 1, "fallback"));
		idle();
		assertTrue(client.isConnected());
	}
}
