package ru.ralvodex.dallavik.data.network.models.middleware

/**
 * Every field except TransitionUrl may be null; TransitionUrl becomes "" when omitted from the
 * constructor call.
 */
data class MiddlewarePopupResponseNM (
    val PopupId: String?,
    val Heading: String?,
    val Description: String?,
    val ImageUrl: String?,
    val ButtonText: String?,
    val TransitionUrl: String = "",
    val UrlType: Int?
)
