/*
 * Treats a product as weighed when its unit matches either kilogram spelling.
 */
package calsalio

const val UNIT_KG_FROM_BACKEND = "KG"
const val UNIT_KG_AFTER_SCAN = "кг."

fun ProductBucketItem.isWeight() = unit == UNIT_KG_AFTER_SCAN || unit == UNIT_KG_FROM_BACKEND
