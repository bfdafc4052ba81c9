/*
 * Screen action carrying the Long id of the banner that was clicked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

data class BannerClicked(val id: Long) : ScreenAction()
