/*
 * Merges pairs of RxJava stream values into actions or derived values, with the branch fixed by
 * the kind given at construction. Each branch casts t1 and t2 to the types it expects, and a wrong
 * type throws ClassCastException. Some branches build domain flags, such as the wallet check in
 * kind 1. Others pass one input through while the other serves only as a trigger, or pair the
 * inputs unchanged.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.CheckingExistingProductBucket
import go.ordering.ScreenAction
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.containsAlcohol
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateCard
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.UpdateKDPayState
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ShippingMethodDialogSelected
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import utils.WalletResponseState

/** Combines two stream values into an action or derived value, chosen by [kind]. */
class PairCombiner(private val kind: Int) : BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            // lceState checks only that t1 is an LceStateGeneric. The generic arguments are left
            // unchecked.
            0 -> CheckingExistingProductBucket(lceState(t1), t2 as Boolean)
            1 -> {
                val result = t1 as WalletAccountResult
                val cart = t2 as ShoppingCart
                // isReady is true only for READY. In the next step, a missing wallet, a missing
                // balance or a balance string that does not parse as a number gives false, while
                // "150.00" against a cart total of 120 gives true because compareTo returns 1.
                val isReady = result.response == WalletAccountResponse.READY
                // Balance covers the cart total
                val isBalanceEnough = result.wallet?.balance?.toBigDecimalOrNull()
                    ?.let { it.compareTo(cart.totalPrice?.amount) >= 0 } ?: false
                // firstOrNull yields null when the wallet or its banks are absent, or when no bank
                // is flagged default. The flag is taken from whether that result is null.
                val hasDefaultBank = result.wallet?.banks?.firstOrNull { it.isDefault }.isNotNull()
                // The four values go in this order: response, balance check, ready check,
                // default-bank check.
                ScreenAction.WalletState(
                    WalletResponseState(result.response, isBalanceEnough, isReady, hasDefaultBank)
                )
            }
            2 -> (t1 as Card).run {
                (t2 as Profile).run { UpdateCard(t1, t2) }
            }
            // The state and the Boolean are paired unchanged for the consumer to split.
            3 -> (t1 as LceStateGeneric<*, *>).run {
                (t2 as Boolean).run { t1 to t2 }
            }
            4 -> (t1 as UserInfo).run {
                (t2 as Boolean).run { UpdateKDPayState(t1, t2) }
            }
            // The Unit only triggers the step, and the state passes through as it is.
            5 -> (t1 as LceStateGeneric<*, *>).run {
                t2 as Unit
                t1
            }
            6 -> (t1 as Unit).run {
                (t2 as ShoppingCart).run {
                    // A cart with no shipping method passes a null type to the action.
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.ProductQuantityIncremented(
                        shippingMethod?.type
                    )
                }
            }
            // The state is discarded and only the Int from t2 is emitted.
            7 -> (t1 as LceStateGeneric<*, *>).run { t2 as Int }
            // The Unit is only a trigger, and the pair from t2 is emitted unchanged.
            8 -> (t1 as Unit).run { t2 as Pair<*, *> }
            // Kind 9 and the default branch take the same input types. Kind 9 reduces the cart to
            // its containsAlcohol result, while the default branch passes the whole cart to a
            // different ShippingMethodDialogSelected class.
            9 -> (t1 as ShippingMethodUi).run {
                (t2 as ShoppingCart).run { ShippingMethodDialogSelected(t1, t2.containsAlcohol()) }
            }

            else -> (t1 as ShippingMethodUi).run {
                (t2 as ShoppingCart).run {
                    ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingMethodDialogSelected(t1, t2)
                }
            }
        }
    }

    /** Casts [value] to the [LceStateGeneric] type the receiving constructor expects. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> lceState(value: Any): T = (value as LceStateGeneric<*, *>) as T
}
