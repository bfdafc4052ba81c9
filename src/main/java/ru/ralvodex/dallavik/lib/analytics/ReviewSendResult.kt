/*
 * Review send outcomes, success or failed, each with the string reported.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class ReviewSendResult(val paramName: String) {
    SUCCESS("success"),
    FAILED("failed")
}
