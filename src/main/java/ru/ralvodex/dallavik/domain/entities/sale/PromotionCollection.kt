/*
 * Holds a collection's id, two optional URLs, version and creation string.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class PromotionCollection(
    val id: Int,
    val imageUrl: String?,
    val titleUrl: String?,
    val version: Int?,
    val createdAt: String?)
