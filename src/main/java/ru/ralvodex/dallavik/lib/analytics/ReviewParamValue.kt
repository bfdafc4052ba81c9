/*
 * Review values STAR and BTN, each paired with its lowercase parameter string.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class ReviewParamValue(val paramName: String) {
    STAR("star"),
    BTN("btn")
}
