/*
 * Runs one HTTP request on its own thread, reads the response into 1024-byte chunks, and reports
 * the outcome to native code through FatAppDownload on AppContext.handler. start launches the
 * worker, which calls execute. complete or cancel then hands off to postResult, which delivers the
 * chunks or a failure and removes the task from the owner's registry. Whichever of complete and
 * cancel runs first clears thread under the task's monitor, so at most one result is posted per
 * start.
 */
package com.welletec.android.framework;

import com.welletec.android.trunk.AppContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadTask
{
	final FatAppDownload owner;
	final URL url;
	final String cookie;
	final String method;
	final String contentType;
	final String body;
	Thread thread;
	/**
	 * Parallel with chunks: every chunk array is 1024 bytes, and the matching entry here says how
	 * many of its bytes are valid; for instance a 2500-byte body could give sizes 1024, 1024, 452.
	 */
	final ArrayList<Integer> chunkSizes;
	final ArrayList<byte[]> chunks;
	final Object chunkLock;
	/**
	 * Set by FatAppDownload.startDownload before start, so the worker's result carries the right
	 * id.
	 */
	int downloadId;

	DownloadTask(FatAppDownload owner, URL url, String cookie, String method, String contentType, String body)
	{
		this.owner = owner;
		this.chunkLock = new Object();
		this.chunkSizes = new ArrayList<Integer>();
		this.chunks = new ArrayList<byte[]>();
		this.thread = null;
		this.url = url;
		this.cookie = cookie;
		this.method = method;
		this.contentType = contentType;
		this.body = body;
	}

	/**
	 * Runs on the handler thread. On success it copies the sizes into an int array and the chunk
	 * list into a byte[][] under chunkLock, so it never reads while execute is still appending.
	 */
	private void postResult(final boolean success)
	{
		AppContext.handler.post(new Runnable()
						  {
			public void run()
			{
				if (success)
				{
					synchronized (chunkLock)
					{
						int[] sizes = new int[chunkSizes.size()];
						byte[][] data = new byte[sizes.length][];
						
						// With no chunks, the two empty arrays are passed unchanged.
						if (data.length > 0)
						{
							for (int n = 0; n < sizes.length; n++)
							{
								sizes[n] = chunkSizes.get(n);
							}
							data = chunks.toArray(data);
						}
						FatAppDownload.downloadCompleted(downloadId, sizes, data);
					}
				}
				else
				{
					FatAppDownload.downloadFailed(downloadId);
				}

				synchronized (owner.tasks)
				{
					owner.tasks.remove(downloadId);
				}
			}
		}
		);
	}

	/**
	 * Called by the worker when execute ends; it does nothing if cancel already cleared thread.
	 */
	final synchronized void complete(boolean success)
	{
		if (thread != null)
		{
			thread = null;
			postResult(success);
		}
	}

	final void execute() throws IOException
	{
		// The User-Agent becomes the app name, a slash, then the platform default agent; an app
		// name of "Foo" gives "Foo/" followed by that default.
		final String originalAgent = System.getProperty("http.agent");

		HttpURLConnection connection = (HttpURLConnection) url.openConnection();

		connection.setRequestProperty("User-Agent", FatAppDownload.appName + "/" + originalAgent);

		if (cookie != null)
			connection.setRequestProperty("Cookie", cookie);

		if (contentType != null)
			connection.setRequestProperty("Content-Type", contentType);

		if (body != null)
		{
			// The length is the UTF-8 byte count, not the character count, so multibyte text still
			// matches the fixed length declared.
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(body.getBytes("UTF8").length);
		}

		if (method != null)
			connection.setRequestMethod(method);

		if (body != null)
		{
			OutputStream os = connection.getOutputStream();
			try
			{
				os.write(body.getBytes("UTF8"));
			}
			finally
			{
				os.close();
			}
		}

		// Any IOException here or earlier propagates to the worker, which turns it into a failed
		// result.
		InputStream is = new BufferedInputStream(connection.getInputStream(), 8192);

		try
		{
			// The lock is held for the whole read so postResult cannot snapshot a half-filled
			// list.
			synchronized (chunkLock)
			{
				for (;;)
				{
					byte[] chunk = new byte[1024];

					int size = is.read(chunk);

					if (size < 0)
						break;

					chunkSizes.add(size);
					chunks.add(chunk);
				}
			}
		}
		finally
		{
			is.close();
		}
	}

	public synchronized void start()
	{
		thread = new Thread(new Runnable()
							{
									@Override
									public void run()
									{
										boolean success = true;

										try
										{
											execute();
										}
										catch (IOException e)
										{
											success = false;
										}
										complete(success);
									}
								}
				);
	    thread.start();
	}

	/**
	 * Interrupts the worker and posts failure at once; the worker's later complete call then sees
	 * thread as null and posts nothing.
	 */
	public synchronized void cancel()
	{
		if (thread != null)
		{
			thread.interrupt();
			thread = null;
			postResult(false);
		}
	}
}
