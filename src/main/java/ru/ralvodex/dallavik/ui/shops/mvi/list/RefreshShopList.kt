/*
 * List action requesting a reload, carrying the Boolean emitted by the refresh intent.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

data class RefreshShopList(
  val pulledToRefresh: Boolean
) : ScreenAction()
