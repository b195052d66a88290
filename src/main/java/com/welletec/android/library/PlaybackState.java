package com.welletec.android.library;

/**
 * A MusicPlayer's playback values: state 0 stopped, 1 playing, 2 paused; position in ms.
 */
public class PlaybackState {
	int state;
	int position;
	float volume = 1.0f;
	boolean looping;

	PlaybackState(MusicPlayer player) {
	}
}
