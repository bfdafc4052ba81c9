/*
 * Turns a Customer into a DeliveryContact. The title is the customer's full name, and the subtitle
 * joins the formatted phone and the email with a bullet between them. The original Customer is
 * kept as the third field.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen.DeliveryContact

class CustomerToDeliveryContactTransformerImpl @Inject constructor(
  resourceReader: ResourceReader,
  private val phoneFormatter: PhoneFormatter
) : CustomerToDeliveryContactTransformer {
  /**
   * Read from resources once at construction and reused on every call.
   */
  private val bullet = resourceReader.getString(R.string.circle_bullet)

  override fun invoke(customer: Customer): DeliveryContact =
      DeliveryContact(
          customer.fullName,
          "${phoneFormatter(customer.phone)} $bullet ${customer.email}",
          customer
      )

}
