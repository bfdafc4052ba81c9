/*
 * Maps pairs of values into screen actions for reactive combine operators. The constructor's
 * selector chooses which pair of types is expected and which action is built. Each branch casts
 * both arguments first, so a pair that doesn't match the selector fails with ClassCastException.
 */
package app.ui.click2

import com.selsalix.ui_price_checker.shop_scan.ProductScanned
import go.sharedcart.ScreenAction
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.ScreenAction.Services
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.AgeVerificationDialogPositiveButton

/**
 * Selectors 0, 1 and 2 have their own branches, and any other value, including a negative one,
 * falls into the age-verification branch.
 */
class CombinedActionMapper(private val selector: Int) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        when (selector) {
            0 -> {
                t1 as String
                t2 as Boolean
                return ProductScanned(t1, t2)
            }
            1 -> {
                t1 as Unit
                t2 as ShoppingCart
                return ScreenAction.ConfirmButton(t2)
            }
            2 -> {
                t1 as Set<String>
                t2 as MarketPlace
                // The "go" service is only shown when the SPAR_20 experiment is active
                val service = t2.services
                    .filter { it.serviceId != MarketPlaceService.ServiceId.go || "SPAR_20" in t1 }
                // copy keeps every other marketplace field and replaces only the filtered service
                // list.
                return Services(t2.copy(services = service))
            }
            else -> {
                t1 as Unit
                t2 as ShoppingCart
                // With no shipping method, the action receives a null type.
                return AgeVerificationDialogPositiveButton(t2.shippingMethod?.type)
            }
        }
    }
}
