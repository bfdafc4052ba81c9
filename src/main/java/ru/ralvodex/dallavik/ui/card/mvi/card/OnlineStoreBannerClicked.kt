package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no payload, represented by a single shared object instance.
 */
object OnlineStoreBannerClicked : ScreenAction()
