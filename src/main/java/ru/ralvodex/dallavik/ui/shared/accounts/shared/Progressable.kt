package ru.ralvodex.dallavik.ui.shared.accounts.shared

import java.io.Serializable

/**
 * A model together with a flag telling whether it is still loading.
 */
data class Progressable<T>(val model: T, val loading: Boolean) : Serializable {
  companion object {
    /**
     * For content that is already available, so loading is false.
     */
    fun <T> content(model: T) = Progressable(model, false)
  }
}
