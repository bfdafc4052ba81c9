/*
 * Screen action carrying the ShowcaseUi item that is to be opened.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import tickets.entities.ShowcaseUi

data class OpenShowcaseItem(
    val showcaseItem: ShowcaseUi
) : ScreenAction()
