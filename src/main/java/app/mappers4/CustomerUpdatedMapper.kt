/*
 * Singleton function that wraps an LCE state for a single Customer in
 * DeliveryAction.CustomerUpdated, passing the state on unchanged whatever stage it is in.
 */
package app.mappers4

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryAction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

object CustomerUpdatedMapper :  (LceStateGeneric<Customer, Throwable>) -> DeliveryAction {

   override fun invoke(state: LceStateGeneric<Customer, Throwable>): DeliveryAction {
      return DeliveryAction.CustomerUpdated(state)
   }
}
