/*
 * Action carrying a Customer that overwrites the form's name, phone and email.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

data class CustomerUpdated(val customer: Customer) : Action()
