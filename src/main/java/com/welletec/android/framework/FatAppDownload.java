/*
 * Singleton entry point that native code uses to start and cancel HTTP downloads. Each request
 * becomes a DownloadTask registered in tasks under an id. The task reports completion or failure
 * back through the two native methods and then removes itself from tasks.
 */
package com.welletec.android.framework;

import com.welletec.android.framework.registry.IdRegistry;
import com.welletec.android.trunk.NativeUse;

import java.net.MalformedURLException;
import java.net.URL;

public class FatAppDownload
{
	@NativeUse
	public static FatAppDownload getInstance()
	{
		return instance;
	}

	private static final FatAppDownload instance = new FatAppDownload();

	static native void downloadCompleted(int downloadId, int[] sizes, byte[][] data );
	static native void downloadFailed(int downloadId);

	// Info key 16553 holds the app name.
	static final String appName = FatAppProcess.getInstance().getInfo(16553);

	/**
	 * Guarded by its own monitor here and in DownloadTask.postResult, because tasks are added on
	 * the caller's thread and removed on the handler thread.
	 */
	protected final IdRegistry<DownloadTask> tasks = new IdRegistry<DownloadTask>();

	@NativeUse
	public int startDownload(String url, String cookie, String method, String contentType, String body)
	{
		URL javaUrl;
		try
		{
			javaUrl = new URL(url);
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			// A malformed URL returns 0 and no task is created.
			return 0;
		}

		DownloadTask task = new DownloadTask(this, javaUrl, cookie, method, contentType, body);

		synchronized(tasks)
		{
			// The id is stored before start so the worker never reports with an unset id.
			task.downloadId = tasks.add(task);
		}

		task.start();

		return task.downloadId;
	}

	@NativeUse
	public void cancelDownload(int downloadId)
	{
		DownloadTask task;

		synchronized(tasks)
		{
			task = tasks.get(downloadId);
		}

		if (task != null)
			task.cancel();
	}
}
