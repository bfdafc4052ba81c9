/*
 * Loyalty level display data: a name, a text colour and two image URLs, all nullable, with
 * snake_case names and no Json annotations.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class LoyaltyLevelNM(
    val name: String?,
    val text_color: String?,
    val background_image_url: String?,
    val left_down_image_url: String?
)
