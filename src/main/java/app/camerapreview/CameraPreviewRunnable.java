/*
 * Packages one preview-frame request as a Runnable for a worker thread; running it asks the
 * camera's manager to send the next frame to the stored callback.
 */
package app.camerapreview;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class CameraPreviewRunnable implements Runnable {
    public final CameraInstance camera;
    public final PreviewCallback previewCallback;

    public CameraPreviewRunnable(CameraInstance camera, PreviewCallback previewCallback) {
        this.camera = camera;
        this.previewCallback = previewCallback;
    }

    @Override
    public final void run() {
        camera.cameraManager.requestPreviewFrame(previewCallback);
    }

}
