/*
 * Owns one lazily started background HandlerThread and its Handler, both guarded by LOCK; post
 * starts the thread on first use and queues work onto it. Starting needs openCount above zero, so
 * callers must raise that count before posting.
 */
package app.camerapreview;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThread {

    public static CameraThread instance;

    public Handler handler;
    public HandlerThread thread;
    public int openCount = 0;

    public final Object LOCK = new Object();

    // Lazily starts the background thread; only allowed while the camera is open.
    public final void startThreadIfNeeded() {
        synchronized (LOCK) {
            if (handler == null) {
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }

                thread = new HandlerThread("CameraThread");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    public final void post(Runnable runnable) {
        synchronized (LOCK) {
            // Taking LOCK again inside startThreadIfNeeded is allowed because Java monitors are
            // reentrant.
            startThreadIfNeeded();
            handler.post(runnable);
        }
    }
}
