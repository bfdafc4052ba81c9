/*
 * Loads a work spec by id from the WorkDatabase and, when it exists and has constraints, records
 * it in the given SystemForegroundDispatcher. The database read happens outside any lock, and only
 * the updates to the dispatcher are synchronized.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

public final class WorkConstraintChecker implements Runnable {

    public final SystemForegroundDispatcher dispatcher;
    public final WorkDatabase database;
    public final String workSpecId;

    public WorkConstraintChecker (
            SystemForegroundDispatcher dispatcher,
            WorkDatabase database,
            String workSpecId
    ) {
        this.dispatcher = dispatcher;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {

        WorkSpec spec = this.database.workSpecDao().getWorkSpec(this.workSpecId);

        // A missing spec or one without constraints is ignored and leaves the dispatcher
        // untouched.
        if (spec != null && spec.hasConstraints()) {
            // All three updates run in one block synchronized on the dispatcher's c, so other code
            // locking c sees them together.
            synchronized (this.dispatcher.c) {
                this.dispatcher.f.put(this.workSpecId, spec);
                this.dispatcher.g.add(spec);
                // The whole g, which now includes this spec, is handed to h.replace.
                this.dispatcher.h.replace(this.dispatcher.g);
            }
        }

    }

}
