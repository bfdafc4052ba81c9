// Stand-in for androidx.work:work-rxjava2, which no registry serves: a ListenableWorker whose work
// is an RxJava Single, over the served work-runtime and concurrent-futures.
package androidx.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    /** The work itself; its success value is the worker's result, an error fails the run. */
    abstract fun createWork(): Single<Result>

    /** Where createWork() is subscribed: WorkManager's background executor. */
    protected open fun getBackgroundScheduler(): Scheduler = Schedulers.from(backgroundExecutor)

    final override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer ->
            val disposable = createWork()
                .subscribeOn(getBackgroundScheduler())
                .subscribe(
                    { result -> completer.set(result) },
                    { error -> completer.setException(error) }
                )
            // WorkManager cancels the future when the work is stopped: stop the Rx chain too.
            completer.addCancellationListener({ disposable.dispose() }, { it.run() })
            "RxWorker.startWork"
        }
}
