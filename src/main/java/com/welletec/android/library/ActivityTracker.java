package com.welletec.android.library;

import java.util.ArrayList;

/**
 * Tracks the current game activity. Posted runnables wait until an activity is set; flush runs
 * them on its UI thread.
 */
public class ActivityTracker {
	private GameActivity activity;
	private final ArrayList<Runnable> pending = new ArrayList<Runnable>();

	public synchronized GameActivity getActivity() {
		return activity;
	}

	public void setActivity(GameActivity a) {
		synchronized (this) {
			activity = a;
		}
		flush();
	}

	public void post(Runnable r) {
		synchronized (this) {
			pending.add(r);
		}
		flush();
	}

	public void flush() {
		ArrayList<Runnable> ready;
		GameActivity a;
		synchronized (this) {
			a = activity;
			if (a == null)
				return;
			ready = new ArrayList<Runnable>(pending);
			pending.clear();
		}
		for (Runnable r : ready) {
			a.runOnUiThread(r);
		}
	}
}
