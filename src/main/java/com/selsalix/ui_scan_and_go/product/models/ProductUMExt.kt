/*
 * Adds discount and weight checks to ProductUM, exposed to Java through the ProductUMKt class.
 */
@file:JvmName("ProductUMKt")

package com.selsalix.ui_scan_and_go.product.models

fun ProductUM.isDiscount(): Boolean = this.discountPercent >= 10

fun ProductUM.isWeight(): Boolean = (unit == "кг.") || (unit == "KG")
