/*
 * Wraps an order-evaluation state as OrderEvaluated with its content cast to OrderEvaluation; the
 * cast checks only the outer type at runtime.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.shop.go.Action

object OrderEvaluatedMapper: (LceStateGeneric<*, *>) -> Action {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(evalOrderState: LceStateGeneric<*, *>): Action {
        return Action.OrderEvaluated(evalOrderState as LceStateGeneric<OrderEvaluation, Throwable>)
    }
}
