/*
 * Turns a dialog dismissal into one event, a pair of code and Unit, with the type picking both the
 * target's class and the code. For type 2, target is cast to a PublishRelay and the event is
 * accepted into it directly. Every other type reaches the relay through a controller's
 * eventsRelay.
 */
package app.mappers3

import android.content.DialogInterface
import com.jakewharton.rxrelay2.PublishRelay
import go.favorites.GoFavoritesController
import go.ordering.EVENT_CUSTOMER_DIALOG_DISMISSED
import go.ordering.OrderCreationController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.EVENT_NO_BANKS_DIALOG_DISMISSED

// [target] is a controller, or for type 2 the events relay itself.
class RelayDismissListener(val target: Any, val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Types 0 to 5 match exactly; 6 or any other value casts target to
        // AccountBindingController, and a wrong target throws ClassCastException.
        when (type) {
            0 -> (target as GoFavoritesController).eventsRelay.accept(9910 to Unit)
            1 -> (target as OrderCreationController).eventsRelay.accept(EVENT_CUSTOMER_DIALOG_DISMISSED to Unit)
            // The relay's element type is not checked at runtime, so only a target that is not a
            // PublishRelay fails this cast.
            2 -> (target as PublishRelay<Any>).accept(999901 to Unit)
            3 -> (target as CardBarcodeController).eventsRelay.accept(2002 to Unit)
            4 -> (target as GoSearchController).eventsRelay.accept(9913 to Unit)
            5 -> (target as CatalogController).eventsRelay.accept(1026 to Unit)
            else -> (target as AccountBindingController).eventsRelay.accept(EVENT_NO_BANKS_DIALOG_DISMISSED to Unit)
        }
    }

}
