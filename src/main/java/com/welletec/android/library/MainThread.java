package com.welletec.android.library;

/**
 * The game's main thread: it fires the start signal, runs the initialisation step, fires the quit
 * signal as it leaves start-up, then loops, answering FatApp.waitForSignal and running the update
 * step once a pass.
 */
public class MainThread {
	private static ThreadSignal quit;
	private static boolean looping = false;

	public static void start(final ThreadSignal signal, final Runnable onInit, final Runnable update) {
		synchronized (MainThread.class) {
			quit = null;
			looping = false;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				signal.run();
				onInit.run();
				synchronized (MainThread.class) {
					looping = true;
					if (quit != null)
						quit.run();
				}
				while (true) {
					synchronized (FatApp.lock) {
						if (FatApp.syncState == 1) {
							FatApp.syncState = 2;
							FatApp.lock.notifyAll();
						}
					}
					update.run();
				}
			}
		}, "FatAppMain").start();
	}

	/**
	 * The signal runs when the main thread enters its loop, or at once if it already has.
	 */
	public static synchronized void quitOn(ThreadSignal signal) {
		quit = signal;
		if (looping)
			signal.run();
	}
}
