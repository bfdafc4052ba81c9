package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction

/**
 * Helper mapper to wrap throwable to domain update class
 */
@Suppress("UNCHECKED_CAST")
object PaymentMethodsErrorMapper: (Any) -> Any {
    /**
     * The error state carries only the throwable, with no message, unlike the unbind error
     * mappers.
     */
    override fun invoke(t: Any): Any {
        val throwable = t as Throwable
        return OrderDetailAction.PaymentMethodsStateUpdated(LceStateGeneric.Error(throwable))
    }
}
