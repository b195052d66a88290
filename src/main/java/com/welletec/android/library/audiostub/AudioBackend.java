/*
 * Keeps two tables: the loaded tracks, in a list whose index is the data id, and the live
 * MediaPlayers, in a sparse map keyed by a counter. A caller loads a track, prepares a stream from
 * its data id with a completion listener, drives that stream by its stream id, and releases it
 * when done. Every public method is synchronized on the backend, so listeners running on other
 * threads see one state of both tables at a time. shutdown empties both tables but leaves the
 * counter alone, so stream ids handed out earlier are not given out again.
 */
package com.welletec.android.library.audiostub;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays asset tracks with android.media.MediaPlayer. load gives a data id (>= 0, -1 when the asset
 * is missing); prepare gives a stream id (> 0, 0 when it fails), one MediaPlayer each. Calls with
 * an id that is not held do nothing.
 */
public class AudioBackend {
	private final AssetManager assets;
	private final MusicDataSource source;
	/**
	 * The index is the data id, so unload sets a slot to null instead of removing it; removing
	 * would shift every later id.
	 */
	private final ArrayList<MusicDataProxy> data = new ArrayList<MusicDataProxy>();
	private final SparseArray<MediaPlayer> streams = new SparseArray<MediaPlayer>();
	/**
	 * Starts at 0 and is pre-incremented in prepare, so the first stream id is 1 and 0 stays free
	 * to mean failure.
	 */
	private int lastStream;

	AudioBackend(AssetManager assets, MusicDataSource source) {
		this.assets = assets;
		this.source = source;
	}

	public String getSchemeName() {
		return source.getSchemeName();
	}

	public synchronized int load(MusicDataProxy track) {
		try {
			// The descriptor is opened only to check that the asset exists and is closed at once;
			// prepare opens the asset again for playback.
			assets.openFd(track.name).close();
		} catch (IOException e) {
			return -1;
		}
		data.add(track);
		// The new track is the last element, so with two tracks already loaded the third gets id
		// 2.
		return data.size() - 1;
	}

	public synchronized void unload(int db) {
		if (db >= 0 && db < data.size()) {
			data.set(db, null);
		}
	}

	/**
	 * The stream is prepared at the start of its track and reports its end to the listener.
	 */
	public synchronized int prepare(int db, MediaPlayer.OnCompletionListener listener) {
		// Out-of-range ids and unloaded slots both give 0, the failure id, before any player is
		// created.
		if (db < 0 || db >= data.size() || data.get(db) == null) {
			return 0;
		}
		MediaPlayer player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = assets.openFd(data.get(db).name);
			try {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Blocking prepare. If it or setDataSource throws, the player is released, so no
			// player is left outside the map.
			player.prepare();
		} catch (IOException e) {
			player.release();
			return 0;
		}
		// The listener is set only after a successful prepare.
		player.setOnCompletionListener(listener);
		streams.put(++lastStream, player);
		return lastStream;
	}

	public synchronized void release(int sid) {
		MediaPlayer player = streams.get(sid);
		if (player != null) {
			streams.remove(sid);
			player.release();
		}
	}

	public synchronized void resume(int sid) {
		MediaPlayer player = streams.get(sid);
		if (player != null) {
			player.start();
		}
	}

	public synchronized void pause(int sid) {
		MediaPlayer player = streams.get(sid);
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public synchronized void seekTo(int sid, int ms) {
		MediaPlayer player = streams.get(sid);
		if (player != null) {
			player.seekTo(ms);
		}
	}

	public synchronized int getCurrentPosition(int sid) {
		MediaPlayer player = streams.get(sid);
		// An unknown stream reports position 0.
		return player != null ? player.getCurrentPosition() : 0;
	}

	public synchronized void setVolume(int sid, float volume) {
		MediaPlayer player = streams.get(sid);
		if (player != null) {
			player.setVolume(volume, volume);
		}
	}

	public synchronized void setLooping(int sid, boolean looping) {
		MediaPlayer player = streams.get(sid);
		if (player != null) {
			player.setLooping(looping);
		}
	}

	/**
	 * Releases every stream and forgets the loaded tracks.
	 */
	public synchronized void shutdown() {
		for (int i = 0; i < streams.size(); i++) {
			streams.valueAt(i).release();
		}
		streams.clear();
		data.clear();
	}
}
