/*
 * Another stateless callback object whose invocation has no effect.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object NoOpUrlSnackbarAction: () -> Unit {
  override fun invoke() = Unit
}
