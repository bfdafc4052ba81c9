/*
 * Holds one extra card attribute as a key/value pair, both nullable.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.card

data class ExtendedAttributeX(
    val key: String?,
    val value: String?
)
