/*
 * Handles a dialog button click by picking a controller action from the variant fixed at
 * construction. It casts the generic ScopedMviController to the class that the variant expects
 * and, in most cases, pushes an (event code, Unit) pair onto its eventsRelay. The dialog and the
 * button index are unused.
 */
package app.dialogs

import android.content.DialogInterface
import go.orderdetail.GoOrderDetailController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.core.utils.launchSettings
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.EVENT_CLOSE_BUTTON_DIALOG_POSITIVE
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController

class ScopedMviClickListener(
    val controller: ScopedMviController<*, *, *>,
    val variant: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // A controller whose type does not match its variant makes the cast throw
        // ClassCastException. Any variant other than 0 to 4 goes to ShopRatingController.
        when (variant) {
            0 -> (controller as GoOrderDetailController).eventsRelay.accept(36 to Unit)
            1 -> (controller as CardBarcodeController).eventsRelay.accept(2006 to Unit)
            2 -> (controller as ProfileSettingsController).eventsRelay.accept(8 to Unit)
            // Variant 3 pushes no relay event and calls launchSettings on the product list
            // controller instead.
            3 -> (controller as ProductListController).launchSettings()
            4 -> (controller as OrderDetailController).eventsRelay.accept(16 to Unit)
            else -> (controller as ShopRatingController).eventsRelay.accept(EVENT_CLOSE_BUTTON_DIALOG_POSITIVE to Unit)
        }
    }
}
