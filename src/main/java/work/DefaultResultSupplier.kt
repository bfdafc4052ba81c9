package work

import androidx.work.ListenableWorker
import java.util.concurrent.Callable

/**
 * The result a periodic worker reports once its request completed: success. Used with
 * Completable.toSingle so that a finished request ends the run as a success.
 */
class DefaultResultSupplier : Callable<ListenableWorker.Result> {
    override fun call(): ListenableWorker.Result = ListenableWorker.Result.success()
}
