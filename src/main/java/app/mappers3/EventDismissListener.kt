/*
 * Turns a dialog dismissal into one event, a pair of code and Unit, for one of four controller
 * classes. The type chooses both the cast and the code. Type 3 and above send the
 * EVENT_DIALOG_DISMISSED constant instead of a literal code.
 */
package app.mappers3

import android.content.DialogInterface
import go.favorites.GoFavoritesController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.EVENT_DIALOG_DISMISSED

// Sends the dismiss event chosen by [type] to the matching controller's events relay.
class EventDismissListener(val controller: ScopedMviController<*, *, *>, val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Only 0, 1 and 2 are matched; every other value, for example 3 or 7, is cast to
        // AccountBindingController, and a mismatched controller throws ClassCastException.
        when (type) {
            0 -> {
                (controller as GoFavoritesController).eventsRelay.accept(9906 to Unit)
            }
            1 -> {
                (controller as GoSearchController).eventsRelay.accept(8802 to Unit)
            }
            2 -> {
                (controller as OrderDetailController).eventsRelay.accept(6 to Unit)
            }
            else -> {
                (controller as AccountBindingController).eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit)
            }
        }
    }

}
