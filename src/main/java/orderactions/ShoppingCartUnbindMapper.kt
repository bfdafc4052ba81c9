package orderactions

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction

/**
 * Helper mapper to wrap state and payment methods to domain update class
 *
 * @property message value carried by the content state
 */
@Suppress("UNCHECKED_CAST")
class ShoppingCartUnbindMapper(
    private val message: String
): (Any) -> Any {
    /**
     * Returns an Observable of two cart actions in fixed order: first the unbind content carrying
     * message, then the updated payment methods.
     */
    override fun invoke(t: Any): Any {
        val paymentMethods = t as List<PaymentMethod>
        return Observable.just(
            ShoppingCartDetailAction.CardUnbinded(LceStateGeneric.Content(message)),
            ShoppingCartDetailAction.PaymentMethodsUpdated(paymentMethods))
    }
}
