/*
 * Stateless action, routed to processClose.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

object Close : ScreenAction()
