/*
 * Retry is a singleton action because it carries no payload.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

object Retry: ScreenAction()
