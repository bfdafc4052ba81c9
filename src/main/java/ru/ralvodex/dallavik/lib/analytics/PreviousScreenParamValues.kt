/*
 * Previous-screen values, each paired with the lowercase string used as parameter.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class PreviousScreenParamValues(val paramName: String) {
    PROFILE("profile"),
    CARD("card"),
    ELSE("else")
}
