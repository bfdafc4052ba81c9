/*
 * Converts order package settings between the network and domain forms. The numeric minPackage
 * flag is turned into a Boolean and back, and missing text is filled with empty strings on the way
 * in.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import ru.ralvodex.dallavik.data.network.models.shoppingcart.OrderPackageNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OrderPackage

/**
 * Only exactly 1 counts as a true minPackage, so 0, 2 or any other value gives false. A null
 * orderPackageProduct still yields a product object with every field empty.
 */
internal fun OrderPackageNM.toDomainModel() = OrderPackage(
    active = active,
    bannerText = bannerText,
    minPackage = minPackage == 1,
    description = description.orEmpty(),
    orderPackageProduct = OrderPackage.OrderPackageProduct(
        id = orderPackageProduct?.id ?: "",
        xmlId = orderPackageProduct?.xmlId ?: "",
        name = orderPackageProduct?.name ?: "",
        url = orderPackageProduct?.url ?: "",
        price = orderPackageProduct?.price ?: ""
    )
)

/**
 * minPackage goes back as 1 or 0, so a received value such as 2 returns as 0. Product fields
 * emptied on the way in are sent as empty strings rather than null.
 */
internal fun OrderPackage.toNetworkModel() = OrderPackageNM(
    active = active,
    bannerText = bannerText,
    minPackage = if (minPackage) 1 else 0,
    description = description,
    orderPackageProduct = OrderPackageNM.OrderPackageProductNM(
        id = orderPackageProduct.id,
        xmlId = orderPackageProduct.xmlId,
        name = orderPackageProduct.name,
        url = orderPackageProduct.url,
        price = orderPackageProduct.price
    )
)
