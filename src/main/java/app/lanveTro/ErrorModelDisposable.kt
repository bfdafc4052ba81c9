/*
 * Disposable whose close unsubscribes the throwable observer by removing it from model.b_3.
 */
package app.lanveTro

import com.yandex.div.core.Disposable
import com.yandex.div.core.view2.errors.ErrorModel

class ErrorModelDisposable(
    val model: ErrorModel,
    val observer: (Throwable) -> Unit
) : Disposable {
    override fun close() {
        model.b_3.remove(observer)
    }
}
