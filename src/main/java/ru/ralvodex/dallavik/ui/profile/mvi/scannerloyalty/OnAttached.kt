/*
 * Defines OnAttached as a data-less singleton ScreenAction, routed to processOnAttached.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

object OnAttached : ScreenAction()
