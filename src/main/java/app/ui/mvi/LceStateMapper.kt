/*
 * Maps a domain LCE state to its UI form with toLceStateUi and the delivery presenter's resource
 * reader, doing the same conversion for every kind.
 */
package app.ui.mvi

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryPresenter

class LceStateMapper(val presenter: DeliveryPresenter, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        // Only the raw LceStateGeneric class is checked, and the Throwable error argument is
        // assumed rather than verified.
        0 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
        else -> (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
    }
}
