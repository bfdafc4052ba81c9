/*
 * Action carrying the clicked banner's Long id to processBannerClicked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

data class BannerClicked(val id: Long) : ScreenAction()
