/*
 * Singleton action with no data; ActionsReducer routes it to processBack.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object Back : ScreenAction()
