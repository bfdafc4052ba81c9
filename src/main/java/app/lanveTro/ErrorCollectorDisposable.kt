/*
 * Disposable whose close unsubscribes the throwable observer by removing it from collector.a.
 */
package app.lanveTro

import com.yandex.div.core.Disposable
import com.yandex.div.core.view2.errors.ErrorCollector

class ErrorCollectorDisposable(
    val collector: ErrorCollector,
    val observer: (Throwable) -> Unit
) : Disposable {
    override fun close() {
        collector.a.remove(observer)
    }
}
