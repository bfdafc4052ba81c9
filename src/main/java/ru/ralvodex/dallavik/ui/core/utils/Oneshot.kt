package ru.ralvodex.dallavik.ui.core.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wrapper for other data that can only be read once.
 * Makes sure that the data is read once and only once.
 */
data class Oneshot<out T>(
  private val _value: T? = null
) {

  private val unread = AtomicBoolean(true)

  fun getValue(): T? {
    // compareAndSet lets exactly one caller, even across threads, get the value; every later call
    // returns null.
    if (unread.compareAndSet(true, false)) {
      return _value
    } else {
      return null
    }
  }

  /**
   * Reads the value without marking it as read.
   */
  fun getPoke(): T? {
    return _value
  }

  val isSet: Boolean
    get() = unread.get()

}
