/*
 * Review type values whose parameter strings are the words true and false.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class ReviewTypeValue(val paramName: String) {
    TRUE("true"),
    FALSE("false")
}
