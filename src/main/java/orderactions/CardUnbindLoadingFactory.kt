package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction

/**
 * Helper factory to produce update class
 *
 * @property message value passed to the loading state
 */
class CardUnbindLoadingFactory(
    private val message: String
): () -> Any {
    /**
     * Builds a new action on each call, with message in the loading state.
     */
    override fun invoke(): Any {
        return OrderDetailAction.CardUnbinded(LceStateGeneric.Loading(message))
    }
}
