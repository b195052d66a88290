/*
 * Each touch event becomes one listener call per pointer it reports, and each accelerometer
 * reading becomes one call with its three axis values. Only the pointer that went down or up is
 * tagged with that action; the others are reported as moves. A cancel clears every touch instead
 * of reporting pointers.
 */
package com.welletec.android.framework;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Display;
import android.view.MotionEvent;

/**
 * Turns the game activity's touch and accelerometer events into InputListener calls. Nothing is
 * passed on until a listener is set; while multi-touch is off only the first pointer is passed on.
 */
public class DisplayState implements SensorEventListener
{
	public Display display;
	private boolean multiTouchEnabled = false;
	private InputListener listener;

	public void setMultiTouchEnabled(boolean enabled)
	{
		multiTouchEnabled = enabled;
	}

	public void setInputListener(InputListener l)
	{
		listener = l;
	}

	public void onTouchEvent(MotionEvent event)
	{
		// The listener is read once into a local, so the null check and the calls below always see
		// the same listener even if setInputListener runs in between.
		InputListener l = listener;
		if (l == null)
			return;

		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_CANCEL)
		{
			l.clearTouches();
			return;
		}
		// With multi-touch off, secondary pointers going down or up are dropped whole, so the
		// listener only hears about the first finger.
		boolean pointerChange = action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP;
		if (pointerChange && !multiTouchEnabled)
			return;

		// With multi-touch off only index 0 is reported. For example, with two fingers down and
		// multi-touch on, a second finger lifting reports index 0 as a move and index 1 as an up.
		int count = multiTouchEnabled ? event.getPointerCount() : 1;
		for (int n = 0; n < count; n++)
		{
			int code = MotionEvent.ACTION_MOVE;
			if (n == event.getActionIndex())
			{
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
					code = MotionEvent.ACTION_DOWN;
				else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
					code = MotionEvent.ACTION_UP;
			}
			// Event time is in milliseconds and is passed as seconds, so 1500 ms becomes 1.5. The
			// tap count is always 1.
			l.onTouchEvent(event.getEventTime() / 1000.0, code, 1, event.getX(n), event.getY(n), event.getPressure(n), event.getSize(n));
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		InputListener l = listener;
		if (l != null)
			l.onAccelerometerUpdate(event.values[0], event.values[1], event.values[2]);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
