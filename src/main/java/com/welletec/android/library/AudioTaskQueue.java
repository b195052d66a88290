package com.welletec.android.library;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs posted audio work on one background thread, in the order it was posted.
 */
public class AudioTaskQueue {
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public void post(Runnable r) {
		executor.execute(r);
	}
}
