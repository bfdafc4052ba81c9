/*
 * Singleton ScreenAction with no payload, so all its uses share one instance.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object MyLocationOnMapChanged : ScreenAction()
