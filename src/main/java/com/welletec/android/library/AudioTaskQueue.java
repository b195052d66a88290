package com.welletec.android.library;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs posted audio work on one background thread, in the order it was posted.
 */
public class AudioTaskQueue {
	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "Audio");
			thread.setDaemon(true);
			return thread;
		}
	});

	public void post(Runnable r) {
		executor.execute(r);
	}
}
