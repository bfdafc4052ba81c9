/*
 * Combines two RxJava stream values into a screen action, with the branch fixed by the kind given
 * at construction. Every branch casts both inputs to the types it expects, so a mismatch throws
 * ClassCastException. Kinds 1, 3 and the default branch use the first value only as a Unit trigger
 * and build the action from the second value.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.ShopSelected
import com.selsalix.ui_price_checker.shop_select.ShopUM
import go.ordering.ScreenAction
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.ui.card.mvi.card.WalletState
import story.pager.ScreenActions

/** Combines two stream values into a screen action, chosen by [kind]. */
class BiActionMapper(private val kind: Int) : BiFunction<Any, Any, Any> {

    override fun apply(o: Any, o2: Any): Any {
        return when (kind) {
            0 -> {
                o as ShopUM
                o2 as Boolean

                // The shop and the Boolean go into ShopSelected in that order.
                ShopSelected(
                    o,
                    o2
                )
            }
            1 -> {
                o as Unit
                // Only the customer of the cart is carried forward. The Unit just marks when the
                // click happened.
                ScreenAction.SelectRecipientClicked((o2 as ShoppingCart).customer)
            }
            // The first value must be an LceStateGeneric and the second a VersionInfo.
            2 -> WalletState(lceState(o), o2 as VersionInfo)
            3 -> {
                o as Unit
                ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.ExpandCollapseUserInfo(o2 as KdPayProfileDetails)
            }
            else -> {
                // This covers every kind other than 0 to 3. The Int from the second stream becomes
                // the argument of ActionStopTimer.
                o as Unit
                ScreenActions.ActionStopTimer(o2 as Int)
            }
        }
    }

    /** Casts [value] to the [LceStateGeneric] type the receiving constructor expects. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> lceState(value: Any): T = (value as LceStateGeneric<*, *>) as T
}
