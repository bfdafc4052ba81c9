package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer

/**
 * Action that carries a list of Customer entries, wrapped in an LceStateGeneric that has String as
 * its second type.
 */
data class CustomerHistoryUpdated(val customers: LceStateGeneric<List<Customer>, String>) : Action()
