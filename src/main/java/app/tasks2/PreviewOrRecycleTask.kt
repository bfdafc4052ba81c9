/*
 * A Runnable that holds two untyped targets and casts them by kindHack. Kind 0 treats them as a
 * RealBitmapReferenceCounter and a Bitmap, and any other value treats them as a CameraInstance and
 * a PreviewCallback. Targets of the wrong type throw ClassCastException only when run is called.
 */
package app.tasks2

import android.graphics.Bitmap
import android.util.Log
import app.camerapreview.CameraPreviewRunnable
import coil.bitmap.RealBitmapReferenceCounter
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.PreviewCallback

// Either returns a bitmap to the pool or requests a camera preview frame, chosen by kindHack.
class PreviewOrRecycleTask(
    @JvmField val kindHack: Int,
    @JvmField val target1: Any?,
    @JvmField val target2: Any?
) : Runnable {
    override fun run() {
        when (kindHack) {
            // The bitmap in target2 is put into the counter's b member.
            0 -> (target1 as RealBitmapReferenceCounter).b.put((target2 as Bitmap))
            else -> {
                val cameraInstance = target1 as CameraInstance
                val previewCallback = target2 as PreviewCallback

                // While cameraInstance.f is false, the task logs and returns without creating a
                // CameraPreviewRunnable.
                if (!cameraInstance.f) {
                    Log.d("CameraInstance", "Camera is closed, not requesting preview")
                    return
                }

                val cameraPreviewRunnable = CameraPreviewRunnable(cameraInstance, previewCallback)
                cameraInstance.a.b(cameraPreviewRunnable)
            }
        }
    }
}
