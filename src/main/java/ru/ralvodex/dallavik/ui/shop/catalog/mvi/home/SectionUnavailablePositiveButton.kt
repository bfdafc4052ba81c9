package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * Singleton that carries nothing.
 */
internal object SectionUnavailablePositiveButton : ScreenAction()
