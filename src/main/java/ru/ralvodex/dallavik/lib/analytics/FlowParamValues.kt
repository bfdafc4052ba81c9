/*
 * Flow values SIGNUP and FORGOT, each paired with its parameter string.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class FlowParamValues(val paramName: String) {
    SIGNUP("signup"),
    FORGOT("forgot")
}
