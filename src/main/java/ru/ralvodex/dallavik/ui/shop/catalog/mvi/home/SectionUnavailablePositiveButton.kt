package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * A singleton action without fields; as an object, it is compared by identity.
 */
object SectionUnavailablePositiveButton : ScreenAction()
