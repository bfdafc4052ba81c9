package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Handler for an updated/resulting local Installation entry.
 */
public interface InstallationResultHandler {
    // Returns true if the entry was consumed.
    boolean onEntry(PersistedInstallationEntry prefs);

    // Returns true if the exception was consumed.
    boolean onFailure(Exception exception);
}
