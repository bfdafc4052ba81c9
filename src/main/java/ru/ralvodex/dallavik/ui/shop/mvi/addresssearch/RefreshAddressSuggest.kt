/*
 * Screen action with no data; the object is reused on each dispatch.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

object RefreshAddressSuggest : ScreenAction()
