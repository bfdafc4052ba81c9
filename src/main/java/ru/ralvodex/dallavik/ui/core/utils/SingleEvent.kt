package ru.ralvodex.dallavik.ui.core.utils

/**
 * event observe helper can use one result.
 */
data class SingleEvent<out T>(
  private var _value: T? = null
) {
  fun getValue(): T? {
    val result = _value
    // Cleared on first read, so every later call returns null.
    _value = null
    return result
  }
}
