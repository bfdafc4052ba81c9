/*
 * Screen action with no payload, shared as a single object instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

object NewsErrorClear : ScreenAction()
