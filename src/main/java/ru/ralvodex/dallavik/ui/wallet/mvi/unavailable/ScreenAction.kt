/*
 * Sealed action set for the unavailable screen, with Close as its only member.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

sealed class ScreenAction {
  object Close : ScreenAction()
}
