/*
 * Dismiss listener that turns a dialog closing into an event for whichever receiver opType names,
 * usually by sending a code with Unit to a controller's eventsRelay. Because controller is typed
 * Any?, any object may be passed in, and only the cast in the chosen branch checks it. Any opType
 * above 5, or negative, goes to the catalog branch.
 */
package app.intents

import android.content.DialogInterface

import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController

import go.shoppingcart.GoShoppingCartController

import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController

class DismissEventListener(val controller: Any?, val opType: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (opType) {
            0 -> (controller as SecondStepProductBucketController)
                .eventsRelay.accept(10041 to Unit)

            1 -> (controller as GoShoppingCartController)
                .eventsRelay.accept(9910 to Unit)

            2 -> (controller as CardController)
                .eventsRelay.accept(572546 to Unit)

            // Here controller is a plain function that runs on dismiss, and a null controller is
            // skipped rather than failing.
            3 -> (controller as (() -> Any)?)
                ?.invoke()

            4 -> (controller as TicketController)
                .eventsRelay.accept(18 to Unit)

            5 -> (controller as ProductRatingDetailsController)
                .eventsRelay.accept(5 to Unit)

            else -> (controller as GoCatalogController).eventsRelay.accept(9913 to Unit)
        }
    }
}
