/*
 * Dismiss listener shared by several screens. It holds a controller typed only as
 * ScopedMviController and uses kind to cast it to one concrete controller class. It then pushes a
 * single dismissal event with a Unit payload onto that controller's eventsRelay. The kind given at
 * construction must match the controller's real class: a mismatch throws ClassCastException when
 * the dialog is dismissed, not when the listener is built.
 */
package app.rx.mapping

import android.content.DialogInterface
import go.ordering.EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED
import go.ordering.OrderCreationController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.EVENT_DIALOG_DISMISSED
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController

class ScopedDismissListener(
  private val controller: ScopedMviController<*, *, *>,
  private val kind: Int
) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface?) {
    // kind selects the concrete controller type and the event id it receives
    when (kind) {
      // Any kind outside 0 to 3 falls through to the WalletController branch.
      0 -> (controller as OrderCreationController).eventsRelay.accept(EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED to Unit)
      1 -> (controller as CardDetailsController).eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit)
      // Kinds 2, 3 and the fallback send literal ids rather than named constants.
      2 -> (controller as PreferredController).eventsRelay.accept(6 to Unit)
      3 -> (controller as GoCatalogController).eventsRelay.accept(8802 to Unit)
      else -> (controller as WalletController).eventsRelay.accept(1042 to Unit)
    }
  }
}
