/*
 * Data-free ScreenAction singleton that the reducer routes to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

object BackPressed : ScreenAction()
