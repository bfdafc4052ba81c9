/*
 * Banner model with no @Json names, so JSON keys must match these PascalCase property names
 * exactly.
 */
package ru.ralvodex.dallavik.data.network.models.banners

/**
 * Every field is nullable, so absent or null keys read as null.
 */
data class BannerNM(
        val Id: Int?,
        val Name: String?,
        val Text: String?,
        val TextColor: String?,
        val Image: String?,
        val DisplayNumber: Int?,
        val Priority: Int?,
        val DisplayNext: Int?,
        val DeeplinkPath: String?,
        val UrlType: Int?,
        val IsClosable: Int?)
