package com.welletec.android.library.audiostub;

import android.content.res.AssetManager;

import com.welletec.android.trunk.AppContext;

/**
 * Makes the music backends; initialise takes the app's assets, where the tracks are found.
 */
public class AudioStubFactory {
	private AssetManager assets;

	public void initialise() {
		assets = AppContext.context.getAssets();
	}

	public AudioBackend createBackend(MusicDataSource source) {
		return new AudioBackend(assets, source);
	}
}
