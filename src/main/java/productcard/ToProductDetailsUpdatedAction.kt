/*
 * Turns a product detail state, typed by ProductDetail and Throwable, into a
 * ProductCardAction.ProductDetailsUpdated action that carries the state unchanged.
 */
package productcard

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardAction

class ToProductDetailsUpdatedAction : (LceStateGeneric<ProductDetail, Throwable>) -> ProductCardAction {

    override fun invoke(state: LceStateGeneric<ProductDetail, Throwable>): ProductCardAction {
        return ProductCardAction.ProductDetailsUpdated(state)
    }

    /**
     * Stateless, so one shared instance is enough.
     */
    companion object {
        val instance =
            ToProductDetailsUpdatedAction()
    }
}
