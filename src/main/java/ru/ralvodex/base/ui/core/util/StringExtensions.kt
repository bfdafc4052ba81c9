/*
 * Helpers that group, truncate and add non-breaking spaces to strings.
 */
package ru.ralvodex.base.ui.core.util

fun String.divideByCount(divideCount: Int): String {
    // Each full group of divideCount chars gets a trailing space, so "12345678" with 4 becomes
    // "1234 5678" once trim drops the last space.
    return this.replace("(.{$divideCount})".toRegex(), "$0 ").trim()
}

fun String.ellipsizeEnd(maxLength: Int): String {
    return if (this.length > maxLength) {
        this.take(maxLength - 1) + "\u2026"
    } else {
        this
    }
}

fun String.nonBreakableSpaces(): String {
    return replace(" ", "\u00A0")
}
