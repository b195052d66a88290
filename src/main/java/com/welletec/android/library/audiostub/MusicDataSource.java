package com.welletec.android.library.audiostub;

/**
 * Where the engine's tracks come from: the app's assets. Keeps the engine's type filter.
 */
public class MusicDataSource {
	final int[] typeFilter;

	public MusicDataSource(int[] typeFilter) {
		this.typeFilter = typeFilter;
	}

	String getSchemeName() {
		return "asset";
	}
}
