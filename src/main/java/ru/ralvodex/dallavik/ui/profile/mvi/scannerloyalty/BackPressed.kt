/*
 * Defines BackPressed as a data-less singleton ScreenAction, routed to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

object BackPressed : ScreenAction()
