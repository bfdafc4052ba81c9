/*
 * Two small helpers: a conditional receiver-scoped call and a phone string normaliser.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

inline fun <T> T.runIf(condition: Boolean, block: T.() -> Unit) {
    if (condition)
        block()
}

/**
 * Keeps only digits and plus signs, so "+7 (900) 1-2" gives "+790012" and null gives an empty
 * string.
 */
fun String?.toNormalizedPhone(): String {
    return "[0-9+]".toRegex()
            .findAll(this ?: "")
            .map { it.value }
            .joinToString(separator = "")
}
