/*
 * Stateless singleton screen action signalling that the URL has been opened.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

object UrlOpened : ScreenAction()
