/*
 * The three user intents of the error screen, each a singleton.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

sealed class ErrorActions {
  object Cancel : ErrorActions()

  object Retry : ErrorActions()

  object WriteUs : ErrorActions()
}
