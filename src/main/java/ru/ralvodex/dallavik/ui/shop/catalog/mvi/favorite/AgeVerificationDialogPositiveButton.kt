/*
 * ScreenAction routed to processAgeVerificationDialogPositiveButton. Its shippingMethod may be
 * null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

data class AgeVerificationDialogPositiveButton(
    val shippingMethod: ShippingMethodType?
) : ScreenAction()
