package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.go.Action

object PaymentMethodsStateMapper : (LceStateGeneric<*, *>) -> Action {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paymentMethodsState: LceStateGeneric<*, *>): Action {
        // Content must be a list of PaymentMethod; erasure means the cast cannot verify it at
        // runtime.
        return Action.PaymentMethodsState(paymentMethodsState as LceStateGeneric<List<PaymentMethod>, Throwable>)
    }
}
