/*
 * Lists the replacement choices, each with a fixed integer code read through type.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

enum class ReplacementOptionType(private val code: Int) {
    NO_CHANGE(33064),
    CONFIRM_BY_PHONE_NO_CHANGE(33065),
    CONFIRM_BY_PHONE_CHANGE(33066),
    CHANGE(33067);

    val type: Int
        get() = code
}
