/*
 * Applies one of four conversions chosen by kind, each reading from the value captured at
 * construction, which must be of the class that branch casts to.
 */
package clicks

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.KdPayWebViewPresenter

// Maps a stream value using the captured value; kind selects which mapping applies.
class StateMapper(private val value: Any, private val kind: Int): Function<Any, Any> {
    override fun apply(t: Any): Any =
        when(kind) {
            0 -> @Suppress("UNCHECKED_CAST") (t as LceStateGeneric<Any?, Throwable?>).toLceStateUi((value as ShoppingCartPresenter).resourceReader)
            // Ignores t and returns a new Observable that emits 1, 2, and so on up to
            // purchaseCodeExpireInterval, the first at once and then one per second. With an
            // interval of 60, the last value, 60, comes at 59 seconds and the stream then
            // completes.
            1 -> (value as QrCodePresenter).run {
                Observable.intervalRange(
                    1L,
                    configApp.purchaseCodeExpireInterval,
                    0L,
                    1L,
                    TimeUnit.SECONDS
                )
            }
            2 -> (value as TicketModel).run {
                TicketUi(
                    t as Bitmap,
                    number,
                    name,
                    description
                )
            }
            else -> (value as KdPayWebViewPresenter).run {
                // Ignores t and returns whatever isConnected reports at the moment apply runs.
                connectivityService.isConnected()
            }
        }
}
