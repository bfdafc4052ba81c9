package ru.ralvodex.dallavik.data.network.models.sale

/**
 * One page of the weekly catalogue: its number and picture address (blank when there is none).
 */
data class PictureNM(
    val pic_number: Int,
    val pic_url: String?
)
