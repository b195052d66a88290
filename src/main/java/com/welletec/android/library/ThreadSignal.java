package com.welletec.android.library;

import com.welletec.android.trunk.Dispatcher;

import java.util.ArrayList;

/**
 * Fires once: run() runs what was posted, in order, then the action. A post after firing runs at
 * once on the posting thread.
 */
public class ThreadSignal implements Dispatcher, Runnable {
	private final ArrayList<Runnable> posted = new ArrayList<Runnable>();
	private Runnable action;
	private boolean fired = false;

	public synchronized void setAction(Runnable r) {
		action = r;
	}

	@Override
	public void post(Runnable r) {
		synchronized (this) {
			if (!fired) {
				posted.add(r);
				return;
			}
		}
		r.run();
	}

	@Override
	public void run() {
		Runnable a;
		synchronized (this) {
			if (fired)
				return;
			fired = true;
			a = action;
		}
		for (Runnable r : posted) {
			r.run();
		}
		posted.clear();
		if (a != null)
			a.run();
	}
}
