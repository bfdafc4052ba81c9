/*
 * Exit-way values, each paired with the lowercase string sent as parameter.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class ExitWayParamValues(val paramName: String) {
    SAVE("save"),
    SKIP("skip"),
    ELSE("else")
}
