package com.welletec.android.library;

import android.media.MediaPlayer;

/**
 * End of the queue's current track: it is released, the prepared next track takes its place and
 * the one after that is prepared, as MusicQueuePlayer.prepare does.
 */
public class QueueListener implements MediaPlayer.OnCompletionListener {
	private final MusicQueuePlayer queue;

	QueueListener(MusicQueuePlayer queue) {
		this.queue = queue;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		synchronized (queue) {
			if (queue.currentId > 0) {
				queue.audio.release(queue.currentId);
			}
			queue.advance();
			if (queue.hasNext()) {
				queue.prepareNext();
				queue.audio.setLooping(queue.currentId, false);
			}
		}
	}
}
