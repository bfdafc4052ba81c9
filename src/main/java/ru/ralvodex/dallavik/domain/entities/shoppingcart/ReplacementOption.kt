/*
 * Describes a replacement choice as text fields, plus an Int? to event name mapper matched against
 * ReplacementOptionType codes.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class ReplacementOption(
    val type: String,
    val description: String,
    val minPackage: Boolean
)

/**
 * Null, or any value other than the four option codes, falls through to else.
 */
internal fun Int?.toEvent() : String {
    return when(this) {
        ReplacementOptionType.NO_CHANGE.type -> "no_change_remove_goods"
        ReplacementOptionType.CONFIRM_BY_PHONE_NO_CHANGE.type -> "confirm_by_phone_remove_goods"
        ReplacementOptionType.CONFIRM_BY_PHONE_CHANGE.type -> "confirm_by_phone_change"
        ReplacementOptionType.CHANGE.type -> "change"
        else -> ""
    }
}
