/*
 * Turns a pair of upstream values into one screen-level value, chosen by the integer variant given
 * at construction. Each branch casts both inputs unchecked, so a mismatched pair throws
 * ClassCastException. It builds a wallet-readiness summary for an order, a customers state, a
 * profile with replaced cards, game content, payment checks and dialog actions.
 */
package app.dialogs

import go.orderdetail.ScreenAction
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.gaming.mvi.home.Games
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliverRestrictionDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PaymentMethodCheck
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import utils.WalletResponseState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

// variant selects which pair of values is combined
class ScreenStateCombiner(val variant: Int) : BiFunction<Any, Any, Any> {
   @Suppress("UNCHECKED_CAST")
   override fun apply(t1: Any, t2: Any): Any {
      return when (variant) {
         0 -> {
            t1 as WalletAccountResult
            t2 as GoOrder

            // The return inside with exits apply directly with the built WalletState.
            return with(t1) {
               val isWalletReady = response == WalletAccountResponse.READY

               // A missing or unparseable balance counts as not enough; an equal balance is
               // enough, e.g. balance "100.00" against totalPrice 100 gives true.
               val walletEnoughAmountTransfer = wallet?.balance?.let {
                  val balance = it.toBigDecimalOrNull() ?: return@let false
                  // Going through toString lets BigDecimal parse the price's text rather than its
                  // binary value.
                  return@let !(balance < BigDecimal(t2.totalPrice.toString()))

               } ?: false

               // Looks for a bank flagged default; if the wallet or its banks are null, find is
               // never reached and the value comes from isNotNull on null.
               val hasPrimaryVisa = wallet?.banks?.find { it.isDefault }.isNotNull()

               ScreenAction.WalletState(
                  state = WalletResponseState(
                     response = response,
                     isBalanceEnoughAmountTransfer = walletEnoughAmountTransfer,
                     isWalletAccountReady = isWalletReady,
                     hasPrimaryVisa = hasPrimaryVisa
                  )
               )
            }
         }
         1 -> {
            t1 as LceStateGeneric<List<Customer>, String>
            t2 as ShoppingCart

            // Uses the ScreenAction from go.ordering, not the imported go.orderdetail one, pairing
            // the loaded customers with the cart's customer.
            return go.ordering.ScreenAction.CustomersState(t1, t2.customer)
         }
         2 -> {
            t1 as Profile
            // Returns a copy of the profile whose cards are the unchecked second value.
            t1.copy(cards = t2 as List<Nothing>)
         }
         3 -> {
            t1 as LceStateGeneric<*, *>
            t2 as Deeplink
            // Content of the load state is cast unchecked to a list and bundled with the deeplink.
            Games((t1).asContent() as List<Nothing>, t2)
         }
         4 -> {
            t1 as LceStateGeneric<*, *>
            t2 as UserAgeValidationState
            return (t1).asContent() to t2
         }
         5 -> {
            t1 as Unit
            t2 as ShippingMethodUi
            return DeliverRestrictionDialogPositiveButton(t2)
         }
         else -> {
            // Every variant not matched above, negative ones included, lands in this branch.
            t1 as BigDecimal
            t2 as Int
            return PaymentMethodCheck(t1, t2)
         }
      }
   }
}
