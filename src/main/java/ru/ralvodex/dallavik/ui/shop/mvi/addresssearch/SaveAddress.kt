/*
 * Payload-free screen action, declared as a singleton object for reuse.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

object SaveAddress : ScreenAction()
