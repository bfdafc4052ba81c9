/*
 * Map action without data, matched in ActionsReducer by its singleton type.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object AskForMapPermission : ScreenAction()
