package com.welletec.android.library;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * The resources and assets the native code reads; handed to it at bind time.
 */
public class ResourceAccess {
	public final Resources resources;
	public final AssetManager assets;

	public ResourceAccess(Context context) {
		resources = context.getResources();
		assets = context.getAssets();
	}
}
