/*
 * Defines fixed partner names as constants, for comparison with a shop partner's name.
 */
@file:JvmName("ShopConstantKt")

package ru.ralvodex.dallavik.domain.entities.shops

const val SHOP_PARTNER_BARAKA_NAME: String = "BARAKA"
const val SHOP_PARTNER_VICTORY: String = "Победа"
const val SHOP_PARTNER_FAMILY_NAME: String = "Семья"
