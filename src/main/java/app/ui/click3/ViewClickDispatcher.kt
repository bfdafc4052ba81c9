/*
 * Routes one click to one of nine behaviours chosen by kind, casting target and payload to the
 * types that branch expects, so a mismatched pairing fails with ClassCastException only when the
 * view is clicked. Kinds 0 and 5, and any other value, hand off to a controller handler along with
 * the clicked view. Kinds 1, 2 and 6 push a pair of a numeric code and a value into a controller
 * relay. Kinds 3 and 4 call payload as a callback, and kind 7 forwards a referral link.
 */
package app.ui.click3

import android.view.View
import androidx.recyclerview.widget.b
import go.favorites.list.controller.GoFavoritesEpoxyController
import go.ordering.OrderCreationController
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.items.PurchaseItem
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.items.PurchaseListItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.AgeDatePickerBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.list.FavoritesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController

/** Click listener that routes a click to the handler selected by [kind]. */
class ViewClickDispatcher(
  @JvmField val kind: Int,
  @JvmField val target: Any,
  @JvmField val payload: Any,
) : View.OnClickListener {

  override fun onClick(view: View) {
    // Values above 7, and negative ones, all fall to the else branch and are handled as wallet
    // operation clicks.
    when (kind) {
      0 -> {
        GoFavoritesEpoxyController
          .handleFavoriteClick(target as GoFavoritesEpoxyController, payload as GoProductItemUi, view)
      }
      1 -> {
        (target as OrderCreationController).eventsRelay.accept(
          1024 to payload as Customer,
        )
      }
      // Only the ticket's id goes into the pair, not the whole ticket.
      2 -> {
        (target as CardBarcodeController).eventsRelay.accept(
          2004 to (payload as PartnerTicketUi).id,
        )
      }
      3 -> {
        target as PurchaseItem
        payload as (PurchaseListItem) -> Unit
        // A purchase that is still loading or in error ignores clicks, so the callback never
        // receives an unfinished model.
        val isPurchaseAvailable = !target.model.isError && !target.model.isLoading
        if (isPurchaseAvailable) {
          payload(target.model)
        }
      }
      4 -> {
        target as AgeDatePickerBottomSheetDialog
        payload as (LocalDate) -> Unit
        payload(
          target.binding.ageDatePicker.run {
            // The picker's month is zero-based while LocalDate expects 1 to 12, so a picked month
            // of 0 becomes January.
            LocalDate.of(year, month + 1, dayOfMonth)
          },
        )
      }
      5 -> FavoritesEpoxyController.onFavoriteClicked(target as FavoritesEpoxyController, payload as ProductItem, view)
      6 -> {
        (target as ProductListEpoxyController).eventRelay.accept(
          1001 to (payload as SimpleCategory),
        )
      }
      7 -> {
        target as WalletScreen.ReferralDialogState
        payload as WalletController
        // With no referral link, the click does nothing.
        target.referralLink?.let {
          b.h(1025, it, payload.eventsRelay)
        }
      }
      else -> WalletEpoxyController.handleOperationItemClick(target as WalletEpoxyController, payload as Operation, view)
    }
  }
}
