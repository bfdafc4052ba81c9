package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import java.math.BigDecimal
import models.shoppingcart.ShippingMethodNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingMethodsRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingMethodsResponseNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingMethodDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

fun ShippingMethodNM.toDomainModel() = ShippingMethod(
    type = type.toShippingMethodType(),
    name = name,
    price = BigDecimal(price.toString()),
    isAvailable = isAvailable ?: true,
    dictionary = dictionary,
    assemblyPrice = assemblyPrice.toBigDecimal()
)

fun ShippingMethodDB.toDomainModel() = ShippingMethod(
    type = type,
    name = name,
    price = price,
    isAvailable = isAvailable,
    dictionary = dictionary?.toMap(),
    assemblyPrice = assemblyPrice ?: BigDecimal.ZERO
)

fun ShippingMethod.toDB() = ShippingMethodDB(
    type = type,
    name = name,
    price = price,
    isAvailable = isAvailable,
    dictionary = dictionary?.toDictionary(),
    assemblyPrice = assemblyPrice
)

fun String.toShippingMethodType(): ShippingMethodType {
    // Matching is exact, so any other string, including "Courier" or "", becomes NONE.
    return when (this) {
        "courier" -> ShippingMethodType.COURIER
        "express" -> ShippingMethodType.EXPRESS
        "self" -> ShippingMethodType.SELF
        else -> ShippingMethodType.NONE
    }
}

fun ShippingMethodsResponseNM.toDomainModel() = items.map { it.toDomainModel() }

fun ShippingMethodType.toShippingMethodsRequest(): ShippingMethodsRequestNM {
    val methodType = when (this) {
        ShippingMethodType.COURIER -> "courier"
        ShippingMethodType.EXPRESS -> "express"
        ShippingMethodType.SELF -> "self"
        // NONE is requested as "courier", so an unknown type string mapped in and back out is sent
        // as "courier".
        ShippingMethodType.NONE -> "courier"
    }
    return ShippingMethodsRequestNM(methodType)
}

fun ShippingMethodDB.Dictionary.toMap(): Map<String, String> {
    // associateBy keeps the last value for a repeated field name, so items ("a","1") and ("a","2")
    // give {a=2}.
    return this.items.associateBy({ it.fieldName }, { it.value })
}

fun Map<String, String>.toDictionary(): ShippingMethodDB.Dictionary {
    return ShippingMethodDB.Dictionary(this.map { ShippingMethodDB.DictionaryItem(it.key, it.value) })
}
