/*
 * Stateless singleton screen action for a click that closes the popup.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

object PopupCloseClick : ScreenAction()
