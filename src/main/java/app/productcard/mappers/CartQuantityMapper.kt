/*
 * Maps product-card streams against the presenter: it converts a loading state for the UI, or
 * finds the quantity in the cart of the product shown.
 */
package app.productcard.mappers

import io.reactivex.functions.Function
import java.math.BigDecimal
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardPresenter

class CartQuantityMapper(
        private val presenter: ProductCardPresenter,
        private val index: Int
):Function<Any, Any> {
    override fun apply(t: Any): Any = when(index) {
        0 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
        else -> {
            val list = (t as List<*>)
            // The product id is read from the presenter at each call, preferring productItem's id
            // and otherwise using productId; only the first matching cart item counts.
            val item = list.firstOrNull{ (it as CartItem).productId == (presenter.productItem?.id ?: presenter.productId) } as CartItem?
            item?.quantity ?: BigDecimal.ZERO
        }
    }
}
