package com.welletec.android.library;

import android.app.Activity;

/**
 * Points FatApp.resources at the activity's own resources and assets before the native code is
 * bound.
 */
public class ResourceDelegate {
	private final Activity activity;

	public ResourceDelegate(Activity activity) {
		this.activity = activity;
	}

	public void apply() {
		FatApp.resources = new ResourceAccess(activity);
	}
}
