/*
 * Pairs a shop action type with its optional button label and URL.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

data class ShopAction (
        val type: ShopActionType,
        val buttonName: String?,
        val url: String?
)
