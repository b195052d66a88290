package com.welletec.android.library;

import android.media.MediaPlayer;

/**
 * End of a MusicPlayer's stream: a track that does not loop stops its player.
 */
public class PlayerListener implements MediaPlayer.OnCompletionListener {
	private final MusicPlayer player;

	PlayerListener(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		player.stop();
	}
}
