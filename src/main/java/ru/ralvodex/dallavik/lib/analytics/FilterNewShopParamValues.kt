/*
 * Shop filter values, each paired with the lowercase string sent as parameter.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class FilterNewShopParamValues(val paramName: String) {
    ALL("all"),
    SPAR("spar"),
    PARTNER("partner")
}
