/*
 * A screen action with no payload, held as a single shared object instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object NeedUpdateDismiss : ScreenAction()
