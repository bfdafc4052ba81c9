/*
 * Clears the model only while its current link is still of reified type T; otherwise logs a
 * warning.
 */
package ru.ralvodex.dallavik.domain.deeplinks

import timber.log.Timber

inline fun <reified T> clearRootDeeplink(model: DeeplinksModel) {
  val now = model.deeplinks().deeplink
  if (now !is T) {
    Timber.w("Deeplink has already changed (current = ${now::class.java} vs required ${T::class.java})")
    return
  }
  model.clear()
}
