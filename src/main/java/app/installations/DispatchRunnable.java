/*
 * Runnable that carries one target object and a boolean and, when run, branches on an integer
 * kind: kind 0 calls a with the flag on a FirebaseInstallations target, and every other kind calls
 * setTorch with the flag on the c field of a CameraInstance target.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallations;
import com.journeyapps.barcodescanner.camera.CameraInstance;

public final class DispatchRunnable implements Runnable {

    public final Object target;

    public final boolean enabled;

    public final int kind;

    public DispatchRunnable(
            final Object target,
            final int kind,
            final boolean enabled
    ) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;

    }

    @Override
    public void run() {
        // The target must match the kind, or the cast throws ClassCastException; for example, kind
        // 1 with a FirebaseInstallations target fails here.
        switch (kind) {
            case 0:
                final FirebaseInstallations firebaseInstallations = (FirebaseInstallations) target;
                firebaseInstallations.a(enabled);
                break;
            default:
                final CameraInstance cameraInstance = (CameraInstance) target;
                cameraInstance.c.setTorch(enabled);
                break;
        }
    }
}
