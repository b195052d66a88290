/*
 * onCreate publishes the activity, starts FatApp, creates the native side, then installs a GLES 2
 * view whose renderer calls the Gateway on the GL thread. It hands lifecycle events to
 * AppContext.actorGroup, which must exist by then or each call throws. Resume order is GL view,
 * sensors, engine, actors; pause runs the reverse. Touches go through the shared DisplayState.
 */
package com.welletec.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welletec.android.framework.FatAppProcess;
import com.welletec.android.trunk.AppContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity: starts the framework, hands every lifecycle event to AppContext.actorGroup
 * and passes rendering and input to the native code.
 */
public class GameActivity extends Activity {
	private GLSurfaceView view;

	/**
	 * Uptime in seconds, for example 12345 ms becomes 12.345. This is the same clock base as
	 * MotionEvent event times.
	 */
	private static double now() {
		return SystemClock.uptimeMillis() / 1000.0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.activity = this;
		Gateway.setActivity(this);
		FatApp.startup(null, null);
		Gateway.nativeActivityCreate(getClass(), savedInstanceState);

		view = new GLSurfaceView(this);
		view.setEGLContextClientVersion(2);
		view.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				Gateway.onRenderSurfaceCreated();
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				// The orientation is read from the configuration on the GL thread, each time the
				// surface changes.
				Gateway.onRenderSurfaceChanged(width, height, getResources().getConfiguration().orientation);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				Gateway.onRenderDrawFrame();
			}
		});
		setContentView(view);

		AppContext.actorGroup.onCreate(savedInstanceState);

		// A launch intent carrying an LNTag extra is reported as a local-notification action. It
		// is queued on FatApp.mainTasks rather than sent from onCreate.
		final String tag = getIntent().getStringExtra("LNTag");
		if (tag != null) {
			FatApp.mainTasks.add(new Runnable() {
				@Override
				public void run() {
					Gateway.inputLocalNotificationAction(tag, null, true);
				}
			});
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppContext.actorGroup.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This resumes the GL thread; view.onPause in onPause stops it again.
		view.onResume();
		SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Devices without an accelerometer skip registration; unregistering in onPause is harmless
		// then.
		if (accelerometer != null)
			sensors.registerListener(FatAppProcess.getInstance().displayState, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		Gateway.mainThreadPauseResume(true);
		AppContext.actorGroup.onResume();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		AppContext.actorGroup.onPostResume();
	}

	@Override
	protected void onPause() {
		AppContext.actorGroup.onPause();
		Gateway.mainThreadPauseResume(false);
		((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(FatAppProcess.getInstance().displayState);
		view.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		AppContext.actorGroup.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AppContext.actorGroup.onDestroy();
		Gateway.nativeActivityDestroy();
		// The native side is destroyed before the Gateway's activity is cleared.
		Gateway.setActivity(null);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		AppContext.actorGroup.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AppContext.actorGroup.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppContext.actorGroup.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Window focus stands in for user visibility, so a dialog over the game counts as hidden.
		AppContext.actorGroup.setUserVisible(hasFocus);
	}

	@Override
	public void onBackPressed() {
		// Actors get the first chance at back. Otherwise the engine gets it, and since super is
		// never called, back never finishes the activity by itself.
		if (!AppContext.actorGroup.onBackPressed())
			Gateway.inputBackButtonPress(now());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed; other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Gateway.inputOptionsButtonPress(now());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		FatAppProcess.getInstance().displayState.onTouchEvent(event);
		// Every touch is consumed, whether or not a listener is set.
		return true;
	}
}
