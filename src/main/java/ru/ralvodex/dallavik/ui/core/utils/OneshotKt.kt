@file:JvmName("OneshotKt")

package ru.ralvodex.dallavik.ui.core.utils

/**
 * convert T to [Oneshot] data class.
 */
fun <T> T.toOneshot(): Oneshot<T> = Oneshot(this)
