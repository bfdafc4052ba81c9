/*
 * Action holding one id string, routed by ActionsReducer to processGameSelected.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

data class GameSelected(val id: String) : ScreenAction()
