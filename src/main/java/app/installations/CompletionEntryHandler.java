/*
 * Completes a string task with the installation ID once a persisted entry is unregistered,
 * registered or errored; any other entry is not consumed and waits for a later one, and failures
 * are never consumed, so entries are the only way this handler completes the task.
 */
package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class CompletionEntryHandler implements InstallationResultHandler {

    public final TaskCompletionSource<String> completion;

    public CompletionEntryHandler(final TaskCompletionSource<String> completion) {
        this.completion = completion;
    }

    @Override
    public boolean onEntry(final PersistedInstallationEntry prefs) {
        if (prefs.isUnregistered() || prefs.isRegistered() || prefs.isErrored()) {
            completion.trySetResult(prefs.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean onFailure(final Exception exception) {
        return false;
    }
}
