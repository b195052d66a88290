/*
 * Keeps the framework's static state and acts as the Java side of the native bridge. startup does
 * its setup only while AppContext.context is null: it sets the context, a main-looper handler, the
 * audio queue and resources, then wires three ThreadSignal objects into GooglePlayServicesManager
 * and MainThread. Through them initialise binds the native code, and each main-thread update
 * drains queued tasks before calling native code. The cache-file methods rely on cacheDir, which
 * only initialise sets.
 */
package com.welletec.android.library;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.welletec.android.boot.Bootstrap;
import com.welletec.android.framework.FatAppProcess;
import com.welletec.android.framework.GameFlags;
import com.welletec.android.framework.GooglePlayServicesManager;
import com.welletec.android.framework.InputListener;
import com.welletec.android.library.audiostub.AudioStubFactory;
import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.CallbackTriple;
import com.welletec.android.trunk.NativeUse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Static "driver" class for the framework - must be initialised before using.
 *
 */
public class FatApp {
    public static FatApp instance = new FatApp();
    public static File cacheDir;
    public static AppState state;
    public static FlavourConfig config;
    public static AudioStubFactory audioFactory;
    public static AudioTaskQueue audioQueue;
    public static ResourceAccess resources;
    /**
     * When true, initialise enables GameFlags and startup sets GooglePlayServicesManager.flagged,
     * so it must be set before startup.
     */
    public static boolean flagged = false;


    public static ConcurrentLinkedQueue<Runnable> backgroundTasks = new ConcurrentLinkedQueue<Runnable>();
    /**
     * Runnables queued here run on the next drainMainTasks call, which the update runnable in
     * startup makes before Gateway.mainThreadUpdate.
     */
    public static ConcurrentLinkedQueue<Runnable> mainTasks = new ConcurrentLinkedQueue<Runnable>();

    static String bindKey;
    static boolean initialised = false;
    static boolean audioFocus = false;
    static int nativeVersion = 2;
    public static AudioFocusHandler focusHandler = new AudioFocusHandler();

    static Object lock = new Object();
    /**
     * Starts at 0; waitForSignal sets 1 and returns only once another thread sets 2 while holding
     * lock.
     */
    static int syncState = 0;

    /**
     * drainMainTasks runs every entry in list order after mainTasks without removing any, so each
     * repeats on every update; it iterates while synchronized on this list, so edits from other
     * threads must lock the same object.
     */
    static ArrayList<Runnable> syncTasks = new ArrayList<Runnable>();

    static ArrayList<Runnable> deferredTasks = new ArrayList<Runnable>();
    static ArrayList<Runnable> idleTasks = new ArrayList<Runnable>();

    private FatApp() {

    }

    /**
     * True only for an existing regular file directly under cacheDir; a directory with that name
     * gives false.
     */
    @NativeUse
    public static boolean HaveCacheFile(String fileName) {
        File file = new File(cacheDir, fileName);
        return file.exists() && file.isFile();
    }

