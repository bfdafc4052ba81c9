/*
 * Screen action carrying one banner's integer id, compared by value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class BannerClick(val id: Int) : ScreenAction()
