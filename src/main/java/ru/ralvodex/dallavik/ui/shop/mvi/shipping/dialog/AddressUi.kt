/*
 * Pairs an address's display text with the domain Address it represents.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address

data class AddressUi(
    val text: String,
    val address: Address
)
