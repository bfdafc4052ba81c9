@file:JvmName("SingleEventKt")

package ru.ralvodex.dallavik.ui.core.utils

/**
 * convert T to [SingleEvent] data class.
 */
fun <T> T.toSingleEvent(): SingleEvent<T> = SingleEvent(this)
