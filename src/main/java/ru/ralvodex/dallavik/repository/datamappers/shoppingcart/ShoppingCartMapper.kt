/*
 * Converts shopping carts between the network model, the domain ShoppingCart and the database pair
 * of cart row plus item rows. Money values are wrapped in Money over BigDecimal, and nullable
 * flags fall back to false. Coupons are stored in the database as their code strings and rebuilt
 * from them when read back. Writing to the database tags the cart and each item with the given
 * shopId.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import java.math.BigDecimal

import models.shoppingcart.ShoppingCartNM

import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CartItemDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartWithItemsDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Both branches return RUB, so any code, including an unknown one, maps to Currency.RUB.
 */
fun String.toCurrency(): Currency {
    return when (this) {
        "RUB" -> Currency.RUB
        else -> Currency.RUB
    }
}

/**
 * Goes through toString so the BigDecimal keeps the short decimal text: 0.1 becomes 0.1, not the
 * long binary expansion that BigDecimal(Double) would give.
 */
fun Double.toMoney(): Money {
    return Money(BigDecimal(toString()))
}

fun BigDecimal.toMoney(): Money {
    return Money(this)
}

/**
 * Nullable fields stay null when absent. A null deliveryAvailable becomes false. productsLimit and
 * weightLimit are turned into BigDecimal through their string form. minTotalPrice and customer are
 * converted without a null check.
 */
fun ShoppingCartNM.toDomainModel(): ShoppingCart {
    return ShoppingCart(
        id,
        currency = currency.toCurrency(),
        totalPrice = totalPrice?.toMoney(),
        discountTotalPrice = discountTotalPrice?.toMoney(),
        minTotalPrice = minTotalPrice.toMoney(),
        description = description,
        estimatedDelivery = estimatedDelivery,
        deliveryShop = deliveryShop?.toDomainModel(),
        coupons = coupons?.map { it.toCoupon() },
        shippingMethod = shippingMethod?.toDomainModel(),
        replacementOption = replacementOption?.toDomainModel(),
        shippingAddress = shippingAddress?.toDomainModel(),
        shippingDateTime = shippingDateTime?.toDomainModel(),
        items = items?.map { it.toDomainModel() },
        paymentMethod = paymentMethod?.toDomainModel(),
        deliveryAvailable = deliveryAvailable ?: false,
        productsLimit = productsLimit?.let { BigDecimal(it.toString()) },
        shippingPrice = shippingPrice?.toMoney(),
        assemblyPrice = assemblyPrice?.toMoney(),
        weightLimit = weightLimit?.let { BigDecimal(it.toString()) },
        orderPackage = orderPackage?.toDomainModel(),
        customer = customer.toDomainModel()
    )
}

/**
 * Currency is set to RUB whatever the stored row holds. Coupons are rebuilt from their stored code
 * strings. Items come from the relation list, which is not null here.
 */
fun ShoppingCartWithItemsDB.toDomainModel(): ShoppingCart {
    return ShoppingCart(
        shoppingCartDB.shoppingCartId,
        currency = Currency.RUB,
        totalPrice = shoppingCartDB.totalPrice?.toMoney(),
        discountTotalPrice = shoppingCartDB.discountTotalPrice?.toMoney(),
        minTotalPrice = shoppingCartDB.minTotalPrice.toMoney(),
        description = shoppingCartDB.description,
        estimatedDelivery = shoppingCartDB.estimatedDelivery,
        deliveryShop = shoppingCartDB.deliveryShop?.toDomainModel(),
        coupons = shoppingCartDB.coupons?.map(String::toCoupon),
        shippingMethod = shoppingCartDB.shippingMethod?.toDomainModel(),
        replacementOption = shoppingCartDB.replacementOption?.toDomainModel(),
        shippingAddress = shoppingCartDB.shippingAddress?.toDomainModel(),
        shippingDateTime = shoppingCartDB.shippingDateTime?.toDomainModel(),
        items = items.map(CartItemDB::toDomainModel),
        paymentMethod = shoppingCartDB.paymentMethod?.toDomainModel(),
        customer = shoppingCartDB.customer.toDomainModel(),
        deliveryAvailable = shoppingCartDB.deliveryAvailable ?: false,
        productsLimit = shoppingCartDB.productsLimit,
        shippingPrice = shoppingCartDB.shippingPrice?.toMoney(),
        assemblyPrice = shoppingCartDB.assemblyPrice?.toMoney(),
        weightLimit = shoppingCartDB.weightLimit
    )
}

/**
 * shopId fills the row's id column and the cart's own id goes into shoppingCartId. Prices are
 * stored as their BigDecimal amounts, and each coupon is reduced to its code.
 */
fun ShoppingCart.toDB(shopId: Int): ShoppingCartWithItemsDB {
    val shoppingCartDB = ShoppingCartDB(
        id = shopId,
        shoppingCartId = id,
        totalPrice = totalPrice?.amount,
        shippingPrice = shippingPrice?.amount,
        assemblyPrice = assemblyPrice?.amount,
        weightLimit = weightLimit,
        productsLimit = productsLimit,
        discountTotalPrice = discountTotalPrice?.amount,
        minTotalPrice = minTotalPrice.amount,
        description = description,
        estimatedDelivery = estimatedDelivery,
        coupons = coupons?.map(Coupon::code),
        shippingMethod = shippingMethod?.toDB(),
        replacementOption = replacementOption?.toDB(),
        shippingAddress = shippingAddress?.toDB(),
        shippingDateTime = shippingDateTime?.toDB(),
        paymentMethod = paymentMethod?.toDB(),
        deliveryShop = deliveryShop?.toDB(),
        customer = customer.toDB(),
        deliveryAvailable = deliveryAvailable
    )
    // A null item list is stored as an empty list. Each item receives the same shopId as the cart
    // row.
    return ShoppingCartWithItemsDB(
        shoppingCartDB,
        items = items?.map { it.toDB(shopId) } ?: emptyList()
    )
}
