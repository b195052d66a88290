package com.welletec.android.library;

import android.content.Context;
import android.media.AudioManager;

import com.welletec.android.trunk.AppContext;

/**
 * Holds or gives up the music stream's audio focus as FatApp.audioFocus says, and tells the
 * engine whether music may play.
 */
public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

	public void refresh() {
		AudioManager manager = (AudioManager) AppContext.context.getSystemService(Context.AUDIO_SERVICE);
		boolean allowed = false;
		if (FatApp.audioFocus) {
			allowed = manager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		} else {
			manager.abandonAudioFocus(this);
		}
		Gateway.inputMusicAllowed(allowed);
	}

	/**
	 * Gains are positive, losses negative.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		Gateway.inputMusicAllowed(focusChange > 0);
	}
}
