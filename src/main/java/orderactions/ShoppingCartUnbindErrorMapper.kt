package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction

/**
 * Helper mapper to wrap throwable to domain update class
 *
 * @property message value passed along with the error state
 */
class ShoppingCartUnbindErrorMapper(
    private val message: String
): (Any) -> Any {
    /**
     * Input that is not a Throwable throws ClassCastException. The message goes into the error
     * state with the throwable.
     */
    override fun invoke(t: Any): Any {
        val throwable = t as Throwable
        return ShoppingCartDetailAction.CardUnbinded(LceStateGeneric.Error(throwable, message))
    }
}
