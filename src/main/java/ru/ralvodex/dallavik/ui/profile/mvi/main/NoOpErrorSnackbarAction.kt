/*
 * A shared callback that does nothing when invoked, returning Unit.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object NoOpErrorSnackbarAction: () -> Unit {
  override fun invoke() = Unit
}
