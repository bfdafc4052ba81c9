/*
 * Ad item with a required numeric id. Its title, description and image URL can be null.
 */
package ru.ralvodex.dallavik.data.network.models.ads

data class AdNM(
    val id: Long,
    val title: String?,
    val description: String?,
    val image_url: String?
)
