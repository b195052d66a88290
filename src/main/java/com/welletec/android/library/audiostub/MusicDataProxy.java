package com.welletec.android.library.audiostub;

/**
 * One track, named by its path in the app's assets.
 */
public class MusicDataProxy {
	final String name;

	public MusicDataProxy(String name) {
		this.name = name;
	}
}
