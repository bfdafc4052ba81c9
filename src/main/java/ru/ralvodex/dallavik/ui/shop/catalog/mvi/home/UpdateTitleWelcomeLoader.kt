/*
 * ScreenAction carrying a name that may be null; null is allowed here.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

data class UpdateTitleWelcomeLoader(
  val name: String?
) : ScreenAction()
