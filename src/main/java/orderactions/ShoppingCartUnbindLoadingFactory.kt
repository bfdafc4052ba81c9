package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction

/**
 * Helper factory to produce update class
 *
 * @property message value passed to the loading state
 */
class ShoppingCartUnbindLoadingFactory(
    private val message: String
): () -> Any {
    /**
     * Builds a new cart action on each call, with message in the loading state.
     */
    override fun invoke(): Any {
        return ShoppingCartDetailAction.CardUnbinded(LceStateGeneric.Loading(message))
    }
}