    /**
     * Returns the whole file in an array sized from file.length(), or null when the file is
     * missing, not a regular file, unreadable, or an IOException occurs.
     */
    @NativeUse
    public static byte[] ReadCacheFile(String fileName) {
        byte[] buffer = null;
        File file = new File(cacheDir, fileName);
        if (file.exists() && file.isFile() && file.canRead()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    buffer = new byte[(int)file.length()];
                    fileInputStream.read(buffer);
                }
                finally {
                    fileInputStream.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
                buffer = null;
            }
        }
        return buffer;
    }

    /**
     * The result of delete is ignored, so the caller gets no failure signal.
     */
    @NativeUse
    public static void RemoveCacheFile(String fileName) {
        File file = new File(cacheDir, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @NativeUse
    public static void SetMultiTouchEnabled(boolean enabled) {
        FatAppProcess.getInstance().displayState.setMultiTouchEnabled(enabled);
    }

    /**
     * Writes only when the file does not exist yet or is an existing writable regular file;
     * FileOutputStream truncates, so old content is replaced. Errors are printed, not reported.
     */
    @NativeUse
    public static void WriteCacheFile(String fileName, byte[] data) {
        File file = new File(cacheDir, fileName);
        if (!file.exists() || (file.isFile() && file.canWrite())) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(data);
                }
                finally {
                    fileOutputStream.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Polls until mainTasks is empty, so a task queued by another task during the loop also runs
     * in this pass; then runs every syncTasks entry.
     */
    public static void drainMainTasks() {
        Runnable r;
        while (true) {
            r = FatApp.mainTasks.poll();
            if (r == null)
                break;
            r.run();
        }
        synchronized (FatApp.syncTasks) {
            for (Runnable t : FatApp.syncTasks) {
                t.run();
            }
        }
    }

    /**
     * Sets up cacheDir, state, the audio factory, configuration and the resource delegate, then
     * passes device data, four strings read from FatAppProcess.getInfo by fixed keys, the
     * changelist and the current resources object to native code. A false bind result is thrown as
     * a RuntimeException.
     */
    protected static void initialise(Activity a) {

        if (flagged) {
            GameFlags.enabled = true;
        }

        cacheDir = a.getCacheDir();
        state = new AppState();
        audioFactory = new AudioStubFactory();
        FacebookManager facebook = FacebookManager.getInstance();
        FatAppProcess process = FatAppProcess.getInstance();
        bindKey = process.getInfo(16553);
        String versionName = process.getInfo(20010);
        String versionLabel = process.getInfo(13129);
        String userId = process.getInfo(4122);
        config = new FlavourConfig(userId);
        ResourceDelegate resourcesDelegate = new ResourceDelegate(a);
        resourcesDelegate.apply();
        audioFactory.initialise();
        boolean result = bindNativeCode(nativeVersion, Build.VERSION.SDK_INT, Build.MODEL, bindKey, versionLabel, versionName, userId, process.getChangelist(), resources, facebook, config.getFlavour());
        if (!result)
            throw new RuntimeException("Failed to bind native code");
    }

    /**
     * The flag change and focusHandler.refresh happen later, when audioQueue runs the posted task,
     * not on the calling thread; audioQueue is created in startup.
     */
    @NativeUse
    private static void requestAudioFocus(final boolean set) {
        FatApp.audioQueue.post(new Runnable() {
            @Override
            public void run() {
                FatApp.audioFocus = set;
                FatApp.focusHandler.refresh();
            }
        });
    }

    /**
     * Returns true at the first running process whose name starts with a fixed package prefix,
     * false when none matches.
     */
    public static boolean isBulldogRunning(Context a) {
        ActivityManager manager = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services = manager.getRunningAppProcesses();
        boolean isRunning = false;
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).processName.startsWith("com.example.bulldog")) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Sets syncState to 1 and wakes one waiter on lock, then blocks until another thread sets 2
     * and notifies. Interrupts are printed and the wait goes on.
     */
    public static void waitForSignal() {
        synchronized (lock) {
            syncState = 1;
            lock.notify();
            while (syncState != 2) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * AppContext.activity must already be set, since its application context is read here; later
     * calls after context is set do nothing.
     */
    public static void startup(final Runnable androidThreadGo, final Runnable androidThreadStopped) {
        final Activity a = AppContext.activity;
        if (AppContext.context == null) {
            if (flagged)
                GooglePlayServicesManager.flagged = true;
            AppContext.context = a.getApplicationContext();
            AppContext.handler = new Handler(Looper.getMainLooper());
            Bootstrap.start();
            FatApp.audioQueue = new AudioTaskQueue();

            resources = new ResourceAccess(AppContext.context);

            final ThreadSignal threadAdvance = new ThreadSignal();
            final ThreadSignal threadCompleted = new ThreadSignal();
            final ThreadSignal threadQuit = new ThreadSignal();

            // The quit signal's action installs the listener that forwards touch, accelerometer
            // and review responses to Gateway natives.
            threadQuit.setAction(new Runnable() {
                @Override
                public void run() {
                    // Forwards framework input events to the native side.
                    FatAppProcess.getInstance().displayState.setInputListener(new InputListener() {
                        @Override
                        public void clearTouches() {
                            Gateway.clearTouchCount();
                        }

                        @Override
                        public void onTouchEvent(double time, int eventCode, int tapCount, float x, float y, float pressure, float size) {
                            Gateway.inputTouchEvent(time, eventCode, tapCount, x, y, pressure, size);
                        }

                        @Override
                        public void onAccelerometerUpdate(float x, float y, float z) {
                            Gateway.inputAccelerometerUpdate(x, y, z);
                        }

                        @Override
                        public void onReviewResponse(int code) {
                            Gateway.inputResponseToAskForReview(code);
                        }
                    });
                }
            });
            GooglePlayServicesManager.INSTANCE.register(new CallbackTriple(threadAdvance, threadCompleted, threadQuit));
            threadAdvance.run();
            threadCompleted.setAction(new Runnable() {
                @Override
                public void run() {
                    initialise(a);
                }
            });


            // The update runnable drains queued Java tasks first, so work posted to mainTasks is
            // done before native code runs its update.
            MainThread.start(
                    threadCompleted,
                    new Runnable() {
                        @Override
                        public void run() {
                            Gateway.mainThreadOnInitialisation(true);
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            drainMainTasks();
                            Gateway.mainThreadUpdate();
                        }
                    }
            );

            MainThread.quitOn(threadQuit);
        }
    }

    /**
     * Implemented in native code; arguments match by position, so reordering either side breaks
     * the binding.
     */
    private static native boolean bindNativeCode(final int nativeApi, final int currentApi, final String model, final String bindKey, final String appId, final String currentLanguage, final String preferredLanguages, final int changelist, final Object assets, final Object facebook, final Object flavour);
}
