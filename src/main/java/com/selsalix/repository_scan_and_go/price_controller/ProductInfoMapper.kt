package com.selsalix.repository_scan_and_go.price_controller

import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductPriceResponseNM

/**
 * The price answer carries no shop, so shopId stays unset.
 */
internal fun ProductPriceResponseNM.toProductInfo(): ProductInfo = ProductInfo(
    id = productId,
    name = name,
    price = price,
    unit = unit,
    originalPrice = originalPrice
)
