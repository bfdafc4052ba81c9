/*
 * Copies the total price and item count from the network cart summary into the domain
 * ShoppingCartInfo unchanged.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import models.shoppingcart.ShoppingCartInfoNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartInfo

fun ShoppingCartInfoNM.toDomainModel() = ShoppingCartInfo(
    totalPrice = totalPrice,
    itemsCount = itemsCount
)
