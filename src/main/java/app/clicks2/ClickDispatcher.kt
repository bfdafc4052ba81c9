/*
 * Routes a view click to one of several handlers, chosen by the integer type code, and casts the
 * two untyped constructor arguments to whatever each branch expects. A wrong pairing fails with a
 * ClassCastException at click time.
 */
package app.clicks2

import android.view.View
import dialog.RatingBottomSheetDialog
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.ui.sale.mvi.items.SaleSet
import ru.ralvodex.dallavik.ui.sale.mvi.items.SaleView
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen

class ClickDispatcher(
    val type: Int,
    val event1: Any?,
    val event2: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 reads the dialog's rating bar value and truncates it with toInt (3.5 becomes
            // 3). A null callback makes the click do nothing.
            0 -> (event1 as ((Int) -> Unit)?)?.invoke((event2 as RatingBottomSheetDialog).binding.rating.rating.toInt())
            1 -> (event1 as (SaleView) -> Unit).invoke((event2 as SaleSet).model)
            // Type 2 sends event code 5 paired with the backdrop id.
            2 -> (event1 as PreferredController).eventsRelay.accept(5 to (event2 as Backdrop).id)
            3 -> (event1 as WalletController).eventsRelay.accept((event2 as WalletScreen.AccountDetailsDialog.MenuInfo).event.first to event2.event.second)
            4 -> (event1 as ((Pair<*, *>) -> Unit)?)?.invoke(event2 as Pair<*, *>)
            else -> (event1 as (Any?) -> Unit).invoke((event2 as Banner).id)
        }
    }
}
