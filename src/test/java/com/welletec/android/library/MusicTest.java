/*
 * Tests MusicPlayer, MusicQueuePlayer and FatApp's audio focus handling under Robolectric, with a
 * shadowed MediaPlayer that treats every source as 2000 ms long. Each MediaPlayer created during a
 * test is collected, so a test can count the players and inspect a later one. The clock moves only
 * when idleFor advances the main looper, so played time and track ends depend on how far each test
 * advances it.
 */
package com.welletec.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.welletec.android.GameStart;
import com.welletec.android.trunk.AppContext;

import fatappengine.Engine;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	private static final String TRACK = "track.ogg";
	/**
	 * Filled by the create listener set in setUp, in creation order, so index 1 is the second
	 * player made during the test.
	 */
	private final List<MediaPlayer> created = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() throws Exception {
		GameStart.launch();
		// MediaInfo(2000, 0) makes each data source 2000 ms long with no preparation delay, which
		// sets the track ends the tests run into.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
		// Built only for what its constructor does; the instance is not kept.
		new MusicInterface(new int[] {0});
	}

	/**
	 * Advances the main looper's clock by ms and runs every task due in that span; the shadow
	 * players' positions follow this clock.
	 */
	private static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void playerPlaysPausesStopsAndStopsAtTrackEnd() {
		MusicPlayer player = new MusicPlayer(TRACK);
		player.setVolume(0.5f);
		player.setLoops(true);
		player.play();
		idleFor(300);
		// 300 ms of playing reads back as 0.3, so getTime is in seconds.
		assertEquals(0.3, player.getTime(), 1e-6);
		player.pause();
		idleFor(200);
		// The 200 ms idled while paused do not count, so the time stays at 0.3.
		assertEquals(0.3, player.getTime(), 1e-6);
		player.stop();
		assertEquals(0, player.getTime(), 0);
		// After stop, play makes a fresh MediaPlayer, the second collected, which must carry the
		// volume and looping set before the stop.
		player.play();
		MediaPlayer again = created.get(1);
		assertEquals(0.5f, shadowOf(again).getLeftVolume(), 0);
		assertTrue(again.isLooping());
		assertEquals(0, player.getTime(), 0);
		// A time in seconds is expected as whole milliseconds: 1.2345 s gives position 1234.
		player.setTime(1.2345);
		assertEquals(1234, player.playback.position);
		player.setLoops(false);
		// From 1234 ms, 800 more ms reach 2034, past the 2000 ms end; with looping now off, the
		// state is expected back at 0.
		idleFor(800);
		assertEquals(0, player.playback.state);

		// For a name other than TRACK, play, setTime and stop must not throw, loaded stays 0 and
		// no player is made, so the count is still two.
		MusicPlayer missing = new MusicPlayer("none.ogg");
		missing.play();
		missing.setTime(1);
		missing.stop();
		assertEquals(0, missing.loaded);
		assertEquals(2, created.size());
	}

	@Test
	public void queueMovesToNextTrackAndLoopsTheLast() {
		MusicQueuePlayer queue = new MusicQueuePlayer();
		queue.prepare(new String[] {TRACK, TRACK}, 0.7f, 0);
		queue.play();
		// 2000 ms is the first track's whole length, so playback moves on to the second player; as
		// the last track it loops and has the 0.7 volume.
		idleFor(2000);
		MediaPlayer second = created.get(1);
		assertTrue(second.isPlaying());
		assertTrue(second.isLooping());
		assertEquals(0.7f, shadowOf(second).getLeftVolume(), 0);
		// Five more seconds, far past its 2000 ms end, still find it playing because it loops.
		idleFor(5000);
		assertTrue(second.isPlaying());
	}

	@Test
	public void queueClampsStartToLastTrack() {
		MusicQueuePlayer queue = new MusicQueuePlayer();
		// A start index of 5 with three tracks is clamped to 2, the last; only that player is
		// made, and it loops as the last track does.
		queue.prepare(new String[] {TRACK, TRACK, TRACK}, 1f, 5);
		assertEquals(2, queue.index);
		assertEquals(1, created.size());
		assertTrue(created.get(0).isLooping());
	}

	@Test
	public void focusIsAskedOnAudioQueueAndToldToEngine() throws Exception {
		// requestAudioFocus is private and static, so it is reached by reflection and invoked with
		// a null receiver.
		Method request = FatApp.class.getDeclaredMethod("requestAudioFocus", boolean.class);
		request.setAccessible(true);
		AudioManager manager = AppContext.context.getSystemService(AudioManager.class);
		request.invoke(null, true);
		// The request is carried out on FatApp.audioQueue, so the shadow AudioManager is read only
		// after that queue has run the work posted so far.
		drainAudioQueue();
		assertEquals(FatApp.focusHandler, shadowOf(manager).getLastAudioFocusRequest().listener);
		request.invoke(null, false);
		drainAudioQueue();
		assertEquals(FatApp.focusHandler, shadowOf(manager).getLastAbandonedAudioFocusListener());
		// Each focus change also reaches the engine as inputMusicAllowed, in request order.
		assertEquals("[inputMusicAllowed(true), inputMusicAllowed(false)]", Engine.calls("inputMusicAllowed").toString());
	}

	/**
	 * Posts a latch countdown to audioQueue and waits for it, so work posted there earlier has run
	 * first; await has no timeout, so if the queue never runs the task the test blocks.
	 */
	private static void drainAudioQueue() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		FatApp.audioQueue.post(done::countDown);
		done.await();
	}
}
