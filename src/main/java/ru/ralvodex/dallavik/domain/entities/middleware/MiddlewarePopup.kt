/*
 * Describes a popup's heading, text, image, button and link, with the link's UrlType; Closable
 * defaults to true.
 */
package ru.ralvodex.dallavik.domain.entities.middleware

data class MiddlewarePopup(
    val PopupId: String,
    val Heading: String,
    val Description: String,
    val ImageUrl: String,
    val ButtonText: String,
    val TransitionUrl: String,
    val UrlType: UrlType,
    val Closable: Boolean = true
)
