@file:JvmName("PicassoCallbackKt")

package ru.ralvodex.dallavik.ui.core.utils

import com.squareup.picasso.Callback

/**
 * Creates a Picasso [Callback] that calls [success] or [error].
 */
fun picassoActions(
  success: () -> Unit,
  error: (e: Exception?) -> Unit
): Callback = object: Callback {
  override fun onSuccess()  = success()
  // A null exception is passed to error unchanged.
  override fun onError(e: Exception?) = error(e)
}

/**
 * Creates a Picasso [Callback] that only reports errors to [error].
 */
fun picassoActionError(
  error: (e: Exception?) -> Unit
): Callback = object: Callback {
  // Success is ignored; only failures reach the caller.
  override fun onSuccess()  = Unit
  override fun onError(e: Exception?) = error(e)
}
