/*
 * The two onboarding actions: close the screen, or start wallet creation.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

sealed class ScreenAction {
  object Close : ScreenAction()
  object CreateWallet : ScreenAction()
}
