/*
 * Holds one numbered picture with a URL that may be null.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class Picture (
    val number: Int,
    val url: String?
)
