/*
 * Action carrying a new checked value as a boolean.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

data class CheckChange(
  val check: Boolean
) : Action()
