/*
 * Action without data for the all-categories click. The presenter logs analytics and opens the
 * category screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object CategoryAllOpen : ScreenAction()
