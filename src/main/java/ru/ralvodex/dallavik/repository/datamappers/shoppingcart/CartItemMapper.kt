/*
 * Converts cart items between the domain CartItem, the network CartItemsNM and the database
 * CartItemDB, delegating unit and price conversion to the catalog mappers. Only the database form
 * carries a shop id, which the caller supplies when saving.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import models.shoppingcart.CartItemsNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CartItemDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDB
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toProductPriceDomainModel

/**
 * shopId is the only value not taken from the CartItem; positional arguments must follow the
 * CartItemDB constructor order.
 */
internal fun CartItem.toDB(shopId: Int): CartItemDB {
    return CartItemDB(
        id,
        shopId,
        productId,
        name,
        cartProductUnit.toDB(),
        image,
        quantity,
        price.toDB(),
        isAvailable,
        isAlcohol
    )
}

/**
 * quantity is converted to BigDecimal through its string form, so its text must parse as a number
 * or toBigDecimal throws NumberFormatException; a null isAlcohol becomes false.
 */
internal fun CartItemsNM.toDomainModel(): CartItem {
    return CartItem(
        id,
        productId,
        name,
        cartProductUnit.toDomainModel(),
        image,
        quantity.toString().toBigDecimal(), // weird :|
        price.toProductPriceDomainModel(),
        isAvailable,
        isAlcohol ?: false
    )
}

/**
 * The row's itemId becomes the domain id, and the shop id stored with the row is not carried into
 * CartItem.
 */
internal fun CartItemDB.toDomainModel(): CartItem {
    return CartItem(
        id = itemId,
        productId = productId,
        name = name,
        cartProductUnit = this.cartProductUnit.toDomainModel(),
        image = image,
        quantity = quantity,
        price = this.price.toProductPriceDomainModel(),
        isAvailable = isAvailable,
        isAlcohol = isAlcohol
    )
}
