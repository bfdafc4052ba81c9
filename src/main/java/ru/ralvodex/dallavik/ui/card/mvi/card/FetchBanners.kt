/*
 * A singleton ScreenAction with no fields; every reference is the same object.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object FetchBanners : ScreenAction()
