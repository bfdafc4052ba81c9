/*
 * One title and value pair of shipping information, both plain strings.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity

data class ShippingInfoItem(
    val title: String,
    val value: String
)
