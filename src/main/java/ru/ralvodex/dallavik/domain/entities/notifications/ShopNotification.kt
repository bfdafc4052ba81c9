/*
 * Shop notification holding a time, title, message, action and price; every field is required and
 * non-null.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import org.threeten.bp.ZonedDateTime

data class ShopNotification(
        val id: String,
        val at: ZonedDateTime,
        val title: String,
        val message: String,
        val action: ShopAction,
        val price: ShopPrice
)
