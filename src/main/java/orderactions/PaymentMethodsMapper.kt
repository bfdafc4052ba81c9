package orderactions

import io.reactivex.Observable

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction

/**
 * Helper mapper to wrap payment methods to domain update class
 */
@Suppress("UNCHECKED_CAST")
object PaymentMethodsMapper: (Any) -> Any {
    /**
     * Wraps the single action in an Observable, the same return shape as
     * CardUnbindedWithMethodsMapper.
     */
    override fun invoke(t: Any): Any {
        val paymentMethods = t as List<PaymentMethod>
        return Observable.just(
            OrderDetailAction.PaymentMethodsUpdated(paymentMethods))
    }
}
