/*
 * A singleton screen action that carries no data, so one shared instance serves every dispatch.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object OpenFavorite : ScreenAction()
