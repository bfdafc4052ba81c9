/*
 * Data-free singleton action that ActionsReducer routes to processBack.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

object Back : ScreenAction()
