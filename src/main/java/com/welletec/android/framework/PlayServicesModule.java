/*
 * Base for Play Services integration. register adds an actor that calls FatAppProcess.e when the
 * activity is created, and posts FatAppProcess.initialize through callbacks.second. Subclasses
 * read the static resumed flag to skip their own setup.
 */
package com.welletec.android.framework;

import android.os.Bundle;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.CallbackTriple;
import com.welletec.android.trunk.lifecycle.NoOpActor;

public abstract class PlayServicesModule
{
	public static boolean resumed = false;
	public static boolean initialized = false;
	public static boolean ready = false;

	public void register
	(
		CallbackTriple callbacks
	)
	{
		AppContext.actorGroup.register( new NoOpActor()
		{
			@Override
			public void onCreate(Bundle bundle)
			{
				FatAppProcess.e();
			}
		} );

		callbacks.second.post( new Runnable()
		{
			@Override
			public void run()
			{
				FatAppProcess.getInstance().initialize();
			}
		});
	}
}
