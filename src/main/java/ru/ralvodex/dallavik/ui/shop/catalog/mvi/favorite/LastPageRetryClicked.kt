/*
 * Singleton ScreenAction with no payload, named for clicking last-page retry.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object LastPageRetryClicked : ScreenAction()
