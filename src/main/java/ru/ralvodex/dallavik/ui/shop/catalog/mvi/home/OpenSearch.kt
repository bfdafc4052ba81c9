package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * An action object with no data; adding fields later would mean turning it into a class.
 */
object OpenSearch : ScreenAction()
