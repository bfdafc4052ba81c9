/*
 * Pairs a parsed Deeplink with its raw link; morphToReal re-parses pending links through
 * toLinkMapper.
 */
package ru.ralvodex.dallavik.domain.entities

data class DeeplinkData(
    val deeplink: Deeplink,
    val link: String
) {
    fun morphToReal(): DeeplinkData {
        return if (deeplink is Deeplink.PendingLink) {
            DeeplinkData(link.toLinkMapper(), link)
        } else this
    }
}
