/*
 * Swipe values MAIN and SET, each paired with its lowercase parameter string.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class SwipeParamValues(val paramName: String) {
    MAIN("main"),
    SET("set")
}
