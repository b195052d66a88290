/*
 * Native-facing player for one track: the constructor loads the data into the shared backend and
 * prepares a stream, and each control method updates a PlaybackState under lock, calling the
 * backend only while a stream id is held. Keeping volume, looping and position in PlaybackState
 * lets play rebuild a stream after stop with the same settings.
 */
package com.welletec.android.library;

import com.welletec.android.library.audiostub.AudioBackend;
import com.welletec.android.library.audiostub.MusicDataProxy;
import com.welletec.android.trunk.NativeUse;

public class MusicPlayer {
	// Instance fields
	private Object lock = new Object();
	PlaybackState playback = new PlaybackState(this);
	/**
	 * Loaded data handle; -1 means nothing is loaded, and valid handles are 0 or more.
	 */
	private int db = -1;
	protected int loaded;
	/**
	 * Stream id from prepare; 0 or less means no active stream.
	 */
	int sid;
	int seekTime;
	final AudioBackend audio = MusicInterface.audioBackend;

	@NativeUse
	public MusicPlayer(String trackName) {
		synchronized (lock) {
			db = audio.load(new MusicDataProxy(trackName));
			prepareStream();
		}
	}
	
	protected void prepareStream() {
		if (db >= 0) {
			sid = audio.prepare(db, new PlayerListener(this));
			if (sid > 0) {
				loaded = 1;
			}
		}
	}

	protected void releaseStream() {
		if (sid > 0 || db >= 0) {
			if (sid > 0) {
				audio.release(sid);
				sid = 0;
			}
			if (db >= 0) {
				audio.unload(db);
				db = -1;
			}
			loaded = 0;
		}
		
		// A fresh state drops volume, looping and play state even when nothing was loaded.
		playback = new PlaybackState(this);
	}

	@NativeUse
	public double getTime() {
		synchronized(lock) {
			if (sid > 0)
				playback.position = audio.getCurrentPosition(sid);
			// Position is kept in milliseconds; 2500 becomes 2.5 seconds.
			return playback.position/1000.0f;
		}
	}

	@NativeUse
	public boolean isPlaying() {
		boolean result = false;	
			synchronized (lock) {
				if (playback.state == 1)
					result = true;
			}
		return result;
	}

	@NativeUse
	synchronized public void pause() {
		synchronized (lock) {
			if (playback.state == 1) {
				if (sid > 0) {		
					audio.pause(sid);
				}
			}
			playback.state = 2;
		}
	}

	@NativeUse
	public void play() {
		synchronized (lock) {
			if (playback.state != 1) {
				if (sid == 0) {
					sid = audio.prepare(db, new PlayerListener(this));
					if (sid > 0) {
						audio.setVolume(sid, playback.volume);
						audio.setLooping(sid, playback.looping);
					}
				}
				if (sid > 0) {
					audio.resume(sid);
				}
			}
			playback.state = 1;
		}
	}

	@NativeUse
	public void release() {
		synchronized (lock) {
			releaseStream();
		}
	}
	
	@NativeUse
	public void setLoops(boolean loop) {
		synchronized (lock) {
			playback.looping = loop;
			if (sid > 0) {
				audio.setLooping(sid, playback.looping);
			}
		}
	}

	@NativeUse
	public void setTime(double seconds) {
		// 1.25 seconds becomes 1250 ms; any fraction of a millisecond is truncated.
		final int toTime = (int)(1000.f * seconds);		
		synchronized (lock) {
			playback.position = toTime;
			if (sid > 0) {
				audio.seekTo(sid, toTime);
			}
		}
	}

	@NativeUse
	public void setVolume(float volume) { 
		synchronized (lock) {
			playback.volume = volume;
			if (sid > 0) {
				audio.setVolume(sid, playback.volume);
			}
		}
	}

	/**
	 * Releases the stream but keeps db, so a later play prepares a new stream from the same data.
	 */
	@NativeUse
	public void stop() {
		synchronized (lock) {			
			if (playback.state != 0) {
				if (sid > 0) {
					audio.release(sid);
				}
				sid = 0;
			}
			playback.state = 0;
			playback.position = 0;
		}
	}
}
