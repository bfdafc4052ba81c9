/*
 * Runnable that sets the torch, through the AmbientLightManager's a field, to the on or off state
 * captured at construction, so the change can run later on whichever thread executes it.
 */
package app.feedback;

import com.google.zxing.client.android.AmbientLightManager;

public final class TorchRunnable implements Runnable {
    public final AmbientLightManager manager;
    public final boolean enabled;

    public TorchRunnable(AmbientLightManager ambientLightManager, boolean enabled) {
        this.manager = ambientLightManager;
        this.enabled = enabled;
    }

    public final void run() {
        AmbientLightManager ambientLightManager = this.manager;
        ambientLightManager.a.setTorch(this.enabled);
    }
}
