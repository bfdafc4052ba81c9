/*
 * A Runnable whose kind picks one of three jobs for two untyped arguments. Kind 0 calls
 * remove(scope) on the pool's b, kind 1 runs an HTTP request and reports the outcome to its
 * callback, and any other kind runs a beacon job. The arguments are cast per kind, so a mismatched
 * pair throws ClassCastException.
 */
package app.callbacks3

import android.net.Uri
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import com.huawei.location.lite.common.http.SubmitEx
import com.huawei.location.lite.common.http.callback.IHttpCallback
import com.huawei.location.lite.common.http.exception.OnErrorException
import com.huawei.location.lite.common.http.exception.OnFailureException
import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.div.core.util.Log

class TaskRunnable(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val connection = first as TrustedWebActivityServiceConnectionPool
                val scope = second as Uri
                connection.b.remove(scope)
            }
            1 -> {
                val request = first as SubmitEx
                val callback = second as IHttpCallback<Any?>
                try {
                    // Only OnFailureException and OnErrorException are routed to the callback; any
                    // other exception escapes run.
                    val response = request.execute(request.getClassFromInterObj(callback))
                    callback.onSuccess(response)
                } catch (e: OnFailureException) {
                    callback.onFailure(e)
                } catch (e: OnErrorException) {
                    callback.onError(e)
                }
            }
            else ->
                runBeaconJob(first as SendBeaconWorkerImpl, second as SendBeaconWorkerImpl.b)
        }
    }
}

/**
 * The storage step always runs first. The finally block then finishes the job even if that step
 * throws.
 */
private fun runBeaconJob(outer: SendBeaconWorkerImpl, job: SendBeaconWorkerImpl.b) {
    val storage = outer.d
    val server = outer
    try {
        storage.b()
    } finally {
        var giveUp = false
        // only the runner that still owns the job finishes it
        if (server.e.compareAndSet(job, null)) {
            // When f is true, or null, the job is finished with giveUp set to true.
            if (server.f == false) {
                Log.d("SendBeaconWorker", "Finishing job")
            } else {
                Log.d("SendBeaconWorker", "Giving up in the end")
                giveUp = true
            }

            job.a.finish(giveUp)
        }
    }
}
