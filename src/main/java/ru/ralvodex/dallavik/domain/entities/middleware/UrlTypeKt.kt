/*
 * Maps a nullable code to UrlType: 0 gives URL, 1 gives DEEPLINK, and null or any other number
 * gives NONE.
 */
@file:JvmName("UrlTypeKt")

package ru.ralvodex.dallavik.domain.entities.middleware

fun Int?.toUrlType(): UrlType =
    when(this) {
        0 -> UrlType.URL
        1 -> UrlType.DEEPLINK
        else -> UrlType.NONE
    }
