package fallback

import androidx.work.ListenableWorker
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * Error fallback of the periodic workers: the error is logged and the run still ends in success,
 * so one failed sync does not count against the periodic work. kind names the worker.
 */
class SingletonMapper(
    private val kind: Int
) : Function<Throwable, Single<ListenableWorker.Result>> {

    override fun apply(error: Throwable): Single<ListenableWorker.Result> {
        Timber.tag("SparWork").e(error, "Periodic work %d failed", kind)
        return Single.just(ListenableWorker.Result.success())
    }
}
