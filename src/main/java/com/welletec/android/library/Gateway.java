/*
 * Static bridge between Java and native code: the static methods hand activity tracking and posted
 * runnables to a private ActivityTracker, and the native declarations carry lifecycle, rendering
 * and input events into native code.
 */
package com.welletec.android.library;

public class Gateway {
	
	public static GatewayListener listener = null;
	
	public static GameActivity getActivity() {
		return registry.getActivity();
	}
	
	public static void setActivity(GameActivity a) {
		registry.setActivity(a);
	}
	
	public static void post(Runnable r) {
		registry.post(r);
	}
	
	public static void flush() {
		registry.flush();
	}
	
	/**
	 * Set when the class loads, which happens before any static method here can run.
	 */
	private static ActivityTracker registry = new ActivityTracker();

    /**
     * Called from the initialisation runnable that FatApp.startup passes to MainThread.
     */
    public static native void mainThreadOnInitialisation(boolean done);

    /**
     * Package-private; FatApp calls it on each update after draining queued tasks.
     */
    static native void mainThreadUpdate();

    public static native void clearTouchCount();
    public static native void mainThreadPauseResume(boolean done);
    public static native void onRenderSurfaceCreated();
    public static native void onRenderSurfaceChanged(int width, int height, int orientation);
    public static native boolean onRenderDrawFrame();

    public static native void nativeActivityCreate(Class<?> daemonClass, Object savedInstanceState);
    public static native void nativeActivityDestroy();

    public static native void inputOptionsButtonPress(double time);
    public static native void inputBackButtonPress(double time);
    /**
     * Reached from the input listener installed in FatApp.startup.
     */
    public static native void inputTouchEvent(final double time, final int eventCode, final int tapCount, final float x, final float y, final float pressure, final float size);
    public static native void inputAccelerometerUpdate(final float x, final float y, final float z);
    public static native void inputMusicAllowed(boolean set);
    public static native void inputOnlineStatus(final boolean online, final boolean wifi);
    public static native void inputLocalNotificationAction(final String tag, final String cmd, final boolean inputAllowed);
    public static native void inputResponseToAskForReview(final int code);


}
