/*
 * Back action without data, which ActionsReducer routes to processBack.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object Back : ScreenAction()
