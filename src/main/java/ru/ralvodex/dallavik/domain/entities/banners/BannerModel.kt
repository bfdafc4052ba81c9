/*
 * Describes one banner's content, styling, link target, priority and closability.
 */
package ru.ralvodex.dallavik.domain.entities.banners

import ru.ralvodex.dallavik.domain.entities.middleware.UrlType

/**
 * urlType defaults to NONE, but later parameters have no defaults, so omitting it needs named
 * arguments.
 */
data class BannerModel(
    val id: Int,
    val name: String,
    val text: String?,
    val textColor: String?,
    val image: String?,
    val displayNext: BannerChangeStrategy,
    val priority: Int,
    val urlType: UrlType = UrlType.NONE,
    val url: String?,
    val isClosable: Boolean
)
