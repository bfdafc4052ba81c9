package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction

/**
 * Helper mapper to wrap throwable to domain update class
 *
 * @property message value passed along with the error state
 */
@Suppress("UNCHECKED_CAST")
class CardUnbindErrorMapper(
    private val message: String
): (Any) -> Any {
    /**
     * Input that is not a Throwable throws ClassCastException. The message goes into the error
     * state with the throwable.
     */
    override fun invoke(t: Any): Any {
        val throwable = t as Throwable
        return OrderDetailAction.CardUnbinded(LceStateGeneric.Error(throwable, message))
    }
}
