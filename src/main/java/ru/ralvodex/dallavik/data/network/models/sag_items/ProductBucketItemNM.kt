package ru.ralvodex.dallavik.data.network.models.sag_items

import ru.ralvodex.dallavik.data.network.models.sag.SAGProductPriceResponseNM

/**
 * One line of a Scan & Go bucket: the scanned code, the weight for weighed goods and the product's
 * price card at the moment of scanning. Property names are the JSON keys as written.
 */
data class ProductBucketItemNM(
    val itemId: Long,
    val code: String,
    val weight: Double?,
    val realPrice: SAGProductPriceResponseNM
)
