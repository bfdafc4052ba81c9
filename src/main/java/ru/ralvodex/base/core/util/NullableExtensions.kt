/*
 * Null checks as extension calls, usable on any nullable receiver.
 */
package ru.ralvodex.base.core.util

fun <T> T?.isNotNull(): Boolean {
    return this != null
}

fun <T> T?.isNull(): Boolean {
    return this == null
}
