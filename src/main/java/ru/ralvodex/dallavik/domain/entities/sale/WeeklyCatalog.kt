/*
 * Wraps a list of pictures in one data class value.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class WeeklyCatalog(
    val pictures: List<Picture>
)
