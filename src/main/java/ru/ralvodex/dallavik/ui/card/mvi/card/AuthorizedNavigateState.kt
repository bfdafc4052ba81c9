/*
 * Screen action carrying a single flag telling whether a wallet exists.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class AuthorizedNavigateState(
  val isWalletExists: Boolean
) : ScreenAction()
