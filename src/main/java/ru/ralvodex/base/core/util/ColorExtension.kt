package ru.ralvodex.base.core.util

import android.graphics.Color

/**
 * Превращает color как строку в число.
 */
fun getColor(color: String): Int {
    // Any string parseColor rejects, such as an empty one, gives black.
    val t = Color.BLACK
    return try {
        Color.parseColor(color)
    } catch (exception: Exception) {
        t
    }
}
