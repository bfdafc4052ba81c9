/*
 * Reacts to FirebaseApp foreground and background changes. When the app returns to the foreground,
 * it calls registerHeartBeat on the object from firebaseApp.h.get(); going to the background makes
 * no further call.
 */
package app.config;

import com.google.firebase.FirebaseApp;

public final class BackgroundListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp app;

    @Override
    public final void onBackgroundStateChanged(boolean isInBackground) {
        FirebaseApp firebaseApp = this.app;

        if (isInBackground) {
            String defaultAppName = FirebaseApp.DEFAULT_APP_NAME;
            firebaseApp.getClass();
        } else {
            firebaseApp.h.get().registerHeartBeat();
        }
    }

    public BackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }
}
