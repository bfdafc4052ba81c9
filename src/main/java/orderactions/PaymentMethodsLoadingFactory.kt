/*
 * Builds a fresh PaymentMethodsStateUpdated action that holds a loading state with no arguments,
 * and takes no input.
 */
package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction

/**
 * Helper mapper to produce loading update class
 */
@Suppress("UNCHECKED_CAST")
object PaymentMethodsLoadingFactory: () -> Any {
    override fun invoke(): Any {
        // A new action object is created on every call; none is reused.
        return OrderDetailAction.PaymentMethodsStateUpdated(LceStateGeneric.Loading())
    }
}
