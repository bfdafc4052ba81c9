/*
 * Combines two upstream values into one screen event or action as an RxJava BiFunction, with the
 * kind fixed at construction choosing what is built. Each branch casts both inputs to the types it
 * expects, so an instance paired with streams of other types throws ClassCastException on the
 * first emission.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.OpenOnboarding
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateWallet
import ru.ralvodex.dallavik.ui.gaming.mvi.home.UpdateGamesState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel

class DispatchingBiFunction(
    @JvmField val kind: Int
) : BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        when (kind) {
            // Kind 0 unboxes both values as Boolean flags in argument order.
            0 -> return OpenOnboarding(t1 as Boolean, t2 as Boolean)

            1 -> return UpdateWallet(
                t1 as WalletAccountResult,
                t2 as VersionInfo
            )
            2 -> return UpdateGamesState(
                t1 as LceStateGeneric<List<GameModel>, String>,
                t2 as Deeplink
            )
            else -> {
                // Every kind other than 0, 1 and 2 lands here, for example kind 7; a cart whose
                // shippingMethod is null passes null as the second value.
                return ScreenAction.ProductIncrementEvent(
                    t1 as ProductItem,
                    (t2 as ShoppingCart).shippingMethod?.type
                )
            }
        }
    }
}
