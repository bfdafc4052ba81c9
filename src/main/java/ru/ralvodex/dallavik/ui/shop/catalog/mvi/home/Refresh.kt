package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * A singleton action with no payload, so repeated dispatches cannot be told apart.
 */
object Refresh : ScreenAction()
