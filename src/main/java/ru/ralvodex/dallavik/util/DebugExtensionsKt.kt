/*
 * Inline helpers that report unexpected nulls or failed checks through Timber at error level and
 * pass values through unchanged.
 */
package ru.ralvodex.dallavik.util

import timber.log.Timber

inline fun <T> T?.alsoLogIfNull(message: String): T? {
  this ?: Timber.e(message)
  return this
}

inline fun <T> throwInDebug(throwable: Throwable, defaultValue: T): T {
  Timber.e(throwable)
  return defaultValue
}

inline fun runInDebug(lazyMessage: () -> Any) {}

inline fun checkInDebug(lazyCheck: () -> Boolean, lazyMessage: () -> Any) {

}

/**
 * lazyMessage is evaluated only when value is false.
 */
inline fun checkOrLog(value: Boolean, lazyMessage: () -> Any) {
  if (!value) {
    Timber.e(lazyMessage().toString())
  }
}
