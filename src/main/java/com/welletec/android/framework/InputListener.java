package com.welletec.android.framework;

/**
 * Receives the input events that DisplayState turns the game activity's events into.
 */
public interface InputListener
{
	void clearTouches();

	void onTouchEvent(double time, int eventCode, int tapCount, float x, float y, float pressure, float size);

	void onAccelerometerUpdate(float x, float y, float z);

	void onReviewResponse(int code);
}
