package ru.ralvodex.dallavik.data.network.models.middleware

/**
 * Every field except TransitionUrl may be null; TransitionUrl becomes "" when omitted from the
 * constructor call. IsShow tells whether the popup is to be shown now; a missing flag means no.
 */
data class MiddlewarePopupResponseNM (
    val PopupId: String?,
    val Heading: String?,
    val Description: String?,
    val ImageUrl: String?,
    val ButtonText: String?,
    val TransitionUrl: String = "",
    val UrlType: Int?,
    val IsShow: Boolean = false
)
