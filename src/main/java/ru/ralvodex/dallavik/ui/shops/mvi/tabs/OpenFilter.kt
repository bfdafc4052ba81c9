/*
 * Payload-free action object, one shared instance in the tabs ScreenAction hierarchy.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

object OpenFilter : ScreenAction()
