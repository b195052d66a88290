/*
 * Plays a list of tracks as a queue: prepare loads every track, makes the start track current and,
 * when a later track exists, prepares it as nextId and turns off looping on the current one.
 * advance promotes nextId to current with looping on and resumes it if status is 1; hasNext and
 * prepareNext step index forward for the following track.
 */
package com.welletec.android.library;

import com.welletec.android.library.audiostub.AudioBackend;
import com.welletec.android.library.audiostub.MusicDataProxy;
import com.welletec.android.trunk.NativeUse;

public class MusicQueuePlayer {
	final AudioBackend audio = MusicInterface.audioBackend;

	private QueueListener listener;
	protected int[] ids;
	protected int currentId;
	protected int nextId;
	protected float volume;
	int count;
	int index;
	int status;
	int unusedIndex;

	/**
	 * Called first by prepare and by release; unloads every loaded track and clears all ids.
	 */
	private void reset() {
		listener = new QueueListener(this);
		if (currentId > 0) {
			audio.release(currentId);
		}
		if (nextId > 0) {
			audio.release(nextId);
		}
		if (ids != null) {
			for (int id: ids) {
				audio.unload(id);
			}
		}
		ids = null;
		status = 0;
		currentId = 0;
		nextId = 0;
	}

	protected void advance() {
		currentId = nextId;
		nextId = 0;
		if (currentId != 0) {
			audio.setVolume(currentId, volume);
			audio.setLooping(currentId, true);		
			if (status == 1) {
				audio.resume(currentId);
			}
		}
	}

	protected boolean hasNext() {
		boolean result = false;
		// With 3 tracks count is 2: at index 1 it moves to 2 and returns true; at index 2 it
		// returns false.
		if (index+1 <= count) {
			result = true;
			index += 1;
		}
		return result;
	}

	protected void prepareNext() {	
		nextId = audio.prepare(ids[index], listener);
	}

	@NativeUse
	synchronized public void pause() {
		if (status != 2) {
			audio.pause(currentId);
			status = 2;
		}
	}

	@NativeUse
	synchronized public void play() {
		if (status != 1) {
			audio.resume(currentId);
			status = 1;
		}
	}

	@NativeUse
	synchronized public void prepare(String[] simpleAudioEngineStrings, float volume, int start) {
		reset();
		this.volume = volume;
		// -1 for both marks an empty queue, in which case ids stays null and nothing is prepared.
		count = -1;
        index = -1;
		if (simpleAudioEngineStrings.length > 0) {
            count = simpleAudioEngineStrings.length - 1;
            index = start;
            // An out-of-range start falls back to the last track: 3 tracks with start 5 give index
            // 2, no next track, and that track loops.
            if (index > count || index < 0)
                index = count;
            ids = new int[simpleAudioEngineStrings.length];
            for (int i=0; i< simpleAudioEngineStrings.length; i++) {
            	ids[i] = audio.load(new MusicDataProxy(simpleAudioEngineStrings[i]));
            }
            prepareNext();
            advance();
        	if (hasNext()) {
        		prepareNext();
        		audio.setLooping(currentId, false);
            }
        }
	}

	@NativeUse
	synchronized public void release() {
		reset();
	}

	@NativeUse
	synchronized public void setVolume(float volume) {	
		this.volume = volume;
		audio.setVolume(currentId, this.volume);
	}

	@NativeUse
	public void setStageCap(int cap) {
	}

	@NativeUse
	public void selectStage(int index) {
	}
}
