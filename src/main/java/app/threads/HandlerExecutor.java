/*
 * Adapts an Android Handler to Executor, so each command runs on the Handler's thread in the order
 * it was posted.
 */
package app.threads;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements java.util.concurrent.Executor {

    public final Handler handler;

    public HandlerExecutor (@NonNull Handler handler) {
        this.handler = Preconditions.checkNotNull(handler);
    }

    @Override
    public final void execute (@NonNull Runnable command) {

        Runnable r = Preconditions.checkNotNull(command);
        Handler h = this.handler;

        // post returns false when the Looper is quitting; the command is then refused rather than
        // silently dropped.
        if (!h.post(r)) {
            throw new RejectedExecutionException(h + " is shutting down");
        }

    }

}
