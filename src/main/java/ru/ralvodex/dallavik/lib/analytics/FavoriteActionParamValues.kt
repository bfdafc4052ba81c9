/*
 * Favorite action values, each paired with the string sent as parameter.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class FavoriteActionParamValues(val paramName: String) {
    ADD("add"),
    REMOVE("remove")
}
