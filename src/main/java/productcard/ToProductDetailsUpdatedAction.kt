package productcard

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardAction

/**
 * Wraps a load state in the product-details-updated action; stateless, so reuse instance.
 */
class ToProductDetailsUpdatedAction : (LceStateGeneric) -> ProductCardAction {

    override fun invoke(state: LceStateGeneric): ProductCardAction {
        return ProductCardAction.ProductDetailsUpdated(state)
    }

    companion object {
        val instance =
            ToProductDetailsUpdatedAction()
    }
}
