/*
 * Singleton ScreenAction with no payload, so every dispatch shares one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object ClearSnackbar : ScreenAction()
