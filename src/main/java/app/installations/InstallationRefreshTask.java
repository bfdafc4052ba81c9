/*
 * Runs one refresh pass over a FirebaseInstallations instance. It reads the persisted entry
 * through d(), gets an updated entry along one of two paths, and passes that entry to e. It then
 * notifies FID listeners if the ID changed, and finally passes either an exception to h or the
 * updated entry to i. A FirebaseInstallationsException from either path is passed to h and ends
 * the pass at once. The listener set k and the field j are only touched while holding the
 * instance's monitor.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.HashSet;

/**
 * Task to refresh installations.
 */
public final class InstallationRefreshTask implements Runnable {
    public final boolean forceRefresh;
    public final FirebaseInstallations installations;

    public InstallationRefreshTask(
            final FirebaseInstallations installations,
            final boolean forceRefresh) {
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        // Both fields are final, so copying them into locals only shortens the references below.
        final FirebaseInstallations installations = this.installations;
        final boolean forceRefresh = this.forceRefresh;
        final PersistedInstallationEntry prefs = installations.d();
        final PersistedInstallationEntry updatedPrefs;
        // Errored or unregistered entries always go through g, whatever forceRefresh is. Other
        // entries go through b only when forced or when d reports the auth token expired;
        // otherwise the pass ends with no callback at all.
        if (prefs.isErrored() || prefs.isUnregistered()) {
            try {
                updatedPrefs = installations.g(prefs);
            } catch (final FirebaseInstallationsException e) {
                installations.h(e);
                return;
            }
        } else {
            if (!forceRefresh && !installations.d.isAuthTokenExpired(prefs)) {
                return;
            }
            try {
                updatedPrefs = installations.b(prefs);
            } catch (final FirebaseInstallationsException e) {
                installations.h(e);
                return;
            }
        }

        installations.e(updatedPrefs);

        synchronized (installations) {
            // Listeners fire only when the ID differs. For example, old ID A and new ID B sends B
            // to each listener, while an empty set or an unchanged ID sends nothing.
            if (installations.k.size() != 0 && !prefs.getFirebaseInstallationId().equals(updatedPrefs.getFirebaseInstallationId())) {
                for (final FidListener listener : (HashSet<FidListener>) installations.k) {
                    listener.onFidChanged(updatedPrefs.getFirebaseInstallationId());
                }
            }
        }

        if (updatedPrefs.isRegistered()) {
            final String fid = updatedPrefs.getFirebaseInstallationId();
            synchronized (installations) {
                installations.j = fid;
            }
        }

        // Exactly one outcome is reported: an errored entry becomes a BAD_CONFIG exception, a
        // not-generated entry becomes an IOException asking for a retry, and every other state
        // goes to i.
        if (updatedPrefs.isErrored()) {
            installations.h(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
        } else if (updatedPrefs.isNotGenerated()) {
            installations.h(new IOException("Installation ID could not be validated with the Firebase servers (maybe it "
                    + "was deleted). Firebase Installations will need to create a new Installation ID and auth token. "
                    + "Please retry your last request."));
        } else {
            installations.i(updatedPrefs);
        }
    }
}
