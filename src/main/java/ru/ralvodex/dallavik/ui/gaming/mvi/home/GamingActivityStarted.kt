/*
 * Data-free singleton action, routed by ActionsReducer to processGamingActivityStarted.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

object GamingActivityStarted : ScreenAction()
