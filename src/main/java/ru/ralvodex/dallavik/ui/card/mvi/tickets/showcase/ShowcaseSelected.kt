/*
 * Wraps one ShowcaseUi item, the type View.onShowcaseSelected emits, as a ScreenAction.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import tickets.entities.ShowcaseUi

data class ShowcaseSelected(val showcase: ShowcaseUi) : ScreenAction()
