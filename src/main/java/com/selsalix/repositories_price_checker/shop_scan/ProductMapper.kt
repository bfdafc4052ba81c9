package com.selsalix.repositories_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.Product
import kotlin.math.ceil
import ru.ralvodex.dallavik.data.network.models.sag.SAGProductPriceResponseNM

/**
 * barcode is the code as scanned (a weighed product's code still holds its weight digits), shopId
 * the shop it was checked in. The discount is rounded up to whole percent, as in the bucket items.
 */
internal fun SAGProductPriceResponseNM.toDomain(barcode: String, shopId: String): Product = Product(
    id = productId,
    shopId = shopId,
    name = name,
    price = price,
    unit = unit,
    originalPrice = originalPrice,
    barcode = barcode,
    discount = discount?.let { ceil(it).toInt() },
    isAlcohol = isAlcohol,
    isMarked = isMarked
)
