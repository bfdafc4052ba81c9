/*
 * Sealed set of screen actions; Close is its only member.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

sealed class ScreenAction {
  object Close : ScreenAction()
}
