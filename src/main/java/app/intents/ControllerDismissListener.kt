/*
 * Dialog dismiss listener that tells one of six controllers its dialog closed by sending a code
 * paired with Unit to that controller's eventsRelay. opType selects the controller class, and any
 * value outside 0 to 4 falls to the wallet profile branch. The constructor only requires a
 * ScopedMviController, so the cast inside each branch is what ties opType to a concrete class, and
 * a mismatch throws when the dialog is dismissed.
 */
package app.intents

import android.content.DialogInterface

import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileController

class ControllerDismissListener(val controller: ScopedMviController<*, *, *>, val opType: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (opType) {
            0 -> {
                // The local variable shadows the property, so the next line sees the narrowed
                // type.
                val controller = controller as SecondStepProductBucketController
                controller.eventsRelay.accept(10033 to Unit)
            }
            1 -> (controller as ShowcaseController)
                .eventsRelay.accept(8 to Unit)
            2 -> (controller as ProfileSettingsController)
                .eventsRelay.accept(19 to Unit)
            3 -> (controller as SaleListController)
                .eventsRelay.accept(5 to Unit)
            4 -> (controller as ShippingController)
                .eventsRelay.accept(19 to Unit)
            else -> (controller as WalletProfileController)
                .eventsRelay.accept(1003 to Unit)
        }
    }
}
