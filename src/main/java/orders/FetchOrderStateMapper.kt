/*
 * Wraps a fetched order state as FetchOrderState with its content cast to GoOrder. Erasure means a
 * wrong content type fails only where the content is read.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.shop.go.Action

object FetchOrderStateMapper: (LceStateGeneric<*, *>) -> Action {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(orderState: LceStateGeneric<*, *>): Action {
        return Action.FetchOrderState(orderState as LceStateGeneric<GoOrder, Throwable>)
    }
}
