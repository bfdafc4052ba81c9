/*
 * Wraps a list of pictures; the list itself cannot be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

data class MiddlewareWeeklyCatalogNM(
    val pictures: List<PictureNM>
)
