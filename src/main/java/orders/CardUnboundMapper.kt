/*
 * Casts a generic state to a state with String content for CardUnbound; erasure leaves the type
 * arguments unchecked at runtime.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.go.Action

object CardUnboundMapper : (LceStateGeneric<*, *>) -> Action {
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(orderState: LceStateGeneric<*, *>): Action {
        return  Action.CardUnbound(orderState as LceStateGeneric<String, Throwable>)
    }
}
