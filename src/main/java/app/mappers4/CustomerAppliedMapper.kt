/*
 * Stateless function object that wraps a Boolean LCE state, unchanged, in
 * DeliveryAction.CustomerApplied, for use wherever a function of that state is expected.
 */
package app.mappers4

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryAction

object CustomerAppliedMapper :  (LceStateGeneric<Boolean, Throwable>) -> DeliveryAction {

   override fun invoke(state: LceStateGeneric<Boolean, Throwable>): DeliveryAction {
      return DeliveryAction.CustomerApplied(state)
   }
}
