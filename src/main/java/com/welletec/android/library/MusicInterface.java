/*
 * Creating an instance replaces the static audioBackend that MusicPlayer and MusicQueuePlayer copy
 * into a final field when built; release shuts it down and clears it, but players already built
 * keep their own reference.
 */
package com.welletec.android.library;

import com.welletec.android.library.audiostub.AudioBackend;
import com.welletec.android.library.audiostub.MusicDataSource;
import com.welletec.android.trunk.NativeUse;

public class MusicInterface {
	static public AudioBackend audioBackend; 

	@NativeUse
	MusicInterface(final int[] typeFilter) {
		audioBackend = FatApp.audioFactory.createBackend(new MusicDataSource(typeFilter));
	}
	
	@NativeUse
	String getSchemeName() {
		String result = null;
		if (audioBackend != null)
			result = audioBackend.getSchemeName();
		return result;
	}
	
	@NativeUse 
	void release() {
		if (audioBackend != null) {
			audioBackend.shutdown();
			audioBackend = null;
		}
	}
	
}
