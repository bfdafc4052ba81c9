/*
 * Handles a dialog click by switching on kind and casting target to the type that kind expects. It
 * then opens settings through launchSettings, emits a fixed code into a controller's eventsRelay,
 * or runs a callback. Only kind 2 reads which, and no branch uses dialog. A target of the wrong
 * type for its kind throws ClassCastException.
 */
package app.ui.listeners3

import android.content.DialogInterface
import go.productlist.GoProductListController
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputController
import ru.ralvodex.dallavik.ui.core.utils.launchSettings
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

class DialogActionListener (
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind) {
            0 -> {
                val controller = target as GoProductListController
                controller.launchSettings()
            }
            1 -> {
                val controller = target as PasswordInputController
                controller.eventsRelay.accept(1 to Unit)
            }
            2 -> {
                // Kind 2 runs the action stored in the pair at position which. A negative which,
                // such as a dialog button reports, or one past the array's end throws
                // ArrayIndexOutOfBoundsException.
                val item = (target as Array<Pair<*, () -> Unit>>)
                item[which].second.invoke()
            }
            3 -> {
                val controller = target as GoCategoryController
                controller.eventsRelay.accept(1015 to Unit)
            }
            4 -> {
                val controller = target as SubCategoryController
                controller.launchSettings()
            }
            5 -> {
                val controller = target as OrdersHistoryController
                controller.eventsRelay.accept(3 to Unit)
            }
            else -> {
                // Any kind other than 0 to 5 reaches this branch.
                val controller = target as QrCodeController
                controller.eventsRelay.accept(2006 to Unit)
            }
        }
    }

}
