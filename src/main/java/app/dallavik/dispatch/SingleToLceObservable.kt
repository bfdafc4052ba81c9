/*
 * Turns a Single into a stream of Lce states: loading first, then content or error, then a copy
 * with isLoading false, then completion.
 */
package app.dallavik.dispatch

import com.galnedex.wallet.rx.utils.Lce
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SingleToLceObservable(val source: Single<Any>) : ObservableOnSubscribe<Lce<Any>> {

    override fun subscribe(e: ObservableEmitter<Lce<Any>>) {
        var lce: Lce<Any> = Lce.loading()
        e.onNext(lce)
        try {
            // Blocks the subscribing thread until the delayed result arrives; a failure is caught
            // below.
            val events = source.delay(1, TimeUnit.SECONDS).blockingGet()
            lce = lce.copy(content = events)
            e.onNext(lce)
        } catch (exception: Exception) {
            lce = lce.copy(error = exception)
            e.onNext(lce)
        } finally {
            lce = lce.copy(isLoading = false)
            e.onNext(lce)
            e.onComplete()
        }
    }
}
