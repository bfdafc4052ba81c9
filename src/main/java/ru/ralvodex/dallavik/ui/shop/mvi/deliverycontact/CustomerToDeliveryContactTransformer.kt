package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen.DeliveryContact

/**
 * Extends a function type, so an implementation can be called directly as transformer(customer).
 */
interface CustomerToDeliveryContactTransformer : (Customer) -> DeliveryContact
